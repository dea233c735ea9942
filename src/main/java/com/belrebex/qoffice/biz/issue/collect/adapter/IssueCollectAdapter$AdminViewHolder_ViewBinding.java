/*
 * Looks up the eight TextViews of an AdminViewHolder in its item view by id, stores them in the
 * holder's fields, and clears those fields again on unbind. The ids come from com.belrebex.uban.R,
 * matching the annotations on AdminViewHolder.
 */
package com.belrebex.qoffice.biz.issue.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueCollectAdapter$AdminViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets it to null so that a second unbind can be
     * detected.
     */
    private IssueCollectAdapter.AdminViewHolder target;

    @UiThread
    public IssueCollectAdapter$AdminViewHolder_ViewBinding(IssueCollectAdapter.AdminViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not a TextView, and
        // names the field in the message.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tv_meeting_name, "field 'tvMeetingName'", TextView.class);
        target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
        target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueCollectAdapter.AdminViewHolder target = this.target;
        // Only the first unbind succeeds; any later call fails here because target was nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvCount = null;
        target.tvMeetingName = null;
        target.tvSponsor = null;
        target.tvObject = null;
        target.tvTime = null;
        target.tvApply = null;
        target.tvDetail = null;
    }
}
