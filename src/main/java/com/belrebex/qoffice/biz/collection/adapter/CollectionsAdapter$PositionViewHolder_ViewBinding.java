/*
 * Binds the location row's map picture, place title and address label after the superclass has
 * bound the shared views. Unbind nulls these three fields, then calls the superclass so the shared
 * fields go too. The target is nulled first, so a repeated unbind throws instead of running twice.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CollectionsAdapter$PositionViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.PositionViewHolder target;

  @UiThread
  public CollectionsAdapter$PositionViewHolder_ViewBinding(CollectionsAdapter.PositionViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Uses the same pic_view id as the link row; each row type inflates its own layout, so the ids
    // do not collide.
    target.picView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'picView'", SimpleDraweeView.class);
    target.positionTitleTv = Utils.findRequiredViewAsType(source, R.id.position_title_tv, "field 'positionTitleTv'", TextView.class);
    target.cityPositionTv = Utils.findRequiredViewAsType(source, R.id.city_position_tv, "field 'cityPositionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.PositionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picView = null;
    target.positionTitleTv = null;
    target.cityPositionTv = null;

    super.unbind();
  }
}
