/*
 * Binds the single empty-state view of an InvoicePagerAdapter.EmptyHolder from the inflated add
 * placeholder, and clears it in unbind, which throws if called a second time.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.uban.R;

public class InvoicePagerAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private InvoicePagerAdapter.EmptyHolder target;

  @UiThread
  public InvoicePagerAdapter$EmptyHolder_ViewBinding(InvoicePagerAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // Fails when sev_empty is missing from source or is not a StandardEmptyView.
    target.mStandardEmptyView = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'mStandardEmptyView'", StandardEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePagerAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStandardEmptyView = null;
  }
}
