/*
 * Wires CreateDirActivity's fields and click handlers to views found in a source view and clears
 * them again in unbind. Each required view is looked up by id and cast, failing if it is absent.
 * The confirm and clear views both call onViewClicked(View), the user row calls the no-argument
 * onViewClicked, and the visibility row calls onVisibleRangeClicked. The clickable views are kept
 * in fields so unbind can detach their listeners.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.uban.R;

public class CreateDirActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private CreateDirActivity target;

  private View btnRightView;

  private View iconDelView;

  private View userLayoutView;

  private View visibleRangeLayoutView;

  @UiThread
  public CreateDirActivity_ViewBinding(CreateDirActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDirActivity_ViewBinding(final CreateDirActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topBar'", TitleTopBar.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, com.belrebex.hwm.R.id.btnRight, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset is posted on
    // the main thread, which guards against a quick double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoneEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.icon_del, "field 'iconDel' and method 'onViewClicked'");
    target.iconDel = Utils.castView(view, R.id.icon_del, "field 'iconDel'", ImageView.class);
    iconDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adminSizeTv = Utils.findRequiredViewAsType(source, R.id.admin_size_tv, "field 'adminSizeTv'", TextView.class);
    target.safeBtn = Utils.findRequiredViewAsType(source, R.id.safe_btn, "field 'safeBtn'", SwitchButton.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    // maskLayout is bound as a plain View since the activity only shows or hides it.
    target.maskLayout = Utils.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'onViewClicked'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_range_layout, "method 'onVisibleRangeClicked'");
    visibleRangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisibleRangeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDirActivity target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnRight = null;
    target.etName = null;
    target.iconDel = null;
    target.adminSizeTv = null;
    target.safeBtn = null;
    target.selectTv = null;
    target.maskLayout = null;

    // Listeners are removed from the saved views so they no longer hold the target activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    iconDelView.setOnClickListener(null);
    iconDelView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    visibleRangeLayoutView.setOnClickListener(null);
    visibleRangeLayoutView = null;
  }
}
