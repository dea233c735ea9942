/*
 * Sets the history header holder's single layout field and clears it again on unbind.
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
 * Binds HeaderSeeHistoryViewHolder's views by id.
 */
public class TravelListAdapter$HeaderSeeHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; nulled by unbind, which lets a repeated unbind be caught.
   */
  private TravelListAdapter.HeaderSeeHistoryViewHolder target;

  @UiThread
  public TravelListAdapter$HeaderSeeHistoryViewHolder_ViewBinding(TravelListAdapter.HeaderSeeHistoryViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if see_history_layout is absent from the row or isn't a
    // LinearLayout.
    target.seeHistoryLayout = Utils.findRequiredViewAsType(source, R.id.see_history_layout, "field 'seeHistoryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.HeaderSeeHistoryViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeHistoryLayout = null;
  }
}
