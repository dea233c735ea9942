/*
 * Shows a department row: the title goes through the base setTitle, and the value is the names of
 * the chosen departments joined by commas, or blank when nothing is selected.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.DeptCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingCommonDept;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

import java.util.List;

public class MDSelectDeptHolder extends MDBaseHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belrebex.uban.R.id.tv_value)
    TextView tvValue;

    public MDSelectDeptHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(CreateMeetingListVo<Void, DeptCtrlData> data) {
        setTitle(data, tvTitle);

        DeptCtrlData deptCtrlData = data.getCreateData();
        // Returning early on null or empty values also ensures the builder below is non-empty when
        // its last character is removed.
        if (deptCtrlData == null || CollectionsUtil.isEmpty(deptCtrlData.getValues())) {
            tvValue.setText("");
            return;
        }
        List<MeetingCommonDept> departs = deptCtrlData.getValues();
        StringBuilder names = new StringBuilder();
        for (MeetingCommonDept dept : departs) {
            names.append(dept.getName());
            names.append(",");
        }
        // Drops the comma added after the last name; for departments A and B the builder holds
        // "A,B," and becomes "A,B".
        names.deleteCharAt(names.length() - 1);
        tvValue.setText(names.toString());
    }
}
