/*
 * Fills the card fields of a ContactAdminActivity.TubatuAdapter.ViewHolder from a single inflated
 * card view, and clears those fields again on unbind. Each lookup is required, so a card layout
 * that lacks one of the eight ids, or has the wrong view type for one, fails as soon as the holder
 * is built. Nothing here sets listeners, so unbind only nulls the fields.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class ContactAdminActivity$TubatuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactAdminActivity.TubatuAdapter.ViewHolder target;

  /**
   * The source is the card root view passed to the holder's constructor, and every id is looked up
   * under it.
   */
  @UiThread
  public ContactAdminActivity$TubatuAdapter$ViewHolder_ViewBinding(
      ContactAdminActivity.TubatuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'tvPosition'", TextView.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", LinearLayout.class);
    target.chatIcon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatIcon'", ImageView.class);
    target.chatTv = Utils.findRequiredViewAsType(source, R.id.chat_tv, "field 'chatTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdminActivity.TubatuAdapter.ViewHolder target = this.target;
    // A second call throws because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.callLayout = null;
    target.chatLayout = null;
    target.chatIcon = null;
    target.chatTv = null;
  }
}
