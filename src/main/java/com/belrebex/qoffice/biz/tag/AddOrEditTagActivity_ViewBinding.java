/*
 * Binds AddOrEditTagActivity's views into its fields and sets those fields back to null on unbind.
 */
package com.belrebex.qoffice.biz.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class AddOrEditTagActivity_ViewBinding implements Unbinder {
    private AddOrEditTagActivity target;

    @UiThread
    public AddOrEditTagActivity_ViewBinding(AddOrEditTagActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrEditTagActivity_ViewBinding(AddOrEditTagActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view, or one of the wrong type, throws with the
        // quoted field description in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
        target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrEditTagActivity target = this.target;
        // A second unbind throws; the target reference is cleared before the fields so the binding
        // no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rightTv = null;
        target.recycleView = null;
        target.titleBar = null;
    }
}
