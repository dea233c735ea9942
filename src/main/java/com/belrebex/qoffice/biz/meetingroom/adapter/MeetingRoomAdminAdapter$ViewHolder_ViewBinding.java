/*
 * Attaches the views of a MeetingRoomAdminAdapter.ViewHolder to their ids and releases them. The
 * constructor looks each view up in source and stores it on the holder, and unbind clears the
 * target and every field set here. A missing id or a wrong view class makes the constructor throw,
 * and a second unbind throws as well.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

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

public class MeetingRoomAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingRoomAdminAdapter.ViewHolder target;

  @UiThread
  public MeetingRoomAdminAdapter$ViewHolder_ViewBinding(MeetingRoomAdminAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameTv'", TextView.class);
    // deleteBtn, line and headerLayout stay plain View and are not class-checked.
    target.deleteBtn = Utils.findRequiredView(source, com.belrebex.uban.R.id.delete_btn, "field 'deleteBtn'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgBadge = Utils.findRequiredViewAsType(source, R.id.img_badge, "field 'imgBadge'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRoomAdminAdapter.ViewHolder target = this.target;
    // target acts as the bound flag; once it is cleared, a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.nameTv = null;
    target.deleteBtn = null;
    target.line = null;
    target.imgBadge = null;
    target.itemLayout = null;
    target.headerLayout = null;
    target.mTvDesc = null;
  }
}
