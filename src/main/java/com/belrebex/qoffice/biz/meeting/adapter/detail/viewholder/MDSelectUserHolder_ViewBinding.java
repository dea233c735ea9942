/*
 * Attaches the title and value views of an MDSelectUserHolder, storing tv_title in the field
 * tvTile, and clears them on unbind. A missing view fails the lookup.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDSelectUserHolder_ViewBinding implements Unbinder {

    private MDSelectUserHolder target;

    @UiThread
    public MDSelectUserHolder_ViewBinding(MDSelectUserHolder target, View source) {
        this.target = target;
        target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'",
                TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MDSelectUserHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws IllegalStateException instead of
        // nulling the fields again.
        this.target = null;
        target.tvTile = null;
        target.tvValue = null;
    }
}
