/*
 * Butter Knife view binding for ImageViewHolder. The constructor finds the view with id sdv_image
 * and stores it in sdvImage as a Fresco SimpleDraweeView; a missing view or another type throws.
 * unbind nulls the target before clearing the field, so a second unbind throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds ImageViewHolder's views by id.
 */
public class ImageViewHolder_ViewBinding implements Unbinder {
  private ImageViewHolder target;

  @UiThread
  public ImageViewHolder_ViewBinding(ImageViewHolder target, View source) {
    this.target = target;

    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
  }
}
