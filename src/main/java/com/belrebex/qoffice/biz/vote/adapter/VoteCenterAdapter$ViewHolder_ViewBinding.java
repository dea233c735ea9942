/*
 * Connects a VoteCenterAdapter.ViewHolder to one inflated row. The constructor looks up nine child
 * views of source by id and stores them in the holder's fields, and unbind clears those fields
 * again. The lookups use ButterKnife's Utils, which throws when a required view is missing or has
 * the wrong type and puts the quoted field name in the message.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class VoteCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteCenterAdapter.ViewHolder target;

  @UiThread
  public VoteCenterAdapter$ViewHolder_ViewBinding(VoteCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids come from two different R classes, and each one must be present in the row layout
    // passed as source.
    target.readStatus = Utils.findRequiredViewAsType(source, R.id.read_status, "field 'readStatus'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    target.haveVote = Utils.findRequiredViewAsType(source, R.id.have_vote, "field 'haveVote'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.name, "field 'name'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.historyLayout = Utils.findRequiredView(source, R.id.see_history_layout, "field 'historyLayout'");
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteCenterAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first call nulls target. Clearing the fields means the
    // holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readStatus = null;
    target.title = null;
    target.haveVote = null;
    target.name = null;
    target.endTime = null;
    target.status = null;
    target.avatar = null;
    target.historyLayout = null;
    target.header = null;
  }
}
