/*
 * Binds the five TextViews of an ActivityListAdapter.ViewHolder from its item view and nulls them
 * on unbind. The holder's constructor creates it through ButterKnife.bind.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivityListAdapter.ViewHolder target;

    /**
     * Each lookup throws if the item view lacks the id or the view found is not a TextView.
     */
    @UiThread
    public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
        target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
        target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", TextView.class);
        target.activitySponsor = Utils.findRequiredViewAsType(source, R.id.activity_sponsor, "field 'activitySponsor'", TextView.class);
        target.activityDeadline = Utils.findRequiredViewAsType(source, R.id.activity_deadline, "field 'activityDeadline'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityListAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed; the next call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTime = null;
        target.activityName = null;
        target.activityStatus = null;
        target.activitySponsor = null;
        target.activityDeadline = null;
    }
}
