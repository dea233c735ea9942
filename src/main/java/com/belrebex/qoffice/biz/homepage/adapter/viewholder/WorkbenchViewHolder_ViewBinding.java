/*
 * Binds the rv_workbench RecyclerView into WorkbenchViewHolder and nulls it on unbind. Unbind
 * clears its own target first, so a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WorkbenchViewHolder_ViewBinding implements Unbinder {
  private WorkbenchViewHolder target;

  @UiThread
  public WorkbenchViewHolder_ViewBinding(WorkbenchViewHolder target, View source) {
    this.target = target;

    // This throws at bind time if rv_workbench is missing from source or is not a RecyclerView.
    target.rvWorkbench = Utils.findRequiredViewAsType(source, R.id.rv_workbench, "field 'rvWorkbench'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkbench = null;
  }
}
