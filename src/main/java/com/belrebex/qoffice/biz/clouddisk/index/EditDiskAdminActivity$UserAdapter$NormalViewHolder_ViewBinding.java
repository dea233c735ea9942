/*
 * Connects each NormalViewHolder field to its view in the admin row layout when the holder is
 * constructed, and clears the fields in unbind. Every lookup is required, so a missing id fails at
 * binding time rather than on first use. unbind may run only once: it drops its target first and
 * throws IllegalStateException on a second call.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class EditDiskAdminActivity$UserAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private EditDiskAdminActivity.UserAdapter.NormalViewHolder target;

  @UiThread
  public EditDiskAdminActivity$UserAdapter$NormalViewHolder_ViewBinding(
      EditDiskAdminActivity.UserAdapter.NormalViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    // roleTv and changeRoleBtn are plain View fields, so they are found without a type cast.
    target.roleTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.role_tv, "field 'roleTv'");
    target.changeRoleBtn = Utils.findRequiredView(source, com.belrebex.uban.R.id.change_role, "field 'changeRoleBtn'");
    target.sysAdminTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_system, "field 'sysAdminTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDiskAdminActivity.UserAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the holder no longer refers to the row's views.
    target.avatar = null;
    target.nametv = null;
    target.roleTv = null;
    target.changeRoleBtn = null;
    target.sysAdminTv = null;
    target.checkBox = null;
  }
}
