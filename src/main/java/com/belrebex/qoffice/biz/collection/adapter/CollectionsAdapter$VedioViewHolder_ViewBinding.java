/*
 * Binds the video row's cover image, overlay mask, size label and duration label after the
 * superclass binds the shared views, and clears all four on unbind before delegating to the
 * superclass. A second unbind throws because the first one nulls the target reference at its
 * start.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CollectionsAdapter$VedioViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.VedioViewHolder target;

  @UiThread
  public CollectionsAdapter$VedioViewHolder_ViewBinding(CollectionsAdapter.VedioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.vedio_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // The mask is bound as a plain View, so no type check is made; the other three are checked
    // against their declared types.
    target.mask = Utils.findRequiredView(source, R.id.vedio_image_mask, "field 'mask'");
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.vedio_size, "field 'sizeView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.vedio_duration, "field 'durationView'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.VedioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.mask = null;
    target.sizeView = null;
    target.durationView = null;

    super.unbind();
  }
}
