/*
 * Shows a read-only explanatory text row with no title.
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

/**
 * <p>详情无标题展示
 */
public class MDExplainNoTitleHolder extends MDBaseHolder {

    @BindView(R.id.tv_desc) TextView mTvDesc;

    public MDExplainNoTitleHolder(@NonNull View itemView, Activity mContext) {
        super(itemView, mContext);
    }

    public void bind(CreateMeetingListVo<ExplainCtrlInit, Void> vo) {
        ExplainCtrlInit data = vo.getData();
        // Only the init data's default value is displayed; the row's name and create data are not
        // read.
        mTvDesc.setText(data.getDefaultValue());
    }
}
