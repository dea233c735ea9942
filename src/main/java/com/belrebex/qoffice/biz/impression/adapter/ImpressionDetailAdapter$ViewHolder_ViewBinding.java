/*
 * Attaches the adapter's user row holder to its layout: the constructor looks up the avatar, name
 * and time views by id and assigns them to the holder's three fields, and unbind() nulls the
 * holder reference and then those fields.
 */
package com.belrebex.qoffice.biz.impression.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class ImpressionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImpressionDetailAdapter.ViewHolder target;

  @UiThread
  public ImpressionDetailAdapter$ViewHolder_ViewBinding(ImpressionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or a wrong view type, naming the field in its
    // message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressionDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call trips the check above instead of touching a
    // released holder.
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.timeTv = null;
  }
}
