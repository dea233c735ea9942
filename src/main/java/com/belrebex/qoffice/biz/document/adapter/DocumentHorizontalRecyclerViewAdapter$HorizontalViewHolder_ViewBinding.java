/*
 * Fills the textView and constraintLayout fields of a HorizontalViewHolder from its item view when
 * constructed, and unbind nulls them again. The target reference is cleared on unbind, so a
 * binding can be released only once.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class DocumentHorizontalRecyclerViewAdapter$HorizontalViewHolder_ViewBinding implements Unbinder {
  private DocumentHorizontalRecyclerViewAdapter.HorizontalViewHolder target;

  @UiThread
  public DocumentHorizontalRecyclerViewAdapter$HorizontalViewHolder_ViewBinding(DocumentHorizontalRecyclerViewAdapter.HorizontalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. The two ids come from different R classes.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.asstattach_item_cl, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentHorizontalRecyclerViewAdapter.HorizontalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind finds null and throws instead of
    // silently repeating.
    this.target = null;

    target.textView = null;
    target.constraintLayout = null;
  }
}
