/*
 * Binds the six views of an org-structure user row onto a UserViewHolder by resource id, and nulls
 * those fields on unbind so the holder stops referencing them.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class AdminOrgStructAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private AdminOrgStructAdapter.UserViewHolder target;

  @UiThread
  public AdminOrgStructAdapter$UserViewHolder_ViewBinding(AdminOrgStructAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class in source throws, naming
    // the field in the message, so avatar must be an AvatarImageView and itemLayout a
    // LinearLayout.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.editTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.edit_tv, "field 'editTv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'name'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.itemLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminOrgStructAdapter.UserViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind a one-time call; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.editTv = null;
    target.name = null;
    target.tvSubTitle = null;
    target.line = null;
    target.itemLayout = null;
  }
}
