/*
 * Attaches BranchViewHolder's checkbox, name text, row layout and arrow icon to views in the
 * department row. This runs after the base binding, so the shared bottom views are set first.
 * unbind clears the four fields before handing off to the base unbind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class BranchViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
    private BranchViewHolder target;

    @UiThread
    public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Every view must exist and match its type, otherwise binding throws and the holder cannot
        // be built.
        target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
        target.departmentTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.department_tv, "field 'departmentTv'", TextView.class);
        target.departmentLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.department_layout, "field 'departmentLayout'", RelativeLayout.class);
        target.arrowFi = Utils.findRequiredViewAsType(source, R.id.arrow_fi, "field 'arrowFi'", FontIcon.class);
    }

    @Override
    public void unbind() {
        BranchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        this.target = null;

        target.selectCb = null;
        target.departmentTv = null;
        target.departmentLayout = null;
        target.arrowFi = null;

        super.unbind();
    }
}
