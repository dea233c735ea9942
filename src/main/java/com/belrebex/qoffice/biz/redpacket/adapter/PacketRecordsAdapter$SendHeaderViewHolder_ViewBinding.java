/*
 * Fills the avatar, name, total and count fields of PacketRecordsAdapter.SendHeaderViewHolder from
 * the send header layout, and clears them on unbind. Unlike the receive header, it binds no
 * best-count view. unbind may be called once per instance.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class PacketRecordsAdapter$SendHeaderViewHolder_ViewBinding implements Unbinder {
  private PacketRecordsAdapter.SendHeaderViewHolder target;

  @UiThread
  public PacketRecordsAdapter$SendHeaderViewHolder_ViewBinding(
      PacketRecordsAdapter.SendHeaderViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is absent or the view type differs, so the send header
    // layout must contain all four views.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.total_tv, "field 'totalTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketRecordsAdapter.SendHeaderViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.totalTv = null;
    target.numTv = null;
  }
}
