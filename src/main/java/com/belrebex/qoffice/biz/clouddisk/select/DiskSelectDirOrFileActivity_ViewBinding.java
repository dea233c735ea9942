/*
 * Binds the views of DiskSelectDirOrFileActivity's layout into the activity's fields and routes
 * clicks on the create_dir_tv view to the activity's onViewClicked. unbind later clears the fields
 * and removes that click listener. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any root view given to it. unbind may run only once per
 * binding.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.uban.R;

public class DiskSelectDirOrFileActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is also how a second
     * unbind call is detected.
     */
    private DiskSelectDirOrFileActivity target;

    /**
     * Keeps the create_dir_tv view so that unbind can detach the click listener attached in the
     * constructor.
     */
    private View view2131297462;

    @UiThread
    public DiskSelectDirOrFileActivity_ViewBinding(DiskSelectDirOrFileActivity target) {
        // Every bound id must exist somewhere under the decor view, or the required lookups in the
        // other constructor fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiskSelectDirOrFileActivity_ViewBinding(final DiskSelectDirOrFileActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyview = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
        // Looked up once as a plain View because it serves both the createDirTv field and the
        // click listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.create_dir_tv, "field 'createDirTv' and method 'onViewClicked'");
        target.createDirTv = Utils.castView(view, R.id.create_dir_tv, "field 'createDirTv'", TextView.class);
        view2131297462 = view;
        // Each accepted click is passed to onViewClicked together with the clicked view, so the
        // activity can tell which view was used.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moveTv = Utils.findRequiredViewAsType(source, R.id.move_tv, "field 'moveTv'", TextView.class);
        target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
        target.apTip = Utils.findRequiredView(source, R.id.ap_tip, "field 'apTip'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiskSelectDirOrFileActivity target = this.target;
        // A second unbind call stops here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.emptyview = null;
        target.createDirTv = null;
        target.moveTv = null;
        target.bottomMenuLayout = null;
        target.apTip = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous listener.
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
    }
}
