/*
 * Binds the eight TextViews of a NormalViewHolder from its inflated item view and returns them to
 * null on unbind. Construction runs on the UI thread and must finish before the holder's fields
 * are read in bind.
 */
package com.belrebex.qoffice.biz.issue.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class IssueCollectAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and is used to reject a repeated unbind.
     */
    private IssueCollectAdapter.NormalViewHolder target;

    @UiThread
    public IssueCollectAdapter$NormalViewHolder_ViewBinding(IssueCollectAdapter.NormalViewHolder target, View source) {
        this.target = target;

        // tv_title comes from the hwm R class imported here, and the other ids come from
        // com.belrebex.uban.R. This matches the annotations on NormalViewHolder, so changing either
        // side alone breaks the lookup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The uban ids are written out in full because the unqualified R in this file resolves to
        // the hwm resources.
        target.tvStatus = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvConvener = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_convener, "field 'tvConvener'", TextView.class);
        target.tvMeetingTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
        // Like every lookup here, this throws when the id is absent or the view is not a TextView,
        // and gives the field name in the message.
        target.tvTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCollectTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_collect_time, "field 'tvCollectTime'", TextView.class);
        target.tvDeclare = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_declare, "field 'tvDeclare'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueCollectAdapter.NormalViewHolder target = this.target;
        // A second unbind throws because the reference was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder fields drops its references to the item's views, so the views can no
        // longer be reached through the holder after unbind.
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvConvener = null;
        target.tvMeetingTime = null;
        target.tvTime = null;
        target.tvCollectTime = null;
        target.tvDeclare = null;
        target.tvDetail = null;
    }
}
