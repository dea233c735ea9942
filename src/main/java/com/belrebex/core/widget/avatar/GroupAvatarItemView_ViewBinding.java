/*
 * Connects each view field of GroupAvatarItemView to the view with its ID under a source view, and
 * clears those fields again. ButterKnife.bind(this) in the view's initView leads here, with the
 * view as both target and source. unbind nulls every field and may be called only once.
 */
package com.belrebex.core.widget.avatar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.qoffice.widget.AvatarMaskView;
import com.belrebex.uban.R;

public class GroupAvatarItemView_ViewBinding implements Unbinder {
  private GroupAvatarItemView target;

  /**
   * Uses the target itself as the root that is searched.
   */
  @UiThread
  public GroupAvatarItemView_ViewBinding(GroupAvatarItemView target) {
    this(target, target);
  }

  @UiThread
  public GroupAvatarItemView_ViewBinding(GroupAvatarItemView target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing, and the typed lookups also throw when the view is
    // of another class; the quoted field name goes into that message.
    target.fourLayout = Utils.findRequiredView(source, R.id.avatar_four, "field 'fourLayout'");
    target.fourone = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.four_one, "field 'fourone'", AvatarImageView.class);
    target.fourtwo = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.four_two, "field 'fourtwo'", AvatarImageView.class);
    target.fourthree = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.four_three, "field 'fourthree'", AvatarImageView.class);
    target.fourfour = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.four_four, "field 'fourfour'", AvatarImageView.class);
    target.defaultImg = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'defaultImg'", FontIconWidget.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", AvatarMaskView.class);
    target.singleAvatar = Utils.findRequiredViewAsType(source, R.id.img_single_avatar, "field 'singleAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAvatarItemView target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fourLayout = null;
    target.fourone = null;
    target.fourtwo = null;
    target.fourthree = null;
    target.fourfour = null;
    target.defaultImg = null;
    target.mask = null;
    target.singleAvatar = null;
  }
}
