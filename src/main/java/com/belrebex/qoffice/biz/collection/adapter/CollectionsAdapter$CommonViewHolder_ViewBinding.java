/*
 * Fills the four views that every content row shares (avatar, name, time and group avatar) into a
 * common row holder, and clears them again on unbind. Each content-specific binding calls this
 * constructor first and this unbind last, so the shared fields are set before the subclass's own
 * and cleared after them.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;

public class CollectionsAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private CollectionsAdapter.CommonViewHolder target;

  @UiThread
  public CollectionsAdapter$CommonViewHolder_ViewBinding(CollectionsAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type; the quoted text
    // names the field in that message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'mGridView'", GroupAvatarItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.timeTv = null;
    target.mGridView = null;
  }
}
