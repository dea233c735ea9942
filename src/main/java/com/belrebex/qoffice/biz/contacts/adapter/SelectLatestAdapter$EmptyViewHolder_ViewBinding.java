/*
 * Connects SelectLatestAdapter's EmptyViewHolder to its layout. The constructor finds the
 * emptyview id in the source view and stores it in commonEmptyView. unbind clears that field and
 * the target reference.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;

public class SelectLatestAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private SelectLatestAdapter.EmptyViewHolder target;

  @UiThread
  public SelectLatestAdapter$EmptyViewHolder_ViewBinding(SelectLatestAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Fails if the view is missing or is not a StandardEmptyView, naming the field in the error.
    target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'commonEmptyView'", StandardEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLatestAdapter.EmptyViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonEmptyView = null;
  }
}
