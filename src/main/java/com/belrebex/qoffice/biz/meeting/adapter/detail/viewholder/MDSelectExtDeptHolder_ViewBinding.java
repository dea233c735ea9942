/*
 * Attaches the title, required-marker and value views of an MDSelectExtDeptHolder, with tv_title
 * from hwm resources and the other two from uban resources, and releases them on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDSelectExtDeptHolder_ViewBinding implements Unbinder {

    private MDSelectExtDeptHolder target;

    @UiThread
    public MDSelectExtDeptHolder_ViewBinding(MDSelectExtDeptHolder target, View source) {
        this.target = target;
        // Each lookup fails if the source row has no view with that id or if the view is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvMust = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_must, "field 'tvMust'",
                TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MDSelectExtDeptHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes the earlier check throw on a second unbind.
        this.target = null;
        target.tvTitle = null;
        target.tvMust = null;
        target.tvValue = null;
    }
}
