/*
 * Connects a BaseItemMenu to the child views of its inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and stores it in the target's package-visible fields.
 * It also attaches click listeners to the checkbox and the status text that forward to
 * onViewClicked. unbind reverses this by clearing every field and listener, and it can succeed
 * only once per binding.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.uban.R;

public class BaseItemMenu_ViewBinding implements Unbinder {
  private BaseItemMenu target;

  private View itemCbClickView;
  private View statusTvClickView;

  @UiThread
  public BaseItemMenu_ViewBinding(BaseItemMenu target) {
    // Uses the target itself as the view tree to search, which fits BaseItemMenu because its
    // layout is attached under it.
    this(target, target);
  }

  @UiThread
  public BaseItemMenu_ViewBinding(final BaseItemMenu target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the lookup throws with the quoted field and method text, so
    // a layout missing any of these ids fails at construction rather than at first use.
    view = Utils.findRequiredView(source, R.id.item_cb, "field 'itemCb' and method 'onViewClicked'");
    target.itemCb = Utils.castView(view, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    // The raw view is kept so that unbind can remove its listener later.
    itemCbClickView = view;
    // The debouncing listener drops clicks until its re-enable, posted to the main thread, has
    // run. It then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", FileIcon.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTipTv = Utils.findRequiredViewAsType(source, R.id.title_tip_tv, "field 'titleTipTv'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'statusTv' and method 'onViewClicked'");
    target.statusTv = Utils.castView(view, R.id.status_tv, "field 'statusTv'", TextView.class);
    statusTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomTv1 = Utils.findRequiredViewAsType(source, R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
    target.bottomTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.settingBtn = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn'");
    target.secureIcon = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'secureIcon'", CustomizedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseItemMenu target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing the click views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCb = null;
    target.iconView = null;
    target.sizeTv = null;
    target.titleTv = null;
    target.titleTipTv = null;
    target.progressbar = null;
    target.statusTv = null;
    target.bottomTv1 = null;
    target.bottomTv2 = null;
    target.subTitleTv = null;
    target.line = null;
    target.settingBtn = null;
    target.secureIcon = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the target.
    itemCbClickView.setOnClickListener(null);
    itemCbClickView = null;
    statusTvClickView.setOnClickListener(null);
    statusTvClickView = null;
  }
}
