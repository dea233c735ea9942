/*
 * Sets the month-without-data holder's time and content fields and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds MonthNoDataViewHolder's views by id.
 */
public class TravelListAdapter$MonthNoDataViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; nulled by unbind, which lets a repeated unbind be caught.
   */
  private TravelListAdapter.MonthNoDataViewHolder target;

  @UiThread
  public TravelListAdapter$MonthNoDataViewHolder_ViewBinding(TravelListAdapter.MonthNoDataViewHolder target, View source) {
    this.target = target;

    // time_tv and content_tv come from an R class other than the imported one; each lookup fails
    // if its id is missing or isn't a TextView.
    target.timeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.MonthNoDataViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.contentTv = null;
  }
}
