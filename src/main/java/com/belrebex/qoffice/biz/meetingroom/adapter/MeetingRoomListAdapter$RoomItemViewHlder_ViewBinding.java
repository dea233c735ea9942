/*
 * Fills each view field of MeetingRoomListAdapter.RoomItemViewHlder from an inflated room row, and
 * clears those fields again on unbind. The constructor must finish before the holder reads any
 * field, because the holder reads viewItem's background right after binding. One instance serves
 * one holder, and unbind succeeds only once.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.view.RoomListTable;
import com.belrebex.uban.R;

public class MeetingRoomListAdapter$RoomItemViewHlder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
     */
    private MeetingRoomListAdapter.RoomItemViewHlder target;

    @UiThread
    public MeetingRoomListAdapter$RoomItemViewHlder_ViewBinding(MeetingRoomListAdapter.RoomItemViewHlder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not of the requested
        // class, and the exception names the field from the quoted label; suspendIcon and
        // btnLayout are fetched as plain View with no class check.
        target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", RelativeLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        target.suspendIcon = Utils.findRequiredView(source, R.id.suspend_icon, "field 'suspendIcon'");
        target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        target.btnLayout = Utils.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        target.btnSuspend = Utils.findRequiredViewAsType(source, R.id.btn_suspend, "field 'btnSuspend'", TextView.class);
        target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        // The table field comes from the id time_layout2, so the row layout must hold a
        // RoomListTable under that id.
        target.timeTable = Utils.findRequiredViewAsType(source, R.id.time_layout2, "field 'timeTable'", RoomListTable.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingRoomListAdapter.RoomItemViewHlder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, so any use of them
        // after unbind sees null.
        target.roomNameTv = null;
        target.remarkTv = null;
        target.viewItem = null;
        target.itemLayout = null;
        target.suspendIcon = null;
        target.deviceList = null;
        target.locationTv = null;
        target.btnLayout = null;
        target.btnEdit = null;
        target.btnSuspend = null;
        target.btnDel = null;
        target.statusTv = null;
        target.timeTable = null;
    }
}
