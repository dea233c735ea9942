/*
 * Shows a single text control row. The base holder fills the value text from the create data, and
 * this subclass puts the control's name in its own name view.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MDSingleTextHolder extends MDTextBaseHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public MDSingleTextHolder(@NonNull View itemView, Activity context) {
        super(itemView, context);
    }

    @Override
    public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> vo) {
        // The super call runs first, so the value is set or cleared before the name is written.
        super.bind(vo);
        mTvName.setText(vo.getName());

    }
}
