/*
 * Fills the five view fields of PacketRecordsAdapter.ReceiveHeaderViewHolder from its inflated
 * receive header, and clears them on unbind. The constructor is meant for the UI thread and needs
 * a source view that contains every listed ID. After unbind, the holder's fields are all null, and
 * a second unbind throws.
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

public class PacketRecordsAdapter$ReceiveHeaderViewHolder_ViewBinding implements Unbinder {
  private PacketRecordsAdapter.ReceiveHeaderViewHolder target;

  @UiThread
  public PacketRecordsAdapter$ReceiveHeaderViewHolder_ViewBinding(
      PacketRecordsAdapter.ReceiveHeaderViewHolder target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type fails here with an exception that names the field.
    // The holder's bindValue therefore never sees a null view while it is bound.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.total_tv, "field 'totalTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.num_tv, "field 'numTv'", TextView.class);
    target.bestNumTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.best_num_tv, "field 'bestNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketRecordsAdapter.ReceiveHeaderViewHolder target = this.target;
    // this.target is nulled before the field resets, so the binding cannot be reused or released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameTv = null;
    target.totalTv = null;
    target.numTv = null;
    target.bestNumTv = null;
  }
}
