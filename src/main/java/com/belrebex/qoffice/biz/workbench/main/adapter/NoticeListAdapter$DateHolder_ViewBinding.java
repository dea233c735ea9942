/*
 * Fills DateHolder's date label and divider fields from the inflated date-row view when the holder
 * is built. unbind nulls both fields, so the holder no longer refers to the views.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class NoticeListAdapter$DateHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.DateHolder target;

  @UiThread
  public NoticeListAdapter$DateHolder_ViewBinding(NoticeListAdapter.DateHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The divider id comes from the com.belrebex.hwm R class, while tv_date comes from
    // com.belrebex.uban, as in DateHolder's annotations.
    target.mDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.DateHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mDivider = null;
  }
}
