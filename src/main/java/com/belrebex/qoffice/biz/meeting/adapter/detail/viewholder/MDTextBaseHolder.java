package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.protocol.meetinginvite.TextCtrlData;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

/**
 * Base holder for text rows, filling tvValue from the item's create data.
 */
public class MDTextBaseHolder extends MDBaseHolder {
        @BindView(R.id.tv_value)
        TextView tvValue;

        public MDTextBaseHolder(@NonNull View itemView, Activity context) {
            super(itemView, context);
        }


        public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> vo) {

            TextCtrlData textCtrlData = vo.getCreateData();
            // With no create data the text is cleared. A recycled view therefore does not keep the
            // value from an earlier item.
            if (textCtrlData != null) {
                tvValue.setText(textCtrlData.getValue());
            } else {
                tvValue.setText(null);
            }
        }
}
