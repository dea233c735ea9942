/*
 * Finds the back icon, title and recycler view by id in a root view and writes them into
 * SelectMyDepartmentActivity's fields; the window's decor view is the root when none is given.
 * unbind sets the fields back to null. Each lookup throws if its id is missing or the view is of
 * another type. A second unbind throws because target is already cleared.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SelectMyDepartmentActivity_ViewBinding implements Unbinder {

    private SelectMyDepartmentActivity target;

    @UiThread
    public SelectMyDepartmentActivity_ViewBinding(SelectMyDepartmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMyDepartmentActivity_ViewBinding(SelectMyDepartmentActivity target, View source) {
        this.target = target;

        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMyDepartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a repeat call fails the null check above.
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.recyclerView = null;
    }
}
