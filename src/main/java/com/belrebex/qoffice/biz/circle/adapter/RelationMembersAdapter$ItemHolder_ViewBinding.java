/*
 * Looks up the avatar, name and divider views of a RelationMembersAdapter row by resource ID and
 * stores them in the holder's fields. unbind clears those fields again. Each lookup fails with an
 * exception naming the field if its view is missing. unbind may run only once: a second call
 * throws, because the target has already been set to null.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class RelationMembersAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RelationMembersAdapter.ItemHolder target;

  @UiThread
  public RelationMembersAdapter$ItemHolder_ViewBinding(RelationMembersAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationMembersAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.mAivHeader = null;
    target.mTvName = null;
    target.mDivider = null;
  }
}
