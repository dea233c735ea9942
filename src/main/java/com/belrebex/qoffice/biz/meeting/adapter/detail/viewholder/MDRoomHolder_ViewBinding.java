/*
 * Attaches the title and value views of an MDRoomHolder and detaches them on unbind. Each lookup
 * uses the same resource class as the matching @BindView and fails if the view is missing. A
 * second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDRoomHolder_ViewBinding implements Unbinder {

    private MDRoomHolder target;

    @UiThread
    public MDRoomHolder_ViewBinding(MDRoomHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MDRoomHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes the clear happen only once.
        this.target = null;
        target.tvTitle = null;
        target.tvValue = null;
    }
}
