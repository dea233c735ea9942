/*
 * Finds the list fragment's RecyclerView and watermark view in its layout by id and expected type,
 * and clears both on unbind. It has no parent binding, so it implements Unbinder directly. A
 * missing or mistyped view throws at binding time, and a second unbind throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ChatBgView;
import com.belrebex.hwm.R;

public class SelectCommonFragment_ViewBinding implements Unbinder {

    private SelectCommonFragment target;

    @UiThread
    public SelectCommonFragment_ViewBinding(SelectCommonFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.waterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'waterView'", ChatBgView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCommonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat call fail.
        this.target = null;

        target.recyclerView = null;
        target.waterView = null;
    }
}
