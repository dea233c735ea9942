/*
 * Attaches CompanyViewHolder's avatar icon, name text and row layout to views of the company row.
 * unbind clears them before the base clears the bottom views.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.uban.R;

public class CompanyViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
    private CompanyViewHolder target;

    @UiThread
    public CompanyViewHolder_ViewBinding(CompanyViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // All three lookups are required; a missing id or the wrong view type throws during
        // binding.
        target.avatarFi = Utils.findRequiredViewAsType(source, R.id.avatar_fi, "field 'avatarFi'", FontIconWidget.class);
        target.companyTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.company_tv, "field 'companyTv'", TextView.class);
        target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets target be nulled first, so a second unbind throws instead of running
        // again.
        CompanyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarFi = null;
        target.companyTv = null;
        target.companyLayout = null;

        super.unbind();
    }
}
