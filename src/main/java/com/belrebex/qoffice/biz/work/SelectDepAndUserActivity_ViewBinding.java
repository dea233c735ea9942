/*
 * Binds the views of the department-and-member selection screen into fields of a
 * SelectDepAndUserActivity, and unbind later clears them all. Every lookup is a required one, so
 * the layout must contain each id with a matching view type. The ids come from three different R
 * classes, but all are looked up under the same source view.
 */
package com.belrebex.qoffice.biz.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

/**
 * Holds the target only between construction and unbind, and registers no click listeners, so
 * unbinding only clears fields.
 */
public class SelectDepAndUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SelectDepAndUserActivity target;

  @UiThread
  public SelectDepAndUserActivity_ViewBinding(SelectDepAndUserActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so any id in the
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepAndUserActivity_ViewBinding(SelectDepAndUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.depsNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.deps_name_tv, "field 'depsNameTv'", TextView.class);
    target.depsNumTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.deps_num_tv, "field 'depsNumTv'", TextView.class);
    target.depSelectLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.dep_select_layout, "field 'depSelectLayout'", LinearLayout.class);
    // The three avatar views are separate fields, so the screen has exactly three fixed slots for
    // member avatars.
    target.member1AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.membersSelectLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_select_layout, "field 'membersSelectLayout'", LinearLayout.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepAndUserActivity target = this.target;
    // A second unbind call fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree once bindings are
    // released.
    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.depsNameTv = null;
    target.depsNumTv = null;
    target.depSelectLayout = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.membersSelectLayout = null;
    target.confirmTv = null;
  }
}
