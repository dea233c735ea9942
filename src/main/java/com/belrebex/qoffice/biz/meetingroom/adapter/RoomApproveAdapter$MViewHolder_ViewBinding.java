/*
 * Fills and clears the three view fields of RoomApproveAdapter.MViewHolder for one approval card.
 * The constructor stores each view found by id in source and throws if one is missing or of the
 * wrong class. unbind nulls the fields and throws on a second call, because the target reference
 * is cleared first.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.uban.R;

public class RoomApproveAdapter$MViewHolder_ViewBinding implements Unbinder {
    private RoomApproveAdapter.MViewHolder target;

    @UiThread
    public RoomApproveAdapter$MViewHolder_ViewBinding(RoomApproveAdapter.MViewHolder target, View source) {
        this.target = target;

        // The quoted label names the field in the exception a failed lookup raises.
        target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
        target.approveLayout = Utils.findRequiredViewAsType(source, R.id.approve_layout, "field 'approveLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomApproveAdapter.MViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomNameTv = null;
        target.deviceList = null;
        target.approveLayout = null;
    }
}
