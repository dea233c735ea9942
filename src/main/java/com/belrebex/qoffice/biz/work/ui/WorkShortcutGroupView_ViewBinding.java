/*
 * Finds the title text, the edit and delete icons and the recycler view of a WorkShortcutGroupView
 * by id and stores them in its fields, and unbind sets them back to null. Each lookup throws if
 * its id is missing or the found view has another type.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class WorkShortcutGroupView_ViewBinding implements Unbinder {
    private WorkShortcutGroupView target;

    @UiThread
    public WorkShortcutGroupView_ViewBinding(WorkShortcutGroupView target) {
        // Searches from the view itself, so all four ids must be in the layout it inflated.
        this(target, target);
    }

    @UiThread
    public WorkShortcutGroupView_ViewBinding(WorkShortcutGroupView target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.editFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.edit_fi, "field 'editFi'", FontIcon.class);
        target.deleteFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkShortcutGroupView target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.editFi = null;
        target.deleteFi = null;
        target.recyclerView = null;
    }
}
