/*
 * Wires a tag row holder to its four views by looking each one up in the row's inflated view and
 * storing it on the holder; unbind() later nulls all four fields and the stored target, so the
 * binding works one time only.
 */
package com.belrebex.qoffice.biz.tag.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class TagAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private TagAdapter.NormalViewHolder target;

    @UiThread
    public TagAdapter$NormalViewHolder_ViewBinding(TagAdapter.NormalViewHolder target, View source) {
        this.target = target;

        // Each lookup both finds the view by id and casts it to the field's type, naming the field
        // in the failure message.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.count_tv, "field 'countTv'", TextView.class);
        target.showDetailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.show_detail_layout, "field 'showDetailLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagAdapter.NormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any further unbind() call throw above.
        this.target = null;

        target.checkBox = null;
        target.nameTv = null;
        target.countTv = null;
        target.showDetailLayout = null;
    }
}
