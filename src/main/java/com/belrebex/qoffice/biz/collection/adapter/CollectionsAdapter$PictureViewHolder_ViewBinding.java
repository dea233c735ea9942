/*
 * Binds the picture row's image view on top of the shared row views, which the superclass
 * constructor binds first; unbind releases the image view and then hands over to the superclass,
 * throwing if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CollectionsAdapter$PictureViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.PictureViewHolder target;

  @UiThread
  public CollectionsAdapter$PictureViewHolder_ViewBinding(CollectionsAdapter.PictureViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no view with this id.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;

    super.unbind();
  }
}
