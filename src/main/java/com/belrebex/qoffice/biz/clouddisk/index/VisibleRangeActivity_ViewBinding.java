/*
 * Wires VisibleRangeActivity's view fields and click handlers to views found under a root view,
 * and unwires them in unbind. The add, delete and back views each get a DebouncingOnClickListener
 * forwarding to onViewClicked, onDelClicked and onBackClicked. They are kept in fields so unbind
 * can remove the listeners, while the top bar, list and empty view are only looked up and cast.
 * Each lookup is required, so a view missing from the layout makes binding throw.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;

public class VisibleRangeActivity_ViewBinding implements Unbinder {
    private VisibleRangeActivity target;

    private View view2131296352;
    private View view2131297552;
    private View view2131296612;

    @UiThread
    public VisibleRangeActivity_ViewBinding(VisibleRangeActivity target) {
        // Uses the activity's decor view as root, so setContentView must already have run, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisibleRangeActivity_ViewBinding(final VisibleRangeActivity target, View source) {
        this.target = target;

        View view;
        // The found view is cast into the field and also stored so its listener can be cleared
        // later.
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.del_btn, "field 'delBtn' and method 'onDelClicked'");
        target.delBtn = Utils.castView(view, com.belrebex.uban.R.id.del_btn, "field 'delBtn'", CustomizedButton.class);
        view2131297552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelClicked();
            }
        });
        target.topBarLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.top_bar_layout, "field 'topBarLayout'", TitleTopBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", StandardEmptyView.class);
        // The back view has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    /**
     * Works once only: a second call throws because target is already null. It clears the
     * activity's view fields and the listeners of the three stored views.
     */
    @Override
    @CallSuper
    public void unbind() {
        VisibleRangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addBtn = null;
        target.delBtn = null;
        target.topBarLayout = null;
        target.listView = null;
        target.emptyview = null;

        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131297552.setOnClickListener(null);
        view2131297552 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
