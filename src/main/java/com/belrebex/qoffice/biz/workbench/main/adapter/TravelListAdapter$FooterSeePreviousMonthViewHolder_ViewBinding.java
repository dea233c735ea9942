/*
 * Sets the previous-month footer holder's single layout field and clears it again on unbind.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds FooterSeePreviousMonthViewHolder's views by id.
 */
public class TravelListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; nulled by unbind, which is how a repeated unbind is caught.
   */
  private TravelListAdapter.FooterSeePreviousMonthViewHolder target;

  @UiThread
  public TravelListAdapter$FooterSeePreviousMonthViewHolder_ViewBinding(TravelListAdapter.FooterSeePreviousMonthViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if previous_month_layout is absent from the row or
    // isn't a LinearLayout.
    target.previousMonthLayout = Utils.findRequiredViewAsType(source, R.id.previous_month_layout, "field 'previousMonthLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.FooterSeePreviousMonthViewHolder target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousMonthLayout = null;
  }
}
