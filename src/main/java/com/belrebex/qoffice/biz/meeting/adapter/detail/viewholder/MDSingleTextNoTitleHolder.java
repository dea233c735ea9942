/*
 * Like the single text holder, but the control's name goes into the tv_title view instead of a
 * separate name view. The value text still comes from the base holder's bind.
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

public class MDSingleTextNoTitleHolder extends MDTextBaseHolder{

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public MDSingleTextNoTitleHolder(@NonNull View itemView, Activity context) {
        super(itemView, context);
    }

    @Override
    public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> vo) {
        // The super call sets or clears the value text first; then the title gets the name.
        super.bind(vo);
        mTvTitle.setText(vo.getName());
    }
}
