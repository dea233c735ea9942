/*
 * Finds the six views of one schedule entry inside a source view and stores them on an ItemHolder,
 * then nulls them again in unbind. The constructor must run before unbind. unbind clears the
 * target reference before nulling the fields, so a second call throws instead of touching a
 * released holder.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ScheduleAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.ItemHolder target;

    @UiThread
    public ScheduleAdapter$ItemHolder_ViewBinding(ScheduleAdapter.ItemHolder target, View source) {
        this.target = target;

        target.viewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtConflictMark = Utils.findRequiredViewAsType(source, R.id.txt_conflict_mark, "field 'txtConflictMark'", TextView.class);
        target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
        // The divider id comes from the com.belrebex.hwm R class rather than the app's R, the same
        // id the ItemHolder field declares in its annotation.
        target.viewDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleAdapter.ItemHolder target = this.target;
        // A null target means unbind already ran, so bindings are single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMark = null;
        target.txtTime = null;
        target.txtTitle = null;
        target.txtConflictMark = null;
        target.txtDes = null;
        target.viewDivider = null;
    }
}
