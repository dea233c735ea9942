/*
 * Butter Knife view binding for ImageTextViewHolder. The constructor finds the view with id
 * recycler_view and stores it in the holder's recyclerView field. findRequiredViewAsType throws
 * when that view is missing or of another type. unbind clears the field and forgets the holder, so
 * a second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds ImageTextViewHolder's views by id.
 */
public class ImageTextViewHolder_ViewBinding implements Unbinder {
  private ImageTextViewHolder target;

  @UiThread
  public ImageTextViewHolder_ViewBinding(ImageTextViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
