/*
 * Looks up the avatar, name and time views that all five message-row holders share and stores them
 * on the holder. Each row binding runs this constructor first and, as @CallSuper requires, calls
 * this unbind last. findRequiredViewAsType fails, naming the field, when an id is missing from the
 * inflated layout. unbind nulls target before clearing the fields, so a second call throws instead
 * of clearing twice.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class MultiMsgAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private MultiMsgAdapter.CommonViewHolder target;

  @UiThread
  public MultiMsgAdapter$CommonViewHolder_ViewBinding(MultiMsgAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiMsgAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.timeTv = null;
  }
}
