/*
 * Renders a department-selection row in the meeting creation list: a title, a required marker, and
 * the chosen departments' names joined by commas. bind must run before any tap, because it
 * installs the click listener. A tap hands the row's DeptCtrlData and adapter position to the
 * CreateOptListener, which does the choosing.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.meetinginvite.DeptCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingCommonDept;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

import java.util.List;

public class MASelectDeptHolder extends MABaseHolder {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_value)
    TextView tvValue;

    private CreateOptListener mOptListener;


    public MASelectDeptHolder(@NonNull View itemView, Context context, CreateOptListener mOptListener) {
        super(itemView, context);
        this.mOptListener = mOptListener;
    }

    public void bind(CreateMeetingListVo<Void, DeptCtrlData> listVo) {
        setTitle(listVo, tvTitle);
        setRequired(listVo, tvMust);
        // Null create data or an empty value list clears the text, so a recycled row never keeps
        // another row's names.
        if (listVo.getCreateData() == null || CollectionsUtil.isEmpty(listVo.getCreateData().getValues())) {
            tvValue.setText("");
        } else {
            List<MeetingCommonDept> values = listVo.getCreateData().getValues();
            StringBuilder builder = new StringBuilder();
            for (MeetingCommonDept value : values) {
                builder.append(value.getName());
                builder.append(",");
            }
            // Drops the trailing comma the loop leaves. For example, names A and B build "A,B,"
            // and become "A,B". The list is non-empty in this branch, so there is always a
            // character to delete.
            builder.deleteCharAt(builder.length() - 1);
            tvValue.setText(builder.toString());
        }
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mOptListener != null) {
                    DeptCtrlData deptCtrlData = listVo.getCreateData();
                    // With nothing chosen yet, an empty DeptCtrlData is passed, so the listener
                    // never receives null. That new object is not stored on the row.
                    if (deptCtrlData == null) {
                        deptCtrlData = new DeptCtrlData();
                    }
                    mOptListener.selectDept(deptCtrlData, getAdapterPosition());
                }
            }
        });
    }
}
