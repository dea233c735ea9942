/*
 * Assigns the remarks container and the add-remarks row from a source view to a RemarksHolder, and
 * releases both in unbind. If either id is absent from the layout, the required lookups fail and
 * name the quoted field.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ScheduleAdapter$RemarksHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.RemarksHolder target;

    @UiThread
    public ScheduleAdapter$RemarksHolder_ViewBinding(ScheduleAdapter.RemarksHolder target, View source) {
        this.target = target;

        target.mLlRemarksContainer = Utils.findRequiredViewAsType(source, R.id.ll_remarks_container, "field 'mLlRemarksContainer'", LinearLayout.class);
        target.mLlAddRemarks = Utils.findRequiredViewAsType(source, R.id.ll_add_remarks, "field 'mLlAddRemarks'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleAdapter.RemarksHolder target = this.target;
        // The target is dropped before its fields are cleared, so a repeated unbind throws rather
        // than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRemarksContainer = null;
        target.mLlAddRemarks = null;
    }
}
