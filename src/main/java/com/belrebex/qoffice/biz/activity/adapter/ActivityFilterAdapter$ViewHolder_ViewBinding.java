/*
 * Binds the five views of an ActivityFilterAdapter.ViewHolder from its item view and nulls them
 * again on unbind. The holder's constructor creates this binding through ButterKnife.bind, so the
 * fields are set before onBindViewHolder uses them.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.uban.R;

public class ActivityFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivityFilterAdapter.ViewHolder target;

    /**
     * Each lookup throws if the item layout lacks the id or holds a different view class. Both the
     * tag view and the date-input row must be present, because onBindViewHolder switches between
     * them for every row.
     */
    @UiThread
    public ActivityFilterAdapter$ViewHolder_ViewBinding(ActivityFilterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
        target.linearFilterDatas = Utils.findRequiredViewAsType(source, R.id.linear_filter_datas, "field 'linearFilterDatas'", FlowLayoutTagView.class);
        target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.linearDateInput = Utils.findRequiredViewAsType(source, R.id.linear_date_input, "field 'linearDateInput'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFilterAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterTitle = null;
        target.linearFilterDatas = null;
        target.tvBeginDate = null;
        target.tvEndDate = null;
        target.linearDateInput = null;
    }
}
