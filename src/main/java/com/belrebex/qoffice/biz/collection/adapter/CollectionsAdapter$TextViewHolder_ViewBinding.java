/*
 * Binds the text row's content label after the superclass binds the shared avatar, name and time
 * views, and clears it on unbind before the superclass clears the rest; unbinding twice throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class CollectionsAdapter$TextViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.TextViewHolder target;

  @UiThread
  public CollectionsAdapter$TextViewHolder_ViewBinding(CollectionsAdapter.TextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout lacks content_tv.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    super.unbind();
  }
}
