/*
 * Attaches the title and value views of an MDSelectDeptHolder, looking up tv_title in hwm
 * resources and tv_value in uban resources, and clears them on unbind. A missing view fails the
 * lookup, and a repeated unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDSelectDeptHolder_ViewBinding implements Unbinder {

    private MDSelectDeptHolder target;

    @UiThread
    public MDSelectDeptHolder_ViewBinding(MDSelectDeptHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MDSelectDeptHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so the guard above rejects later calls.
        this.target = null;
        target.tvTitle = null;
        target.tvValue = null;
    }
}
