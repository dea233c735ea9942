/*
 * Binds a ThreeImageViewHolder's left, top and bottom image fields to views looked up by id in its
 * item view, and clears them again in unbind; no click listeners are attached here.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class ThreeImageViewHolder_ViewBinding implements Unbinder {
  private ThreeImageViewHolder target;

  @UiThread
  public ThreeImageViewHolder_ViewBinding(ThreeImageViewHolder target, View source) {
    this.target = target;

    target.leftPic = Utils.findRequiredViewAsType(source, R.id.left_pic, "field 'leftPic'", SimpleDraweeView.class);
    target.topPic = Utils.findRequiredViewAsType(source, R.id.top_pic, "field 'topPic'", SimpleDraweeView.class);
    target.bottomPic = Utils.findRequiredViewAsType(source, R.id.bottom_pic, "field 'bottomPic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeImageViewHolder target = this.target;
    // unbind nulls target before clearing the fields, so any later call throws instead of touching
    // a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftPic = null;
    target.topPic = null;
    target.bottomPic = null;
  }
}
