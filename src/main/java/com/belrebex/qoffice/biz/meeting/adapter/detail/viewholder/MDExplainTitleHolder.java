/*
 * Shows an explanatory row of the meeting form: the title comes from the row's name and the
 * description from the default value of its ExplainCtrlInit payload, with no input or click
 * handling.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.ExplainCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MDExplainTitleHolder extends MDBaseHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public MDExplainTitleHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(CreateMeetingListVo<ExplainCtrlInit, Void> data) {
        mTvTitle.setText(data.getName());
        ExplainCtrlInit explainCtrlInit = data.getData();
        // The init payload is used without a null check, so any row bound here must carry one.
        mTvDesc.setText(explainCtrlInit.getDefaultValue());
    }
}
