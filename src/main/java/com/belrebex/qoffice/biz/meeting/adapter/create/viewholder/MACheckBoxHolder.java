/*
 * Shows a multi-choice row of the creation form. The value text lists the forced values first,
 * then the labels of the values chosen in the create data, joined by commas. Clicking the row
 * hands the name, options, create data and position to the CreateOptListener, which handles the
 * choosing.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlData;
import com.belrebex.protocol.meetinginvite.CheckBoxCtrlInit;
import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.MeetingUtils;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MACheckBoxHolder extends MABaseHolder {
    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_value)
    TextView tvValue;

    private CreateOptListener mOptListener;

    public MACheckBoxHolder(@NonNull View itemView, Context context, CreateOptListener optListener) {
        super(itemView, context);
        mOptListener = optListener;
    }

    public void bind(final CreateMeetingListVo<CheckBoxCtrlInit, CheckBoxCtrlData> listVo) {
        tvTitle.setText(listVo.getName());
        setRequired(listVo, tvMust);
        CheckBoxCtrlData createData = listVo.getCreateData();
        CheckBoxCtrlInit data = listVo.getData();
        // Each entry is followed by a comma, and the trailing comma is cut off below, so "A,B,"
        // becomes "A,B".
        StringBuilder valueBuild = new StringBuilder();
        if (data != null && CollectionsUtil.isNotEmpty(data.getForceValues())) {
            for (MeetingCommonIdValue idValue : data.getForceValues()) {
                valueBuild.append(idValue.getValue());
                valueBuild.append(",");
            }
        }

        if (createData != null && !CollectionsUtil.isEmpty(createData.getValues())) {
            for (Long v : createData.getValues()) {
                // Chosen ids are mapped to labels through the init values. Ids with no label give
                // null and are skipped.
                String value = MeetingUtils.getMeetingValue(data.getValues(), v);
                if (value != null) {
                    valueBuild.append(value);
                    valueBuild.append(",");
                }
            }
        }

        // Keeps deleteCharAt from running on an empty builder when nothing was listed.
        if (valueBuild.length() > 0) {
            valueBuild.deleteCharAt(valueBuild.length() - 1);
        }

        tvValue.setText(valueBuild.toString());

        // Empty create data is set after the text is drawn, so the click handler has an object to
        // pass to the listener.
        if (createData == null) {
            listVo.setCreateData(new CheckBoxCtrlData());
        }
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mOptListener != null) {
                    // The position is read at click time, so it reflects where the row sits when
                    // clicked.
                    mOptListener.selectMulti(listVo.getName(), listVo.getData(), listVo.getCreateData(),getAdapterPosition());
                }
            }
        });

    }
}
