/*
 * Shows an explanatory text row with no title. The init data's default value is written into the
 * description TextView; the row has no click handling and no create data.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.ExplainCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MAExplainNoTitleHolder extends MABaseHolder {
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public MAExplainNoTitleHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    public void bind(CreateMeetingListVo<ExplainCtrlInit, Void> vo) {
        ExplainCtrlInit data = vo.getData();
        // The data is read on every bind, so a recycled holder shows the text of its latest item.
        mTvDesc.setText(data.getDefaultValue());
    }
}
