/*
 * Single-choice row that shows the current pick from SelectCtrlInit's option list and lets the
 * user change it through a ListDialog. bind first applies the init data's default id to the row's
 * SelectCtrlData when nothing is chosen yet. It then shows the label of whichever option id the
 * create data holds. Last, it installs a debounced click that opens the option dialog. A choice in
 * the dialog writes the option id back into the row's CreateMeetingListVo, so the pick survives
 * rebinding.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;
import com.belrebex.protocol.meetinginvite.SelectCtrlData;
import com.belrebex.protocol.meetinginvite.SelectCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class MASelectNormalHolder extends MABaseHolder {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public MASelectNormalHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    public void bind(CreateMeetingListVo<SelectCtrlInit, SelectCtrlData> vo) {
        setTitle(vo, tvTitle);
        setRequired(vo, tvMust);
        SelectCtrlInit data = vo.getData();
        // 设置默认值
        if (data != null && data.getHasDefault()) {
            ArrayList<MeetingCommonIdValue> idValues = data.getValues();
            if (!CollectionsUtil.isEmpty(idValues)) {
                for (MeetingCommonIdValue meetingCommonIdValue : idValues) {
                    // For the option matching the default id, its label is shown and create data
                    // holding that id is made if absent. An existing SelectCtrlData is changed
                    // only while its value is -1, so an earlier pick is not overwritten. For
                    // example, default id 3 turns a stored -1 into 3, but a stored 5 stays 5.
                    if (meetingCommonIdValue.getId() == data.getDefaultId()) {
                        tvValue.setText(meetingCommonIdValue.getValue());
                        if (vo.getCreateData() == null) {
                            SelectCtrlData selectCtrlData = new SelectCtrlData();
                            selectCtrlData.setValue(meetingCommonIdValue.getId());
                            vo.setCreateData(selectCtrlData);
                        } else {
                            if (vo.getCreateData().getValue() == -1) {
                                vo.getCreateData().setValue(meetingCommonIdValue.getId());
                            }
                        }
                    }
                }
            }
        }
        // This second pass shows the label for the stored id, which replaces the default label set
        // above when the stored pick differs. The loop stops at the first option whose id matches.
        SelectCtrlData createData = vo.getCreateData();
        if (createData != null && data != null) {
            ArrayList<MeetingCommonIdValue> idValues = data.getValues();
            if (!CollectionsUtil.isEmpty(idValues)) {
                for (MeetingCommonIdValue meetingCommonIdValue : idValues) {
                    if (createData.getValue() == meetingCommonIdValue.getId()) {
                        tvValue.setText(meetingCommonIdValue.getValue());
                        break;
                    }
                }
            }
        }
        try {
            // With null init data there are no options, so a tap shows the "none" toast.
            ArrayList<MeetingCommonIdValue> values = data != null ? data.getValues() : null;
            // The listener captures values and vo from this bind call. Each rebind installs a new
            // listener tied to the row's current options.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (CollectionsUtil.isEmpty(values)) {
                        // With no options, a toast made from "暂无" plus the row name is shown
                        // instead of a dialog.
                        ToastUtil.show(mContext, "暂无" + vo.getName());
                        return;
                    }
                    // Labels are copied in option order, so dialog position i maps back to
                    // values.get(i) when reading the id.
                    String[] ss = new String[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        ss[i] = values.get(i).getValue();
                    }
                    ListDialog dialog = new ListDialog(mContext, ss);
                    dialog.setOnItemListener((parent, view, position, id) -> {
                        dialog.dismiss();
                        SelectCtrlData selectCtrlData = vo.getCreateData();
                        // A new SelectCtrlData made here is stored on the row so the pick is kept.
                        if (selectCtrlData == null) {
                            selectCtrlData = new SelectCtrlData();
                            vo.setCreateData(selectCtrlData);
                        }
                        // The stored value is the option's id, not its position. For example,
                        // tapping the second label stores values.get(1).getId().
                        selectCtrlData.setValue(values.get(position).getId());
                        tvValue.setText(ss[position]);
                    });
                    dialog.show();
                }
            });
        } catch (Exception e) {

        }

    }
}
