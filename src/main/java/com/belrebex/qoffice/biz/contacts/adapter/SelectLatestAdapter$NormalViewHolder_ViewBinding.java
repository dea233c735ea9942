/*
 * Connects SelectLatestAdapter's NormalViewHolder to its row layout. The constructor fills the
 * name and count text views from the source view, and unbind clears both along with the target
 * reference.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SelectLatestAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private SelectLatestAdapter.NormalViewHolder target;

  @UiThread
  public SelectLatestAdapter$NormalViewHolder_ViewBinding(SelectLatestAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist as TextViews in the inflated row, or construction fails with an error
    // naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.group_item_count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLatestAdapter.NormalViewHolder target = this.target;
    // Only one unbind is allowed, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
  }
}
