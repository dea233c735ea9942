/*
 * Binds ForceRemindActivity's seven @BindView fields to views under the window's decor view with
 * ButterKnife and clears them again on unbind. It sets no click listeners, because the activity
 * attaches its own in initListener, so unbind has only fields to clear.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.NotifyWayItemView;

public class ForceRemindActivity_ViewBinding implements Unbinder {
  private ForceRemindActivity target;

  @UiThread
  public ForceRemindActivity_ViewBinding(ForceRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForceRemindActivity_ViewBinding(ForceRemindActivity target, View source) {
    // Each lookup throws when the id is missing or the view has another class, so a layout
    // mismatch fails as soon as the activity is bound.
    this.target = target;

    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.notify_layout, "field 'notifyLayout'", NotifyWayItemView.class);
    target.selectMemberView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_member_view, "field 'selectMemberView'", SelectMemberView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw; the @CallSuper mark requires any
    // subclass override to call this method.
    ForceRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.rightTv = null;
    target.contentEt = null;
    target.textLimitTv = null;
    target.notifyLayout = null;
    target.selectMemberView = null;
    target.scrollView = null;
  }
}
