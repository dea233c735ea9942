/*
 * Binds rv_list from a root view into SwitchOrgActivity.mRvList; the one-argument constructor uses
 * the window's decor view. unbind clears the field and the target reference, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.belrebex.qoffice.biz.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SwitchOrgActivity_ViewBinding implements Unbinder {
    private SwitchOrgActivity target;

    @UiThread
    public SwitchOrgActivity_ViewBinding(SwitchOrgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchOrgActivity_ViewBinding(SwitchOrgActivity target, View source) {
        this.target = target;

        // Throws if rv_list is missing from the source view or is not a RecyclerView.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchOrgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
    }
}
