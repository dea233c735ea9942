/*
 * Fills the icon and name fields of the scene group's item holder from the item view, checking
 * each view's id and class, and clears them on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class SceneGroupHolder$GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneGroupHolder.GroupAdapter.ViewHolder target;

  @UiThread
  public SceneGroupHolder$GroupAdapter$ViewHolder_ViewBinding(SceneGroupHolder.GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // The icon must be a Fresco SimpleDraweeView in the layout, because the holder loads image
    // URLs into it.
    target.mSdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'mSdvIcon'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first is what makes a second unbind throw the already-cleared exception.
    SceneGroupHolder.GroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvIcon = null;
    target.mTvName = null;
  }
}
