/*
 * Shows a meeting-room row: the title comes from the row name and the value from the chosen room's
 * name in the create data, or is blank when none is chosen.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.RoomCtrlData;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MDRoomHolder extends MDBaseHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The value id is taken from the uban resource class and the title id from the hwm one; the
     * inflated row must contain both.
     */
    @BindView(com.belrebex.uban.R.id.tv_value)
    TextView tvValue;

    public MDRoomHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(CreateMeetingListVo<Void, RoomCtrlData> data) {
        tvTitle.setText(data.getName());
        RoomCtrlData roomCtrlData = data.getCreateData();
        // With no room chosen the value is cleared, so a recycled row shows no earlier room
        // name.
        if (roomCtrlData != null) {
            tvValue.setText(roomCtrlData.getRoomName());
        } else {
            tvValue.setText("");
        }
    }
}
