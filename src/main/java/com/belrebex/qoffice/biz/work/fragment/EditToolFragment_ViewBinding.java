/*
 * Connects EditToolFragment to its layout. The constructor finds the text view and both recycler
 * views by id and writes them into the fragment's fields, and unbind clears them again. Each
 * lookup fails at once if the id is missing or the view has another type.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.uban.R;

public class EditToolFragment_ViewBinding implements Unbinder {
    private EditToolFragment target;

    @UiThread
    public EditToolFragment_ViewBinding(EditToolFragment target, View source) {
        this.target = target;

        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.recycler1View = Utils.findRequiredViewAsType(source, R.id.recycler1_view, "field 'recycler1View'", MaxHeightRecyclerView.class);
        target.recycler2View = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recycler2View'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditToolFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descTv = null;
        target.recycler1View = null;
        target.recycler2View = null;
    }
}
