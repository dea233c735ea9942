/*
 * Shows a single-choice row: the title goes through the base setTitle, and the value is the label
 * of the option in the init list whose id equals the selected value. The option list comes from
 * SelectCtrlInit and the chosen id from SelectCtrlData, so both must be present for any text to
 * appear.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;
import com.belrebex.protocol.meetinginvite.SelectCtrlData;
import com.belrebex.protocol.meetinginvite.SelectCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

import java.util.List;

public class MDSelectNormalHolder extends MDBaseHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belrebex.uban.R.id.tv_value)
    TextView tvValue;

    public MDSelectNormalHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(CreateMeetingListVo<SelectCtrlInit, SelectCtrlData> data) {
        setTitle(data, tvTitle);

        SelectCtrlInit init = data.getData();
        SelectCtrlData select = data.getCreateData();
        // The value text is cleared first, so missing init or selection leaves the row empty.
        tvValue.setText("");
        if (init == null || select == null) {
            return;
        }
        List<MeetingCommonIdValue> values = init.getValues();
        // A null or empty option list also leaves the cleared text in place.
        if (CollectionsUtil.isEmpty(values)) {
            return;
        }

        for (MeetingCommonIdValue idValue : values) {
            // For options (1, "Small") and (2, "Large") and a selected value of 2, the loop skips
            // the first option and shows "Large".
            if (idValue.getId() == select.getValue()) {
                tvValue.setText(idValue.getValue());
                // Stops at the first match; if no option matches, the text stays empty.
                break;
            }
        }
    }
}
