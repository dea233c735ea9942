/*
 * Looks up the title, required-marker and member-count TextViews and the three AvatarImageViews by
 * id in the item view, and assigns them to the holder's fields. The ids come from several R
 * classes, matching the holder's annotations. A missing view, or one of the wrong type, fails with
 * the field's name in the message.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class MASelectUserHolder_ViewBinding implements Unbinder {
  private MASelectUserHolder target;

  @UiThread
  public MASelectUserHolder_ViewBinding(MASelectUserHolder target, View source) {
    this.target = target;

    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    target.tvMust = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_must, "field 'tvMust'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MASelectUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the six fields are nulled. A second unbind then finds it null
    // and throws, instead of clearing an already released holder again.
    this.target = null;

    target.tvTile = null;
    target.tvMust = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
  }
}
