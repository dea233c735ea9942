/*
 * Looks up the six views of SelectTimeView's layout by resource id and stores them in its fields,
 * then clears them again in unbind. A binding serves one target, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SelectTimeView_ViewBinding implements Unbinder {
    private SelectTimeView target;

    /**
     * The widget itself is the root searched, since its layout is inflated into it.
     */
    @UiThread
    public SelectTimeView_ViewBinding(SelectTimeView target) {
        this(target, target);
    }

    @UiThread
    public SelectTimeView_ViewBinding(SelectTimeView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view is of another
        // type.
        target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
        target.startTimeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.start_time_view, "field 'startTimeView'", TextView.class);
        target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
        target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
        target.endTimeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.end_time_view, "field 'endTimeView'", TextView.class);
        target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTimeView target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references the widget holds.
        target.startTimeTitleTv = null;
        target.startTimeView = null;
        target.startTimeLayout = null;
        target.endTimeTitleTv = null;
        target.endTimeView = null;
        target.endTimeLayout = null;
    }
}
