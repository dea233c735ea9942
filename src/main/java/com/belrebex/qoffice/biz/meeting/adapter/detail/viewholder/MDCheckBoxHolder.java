/*
 * Displays a check-box row of the meeting detail as one comma-separated text. Fixed options from
 * the init data come first, then the labels of the ids chosen in the create data.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlInit;
import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;
import com.belrebex.qoffice.biz.meeting.MeetingUtils;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

import java.util.List;

public class MDCheckBoxHolder extends MDBaseHolder {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(com.belrebex.uban.R.id.tv_value) TextView tvValue;

    public MDCheckBoxHolder(@NonNull View itemView, Activity mContext) {
        super(itemView, mContext);
    }

    public void bind(CreateMeetingListVo<CheckBoxCtrlInit, CheckBoxCtrlData> vo) {
        tvTitle.setText(vo.getName());
        CheckBoxCtrlData createData = vo.getCreateData();
        CheckBoxCtrlInit data = vo.getData();
        // If either the create data or the init data is missing, nothing is shown, even if the
        // other one carries values.
        if (createData == null || data == null) {
            tvValue.setText("");
        } else {
            StringBuilder value = new StringBuilder();
            // Forced entries come first and are appended straight from their own value text.
            List<MeetingCommonIdValue> forceValues = data.getForceValues();
            if (!CollectionsUtil.isEmpty(forceValues)) {
                for (MeetingCommonIdValue idValue : forceValues) {
                    value.append(idValue.getValue());
                    value.append(",");
                }
            }
            if (!CollectionsUtil.isEmpty(createData.getValues())) {
                for (Long id : createData.getValues()) {
                    // Each chosen id is looked up in the init option list; an id that yields null
                    // is skipped.
                    String meetingValue = MeetingUtils.getMeetingValue(data.getValues(), id);
                    if (meetingValue != null) {
                        value.append(meetingValue);
                        value.append(",");
                    }
                }
            }
            // Every appended item is followed by a comma, so the last character is dropped. For
            // example, forced ["Projector"] with chosen ids [2, 9], where 2 is labelled "Tea" and
            // 9 is not found, gives "Projector,Tea".
            if (value.length() > 0) {
                value.deleteCharAt(value.length() - 1);
            }
            tvValue.setText(value.toString());
        }
    }
}
