/*
 * Binds a CircleMessageAdapter.ViewHolder to its item view. The constructor looks up seven
 * required views and throws if any is missing or has the wrong class. unbind clears those fields
 * again and works once per binding; a second call throws IllegalStateException. No listeners are
 * attached here, because the holder sets its own.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

/**
 * Fills the holder's fields from its item view. Ids come from com.belrebex.hwm.R and
 * com.belrebex.uban.R.
 */
public class CircleMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Setting it to null in unbind marks the binding as cleared.
   */
  private CircleMessageAdapter.ViewHolder target;

  @UiThread
  public CircleMessageAdapter$ViewHolder_ViewBinding(CircleMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately with the quoted field name if the item layout lacks the id.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.likeFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.like_fi, "field 'likeFi'", FontIcon.class);
    target.commentTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.draweeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.drawee_view, "field 'draweeView'", SimpleDraweeView.class);
    target.feedContentTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.feed_content_tv, "field 'feedContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMessageAdapter.ViewHolder target = this.target;
    // Guards against clearing twice, which would otherwise silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder holds no view references.
    target.avatarView = null;
    target.nameTv = null;
    target.likeFi = null;
    target.commentTv = null;
    target.timeTv = null;
    target.draweeView = null;
    target.feedContentTv = null;
  }
}
