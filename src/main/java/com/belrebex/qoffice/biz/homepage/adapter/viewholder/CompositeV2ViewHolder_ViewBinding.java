/*
 * Looks up the holder's top banner image and item grid and assigns them to their fields, failing
 * at once if either view is missing. unbind nulls both fields and throws if called a second time.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class CompositeV2ViewHolder_ViewBinding implements Unbinder {
    private CompositeV2ViewHolder target;

    @UiThread
    public CompositeV2ViewHolder_ViewBinding(CompositeV2ViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a layout lacking either view fails when the holder is
        // created.
        target.sdvTopPic = Utils.findRequiredViewAsType(source, R.id.sdv_top_pic, "field 'sdvTopPic'", SimpleDraweeView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompositeV2ViewHolder target = this.target;
        // The cleared target marks the bindings as released; any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvTopPic = null;
        target.recyclerView = null;
    }
}
