/*
 * Wires a member row of UserAdapter into NormalViewHolder. The constructor looks up the avatar,
 * name, role label, change-role button and checkbox in the inflated row and assigns them to the
 * holder. The avatar and checkbox are checked against their classes, while the role label and
 * button stay plain Views. Missing ids throw during construction.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class MemberListActivity$UserAdapter$NormalViewHolder_ViewBinding implements Unbinder {
   private MemberListActivity.UserAdapter.NormalViewHolder target;

   @UiThread
   public MemberListActivity$UserAdapter$NormalViewHolder_ViewBinding(MemberListActivity.UserAdapter.NormalViewHolder target, View view) {
      this.target = target;
      target.avatar = Utils.findRequiredViewAsType(view, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
      target.nametv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nametv'", TextView.class);
      target.roleTv = Utils.findRequiredView(view, com.belrebex.uban.R.id.role_tv, "field 'roleTv'");
      target.changeRoleBtn = Utils.findRequiredView(view, com.belrebex.uban.R.id.change_role, "field 'changeRoleBtn'");
      target.checkBox = Utils.findRequiredViewAsType(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // unbind may run only once: target is nulled first, so a repeated call throws instead of
      // clearing the holder's five fields again.
      MemberListActivity.UserAdapter.NormalViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.avatar = null;
         target.nametv = null;
         target.roleTv = null;
         target.changeRoleBtn = null;
         target.checkBox = null;
      }
   }
}
