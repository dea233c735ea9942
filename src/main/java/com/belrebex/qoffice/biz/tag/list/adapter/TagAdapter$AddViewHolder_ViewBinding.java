/*
 * Wires the add-header row holder to its views: the constructor looks up the title text and the
 * add layout inside the inflated row and stores them on the holder, and unbind() releases them,
 * after which the binding can't be reused.
 */
package com.belrebex.qoffice.biz.tag.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class TagAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private TagAdapter.AddViewHolder target;

    @UiThread
    public TagAdapter$AddViewHolder_ViewBinding(TagAdapter.AddViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagAdapter.AddViewHolder target = this.target;
        // Unbinding twice fails here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.addLayout = null;
    }
}
