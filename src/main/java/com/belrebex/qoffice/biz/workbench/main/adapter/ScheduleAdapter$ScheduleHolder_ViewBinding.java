/*
 * Assigns the five views of one day's row to a ScheduleHolder: the today marker, date, weekday,
 * schedule container and empty-state text. unbind nulls them again. The AsType lookups check that
 * each found view has the expected widget class. A layout that swaps a TextView or LinearLayout
 * for another class therefore fails at bind time, not later.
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

public class ScheduleAdapter$ScheduleHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.ScheduleHolder target;

    @UiThread
    public ScheduleAdapter$ScheduleHolder_ViewBinding(ScheduleAdapter.ScheduleHolder target, View source) {
        this.target = target;

        target.viewToday = Utils.findRequiredView(source, R.id.view_today, "field 'viewToday'");
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txtWeek'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_schedule_container, "field 'llContainer'", LinearLayout.class);
        target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'txtEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleAdapter.ScheduleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the null check and throws
        // IllegalStateException.
        this.target = null;

        target.viewToday = null;
        target.txtDate = null;
        target.txtWeek = null;
        target.llContainer = null;
        target.txtEmptyView = null;
    }
}
