/*
 * Binds the views of one day row to the fields of a WeekListAdapter.ScheduleHolder through
 * ButterKnife. The constructor fills each holder field from the row by id, and unbind nulls them
 * again.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WeekListAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private WeekListAdapter.ScheduleHolder target;

  @UiThread
  public WeekListAdapter$ScheduleHolder_ViewBinding(WeekListAdapter.ScheduleHolder target,
      View source) {
    this.target = target;

    // viewToday is looked up untyped as a plain View, unlike the TextView and LinearLayout fields
    // below.
    target.viewToday = Utils.findRequiredView(source, R.id.view_today, "field 'viewToday'");
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txtWeek'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_schedule_container, "field 'llContainer'", LinearLayout.class);
    target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'txtEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekListAdapter.ScheduleHolder target = this.target;
    // unbind works only once: this.target is cleared next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewToday = null;
    target.txtDate = null;
    target.txtWeek = null;
    target.llContainer = null;
    target.txtEmptyView = null;
  }
}
