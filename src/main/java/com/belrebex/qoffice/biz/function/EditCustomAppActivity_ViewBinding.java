/*
 * Connects EditCustomAppActivity to its layout. The constructor finds the two RecyclerViews by id
 * and stores them in the activity's fields, then wires the right_tv view so that a click calls
 * complete through a DebouncingOnClickListener. unbind reverses this by clearing the fields and
 * the click listener, and it may run only once.
 */
package com.belrebex.qoffice.biz.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.uban.R;

public class EditCustomAppActivity_ViewBinding implements Unbinder {
    private EditCustomAppActivity target;

    private View rightTvView;

    @UiThread
    public EditCustomAppActivity_ViewBinding(EditCustomAppActivity target) {
        // Searches from the activity's window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCustomAppActivity_ViewBinding(final EditCustomAppActivity target, View source) {
        this.target = target;

        View view;
        target.mRvCommonTools = Utils.findRequiredViewAsType(source, R.id.rv_common_tools, "field 'mRvCommonTools'", MaxHeightRecyclerView.class);
        target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'complete'");
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCustomAppActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCommonTools = null;
        target.mRvTools = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;


    }
}
