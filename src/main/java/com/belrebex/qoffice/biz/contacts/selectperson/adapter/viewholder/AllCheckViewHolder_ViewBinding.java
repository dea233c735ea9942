/*
 * Attaches AllCheckViewHolder's checkbox, name and row layout to views found by id in the row,
 * after the base binding has set the shared bottom views. unbind clears them again.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class AllCheckViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {

    private AllCheckViewHolder target;

    @UiThread
    public AllCheckViewHolder_ViewBinding(AllCheckViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is of another type, so all
        // three views are required.
        target.allCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'allCb'", CheckBox.class);
        target.nameTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.name_tv, "field 'nameTv'", TextView.class);
        target.allCheckLayout = Utils.findRequiredViewAsType(source, R.id.all_check_layout, "field 'allCheckLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllCheckViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allCb = null;
        target.nameTv = null;
        target.allCheckLayout = null;

        super.unbind();
    }
}
