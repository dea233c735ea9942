/*
 * Binds the two name and content label pairs that preview a merged-message row, after the
 * superclass has bound the shared avatar, name and time views. Unbind clears the four labels
 * before delegating, and throws if called twice.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class CollectionsAdapter$MultiViewHolder_ViewBinding extends CollectionsAdapter$CommonViewHolder_ViewBinding {
  private CollectionsAdapter.MultiViewHolder target;

  @UiThread
  public CollectionsAdapter$MultiViewHolder_ViewBinding(CollectionsAdapter.MultiViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    // The content labels are looked up through the uban resource class and the name labels through
    // the hwm one, as the holder's annotations declare.
    target.content1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content1, "field 'content1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content2, "field 'content2'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionsAdapter.MultiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.content1 = null;
    target.name2 = null;
    target.content2 = null;

    super.unbind();
  }
}
