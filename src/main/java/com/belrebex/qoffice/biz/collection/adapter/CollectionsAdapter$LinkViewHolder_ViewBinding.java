/*
 * Adds the link row's preview picture and title label to the shared row bindings. Construction
 * binds the shared views through the superclass first. Unbind nulls the picture and label, then
 * lets the superclass clear the shared ones, so one call releases every bound field of the holder.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CollectionsAdapter$LinkViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.LinkViewHolder target;

  @UiThread
  public CollectionsAdapter$LinkViewHolder_ViewBinding(CollectionsAdapter.LinkViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.picView = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'picView'", SimpleDraweeView.class);
    target.linkTitleTv = Utils.findRequiredViewAsType(source, R.id.link_title_tv, "field 'linkTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.LinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picView = null;
    target.linkTitleTv = null;

    super.unbind();
  }
}
