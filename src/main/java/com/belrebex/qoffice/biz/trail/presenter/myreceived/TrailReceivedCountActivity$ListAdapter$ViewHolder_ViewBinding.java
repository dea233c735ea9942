/*
 * Fills the avatar, name and distance fields of a count-list row's ViewHolder when the holder is
 * created, and releases them in unbind.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

/**
 * Fills the ViewHolder's three views from one item view. tv_name comes from com.belrebex.hwm.R,
 * while the others use com.belrebex.uban.R.
 */
public class TrailReceivedCountActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrailReceivedCountActivity.ListAdapter.ViewHolder target;

  @UiThread
  public TrailReceivedCountActivity$ListAdapter$ViewHolder_ViewBinding(TrailReceivedCountActivity.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailReceivedCountActivity.ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again. After
    // unbind, the holder's three view fields are null.
    this.target = null;

    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvDistance = null;
  }
}
