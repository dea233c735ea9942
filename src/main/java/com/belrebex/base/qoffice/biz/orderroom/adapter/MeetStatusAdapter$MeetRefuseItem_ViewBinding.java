/*
 * Binds the six views of a MeetRefuseItem row, looked up by ID in the given source view, onto the
 * item's fields under ButterKnife's Unbinder contract. Construction fills the fields, and unbind
 * nulls them and drops the target. Unbind may run only once per binding.
 */
package com.belrebex.base.qoffice.biz.orderroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.avatar.AvatarImageView;

public class MeetStatusAdapter$MeetRefuseItem_ViewBinding implements Unbinder {
  private MeetStatusAdapter.MeetRefuseItem target;

  @UiThread
  public MeetStatusAdapter$MeetRefuseItem_ViewBinding(MeetStatusAdapter.MeetRefuseItem target,
      View source) {
    this.target = target;

    // findRequiredView fails when the ID is missing from the row layout, and the quoted text names
    // the field in that error message.
    target.itemRootLayout = Utils.findRequiredView(source, R.id.item_root_layout, "field 'itemRootLayout'");
    // The AsType variant also checks the view's class, so a view of the wrong type under this ID
    // fails at bind time rather than at first use.
    target.memberAvatarView = Utils.findRequiredViewAsType(source, R.id.member_avatar_view, "field 'memberAvatarView'", AvatarImageView.class);
    target.memberNameTv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'memberNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottomLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetStatusAdapter.MeetRefuseItem target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the item
    // once unbind returns.
    this.target = null;

    target.itemRootLayout = null;
    target.memberAvatarView = null;
    target.memberNameTv = null;
    target.timeTv = null;
    target.reasonTv = null;
    target.bottomLineView = null;
  }
}
