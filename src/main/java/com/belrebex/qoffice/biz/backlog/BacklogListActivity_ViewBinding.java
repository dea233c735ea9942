/*
 * Binds BacklogListActivity's views by id from a root view, the window's decor view by default,
 * into its fields. It attaches a debounced listener on the back view that calls target.back(). The
 * title and back ids come from com.belrebex.hwm.R and the others from com.belrebex.uban.R,
 * matching the activity's annotations. unbind clears every field and the listener, and a second
 * call throws.
 */
package com.belrebex.qoffice.biz.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class BacklogListActivity_ViewBinding implements Unbinder {
    private BacklogListActivity target;

    /**
     * Kept so unbind can detach the back listener.
     */
    private View view7f090164;

    @UiThread
    public BacklogListActivity_ViewBinding(BacklogListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BacklogListActivity_ViewBinding(final BacklogListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the source view, so the layout must hold
        // every bound view.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mFiSwitch = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_arrow, "field 'mFiSwitch'", FontIcon.class);
        target.mLlSwitch = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sev_empty, "field 'mEmptyView'", StandardEmptyView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BacklogListActivity target = this.target;
        // Guards against double unbinding; target is cleared first so later calls hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvCount = null;
        target.mFiSwitch = null;
        target.mLlSwitch = null;
        target.mRvList = null;
        target.mEmptyView = null;

        // Removing the listener drops the listener's reference to the activity held by the back
        // view.
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
    }
}
