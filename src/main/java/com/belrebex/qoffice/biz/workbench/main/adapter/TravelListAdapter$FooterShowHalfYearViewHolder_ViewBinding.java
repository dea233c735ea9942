/*
 * Sets the half-year footer holder's single title field and clears it again on unbind.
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
 * Binds FooterShowHalfYearViewHolder's views by id.
 */
public class TravelListAdapter$FooterShowHalfYearViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; nulled by unbind, which lets a second unbind be detected.
   */
  private TravelListAdapter.FooterShowHalfYearViewHolder target;

  @UiThread
  public TravelListAdapter$FooterShowHalfYearViewHolder_ViewBinding(TravelListAdapter.FooterShowHalfYearViewHolder target, View source) {
    this.target = target;

    // title_tv comes from an R class other than the imported one; the lookup fails if that id is
    // missing or isn't a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.FooterShowHalfYearViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
