/*
 * Binds CheckBoxActivity's title bar and list and routes clicks on the confirm view to onConfirm;
 * unbind undoes all three. The one-argument constructor searches the window's decor view, and each
 * lookup throws when a view is missing or has the wrong type. The confirm view is kept in a field
 * so that unbind can detach its listener.
 */
package com.belrebex.qoffice.biz.meeting.multiselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class CheckBoxActivity_ViewBinding implements Unbinder {
    private CheckBoxActivity target;

    private View view2131301427;

    @UiThread
    public CheckBoxActivity_ViewBinding(CheckBoxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckBoxActivity_ViewBinding(final CheckBoxActivity target, View source) {
        this.target = target;

        View view;
        target.ttbTitle = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'ttbTitle'", TitleTopBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_confirm, "method 'onConfirm'");
        view2131301427 = view;
        // ButterKnife's debouncing listener ignores a click that comes in quick succession after
        // another, so a fast double tap calls onConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirm(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBoxActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttbTitle = null;
        target.rvList = null;

        view2131301427.setOnClickListener(null);
        view2131301427 = null;
    }
}
