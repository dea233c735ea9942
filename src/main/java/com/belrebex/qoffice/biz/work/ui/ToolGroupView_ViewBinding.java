/*
 * Copies six views of a ToolGroupView, found by id in its layout, into the view's fields, and
 * unbind sets those fields back to null. The constructor finds the title text, the edit and delete
 * icons, the recycler view, the title row and the root layout, with ids drawn from several
 * resource classes. unbind may run only once, because a second call throws.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class ToolGroupView_ViewBinding implements Unbinder {
    private ToolGroupView target;

    @UiThread
    public ToolGroupView_ViewBinding(ToolGroupView target) {
        // Uses the view itself as the search root, so all six ids must be inside its own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public ToolGroupView_ViewBinding(ToolGroupView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the found view has another type,
        // so a layout without any of these views fails during construction.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.editFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.edit_fi, "field 'editFi'", FontIcon.class);
        target.deleteFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mLlroot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_root, "field 'mLlroot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolGroupView target = this.target;
        // target is cleared before the fields, so a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.editFi = null;
        target.deleteFi = null;
        target.recyclerView = null;
        target.mLlTitle = null;
        target.mLlroot = null;
    }
}
