/*
 * Binds TagDetailActivity's title bar and list into its fields and wires the more icon to
 * onViewClicked, undoing both on unbind.
 */
package com.belrebex.qoffice.biz.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
    private TagDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener from this view.
     */
    private View moreIconView;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity target) {
        // Looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
        this.target = target;

        // Required lookups throw if a view is missing or has the wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.more_icon, "method 'onViewClicked'");
        moreIconView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap does not open the menu twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity target = this.target;
        // Unbinding twice throws. The icon's listener is removed so it no longer calls into the
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycleView = null;

        moreIconView.setOnClickListener(null);
        moreIconView = null;
    }
}
