/*
 * Binds and clears the record view of an audio row on top of the shared row fields. The
 * constructor lets the superclass bind the avatar, name, time and group avatar first, then looks
 * up the play view. Unbind clears its own field before handing over to the superclass.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.uban.R;

public class CollectionsAdapter$AudioViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.AudioViewHolder target;

  @UiThread
  public CollectionsAdapter$AudioViewHolder_ViewBinding(CollectionsAdapter.AudioViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", ChatPlayView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.AudioViewHolder target = this.target;
    // A second call fails here, before either level clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordView = null;

    super.unbind();
  }
}
