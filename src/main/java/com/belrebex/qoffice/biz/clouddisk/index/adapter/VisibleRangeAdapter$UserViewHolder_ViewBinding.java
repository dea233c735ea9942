/*
 * Fills the seven view fields of a VisibleRangeAdapter.UserViewHolder from the user or department
 * row layout, and clears them on unbind. The avatar, name and checkbox lookups are typed and fail
 * on a class mismatch. The other four lookups only require that the id exists. unbind nulls the
 * holder reference before the fields, so it can run only once per binding.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class VisibleRangeAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private VisibleRangeAdapter.UserViewHolder target;

  @UiThread
  public VisibleRangeAdapter$UserViewHolder_ViewBinding(
      VisibleRangeAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    // These four views are declared as plain View in the holder, so the lookup checks only that
    // the id exists.
    target.roleTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.role_tv, "field 'roleTv'");
    target.changeRoleBtn = Utils.findRequiredView(source, com.belrebex.uban.R.id.change_role, "field 'changeRoleBtn'");
    target.sysAdminTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_system, "field 'sysAdminTv'");
    target.deptIcon = Utils.findRequiredView(source, com.belrebex.uban.R.id.dept_icon, "field 'deptIcon'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisibleRangeAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nametv = null;
    target.roleTv = null;
    target.changeRoleBtn = null;
    target.sysAdminTv = null;
    target.deptIcon = null;
    target.checkBox = null;
  }
}
