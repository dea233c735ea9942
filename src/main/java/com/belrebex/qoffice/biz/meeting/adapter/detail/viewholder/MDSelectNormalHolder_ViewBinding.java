/*
 * Attaches the title and value views of an MDSelectNormalHolder, with tv_title from hwm resources
 * and tv_value from uban resources, failing on a missing or mistyped view, and clears both on
 * unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDSelectNormalHolder_ViewBinding implements Unbinder {

    private MDSelectNormalHolder target;

    @UiThread
    public MDSelectNormalHolder_ViewBinding(MDSelectNormalHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MDSelectNormalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind throws IllegalStateException
        // from the check above.
        this.target = null;
        target.tvTitle = null;
        target.tvValue = null;
    }
}
