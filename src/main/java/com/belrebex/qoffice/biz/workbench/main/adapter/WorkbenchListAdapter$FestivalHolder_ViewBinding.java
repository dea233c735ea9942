/*
 * Looks up the festival row's text view in an inflated view and stores it on a FestivalHolder,
 * then clears that field again on unbind so the holder no longer keeps the view.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WorkbenchListAdapter$FestivalHolder_ViewBinding implements Unbinder {
  private WorkbenchListAdapter.FestivalHolder target;

  @UiThread
  public WorkbenchListAdapter$FestivalHolder_ViewBinding(WorkbenchListAdapter.FestivalHolder target,
      View source) {
    this.target = target;

    target.txtFestival = Utils.findRequiredViewAsType(source, R.id.txt_festival, "field 'txtFestival'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WorkbenchListAdapter.FestivalHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFestival = null;
  }
}
