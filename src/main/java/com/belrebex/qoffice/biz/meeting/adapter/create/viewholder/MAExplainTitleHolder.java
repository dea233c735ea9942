/*
 * Shows an explanatory row with a title. The item name goes into the title view and the init
 * data's default value into the description. Unlike the no-title variant, it writes both texts; it
 * holds no listener.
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

public class MAExplainTitleHolder extends MABaseHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public MAExplainTitleHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Both views are set on every bind, so no stale text survives recycling.
     */
    public void bind(CreateMeetingListVo<ExplainCtrlInit, Void> vo) {
        mTvTitle.setText(vo.getName());
        ExplainCtrlInit data = vo.getData();
        mTvDesc.setText(data.getDefaultValue());
    }
}
