/*
 * Text-input row with a name label and a required marker. The shared text handling runs first
 * through MATextBaseHolder.bind. The label is then set from the row name, and the marker is
 * visible only when the row is required.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MASingleTextHolder extends MATextBaseHolder {

    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_must)
    View mTvMust;

    public MASingleTextHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> listVo) {
        super.bind(listVo);
        mTvName.setText(listVo.getName());
        if (listVo.isRequired()) {
            mTvMust.setVisibility(View.VISIBLE);
        } else {
            mTvMust.setVisibility(View.GONE);
        }
    }
}
