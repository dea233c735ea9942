/*
 * Connects AddForbidUserActivity's four view fields and two click handlers to views found under a
 * root view, and undoes all of it in unbind. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set. Clicks on the deadline row reach
 * onClickTime and clicks on right_tv reach onConfirm, through listeners that drop rapid repeat
 * clicks.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class AddForbidUserActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already released.
   */
  private AddForbidUserActivity target;

  /**
   * This view is kept only so that unbind can detach the deadline row's listener.
   */
  private View view2131299472;

  private View view2131300459;

  @UiThread
  public AddForbidUserActivity_ViewBinding(AddForbidUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddForbidUserActivity_ViewBinding(final AddForbidUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if the layout has no view of that id and type.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDeadline = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_deadline, "field 'mTvDeadline'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_deadline_time, "method 'onClickTime'");
    view2131299472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "method 'onConfirm'");
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddForbidUserActivity target = this.target;
    // A second unbind fails here instead of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvDeadline = null;
    target.mEtDesc = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    view2131299472.setOnClickListener(null);
    view2131299472 = null;
    view2131300459.setOnClickListener(null);
    view2131300459 = null;
  }
}
