/*
 * Fills a BaseFilterAdapter.ViewHolder's five view fields from an item view and clears them again.
 * Each lookup is required, so an item layout missing any of the ids throws at construction. unbind
 * nulls the fields and throws on a second call.
 */
package com.belrebex.qoffice.biz.filter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class BaseFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseFilterAdapter.ViewHolder target;

  @UiThread
  public BaseFilterAdapter$ViewHolder_ViewBinding(BaseFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both the cell area and the date area are bound for every row, since the adapter switches
    // their visibility by section type.
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
    target.linearFilterDatas = Utils.findRequiredViewAsType(source, R.id.linear_filter_datas, "field 'linearFilterDatas'", LinearLayout.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.linearDateInput = Utils.findRequiredViewAsType(source, R.id.linear_date_input, "field 'linearDateInput'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFilterAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitle = null;
    target.linearFilterDatas = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.linearDateInput = null;
  }
}
