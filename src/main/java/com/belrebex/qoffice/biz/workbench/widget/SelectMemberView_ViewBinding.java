/*
 * Binds SelectMemberView's fields to child views by id and clears them again later. The
 * constructor finds each view under source with Utils.findRequiredViewAsType, which fails when an
 * id is missing or has another type. unbind nulls every bound field and the stored target, and a
 * second unbind throws IllegalStateException. The one-argument constructor uses the view itself as
 * the search root.
 */
package com.belrebex.qoffice.biz.workbench.widget;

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

public class SelectMemberView_ViewBinding implements Unbinder {
  private SelectMemberView target;

  @UiThread
  public SelectMemberView_ViewBinding(SelectMemberView target) {
    this(target, target);
  }

  @UiThread
  public SelectMemberView_ViewBinding(SelectMemberView target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this view cannot be found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These ids come from different R classes, and each must match an id present in the inflated
    // layout for its lookup to succeed.
    target.member1AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    target.membersLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mFontIcon = Utils.findRequiredViewAsType(source, R.id.fi_icon, "field 'mFontIcon'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberView target = this.target;
    // Clearing target right after this check makes any further unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.addMemberFi = null;
    target.membersLayout = null;
    target.mTvSubTitle = null;
    target.mFontIcon = null;
  }
}
