/*
 * Shows a two-state row: the title comes from the vo's name, and the value text is one of a pair
 * of strings. When vo.isShow() is true the first string is shown, otherwise the second.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MDSwitchHolder extends MDBaseHolder {

    @BindView(com.belrebex.uban.R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_title)
    TextView mTvTitle;



    public MDSwitchHolder(@NonNull View itemView, Activity context) {
        super(itemView, context);

    }


    public void bind(CreateMeetingListVo<Pair<String, String>, Void> vo) {
        mTvTitle.setText(vo.getName());
        // getData must return a pair; a null pair ends in a NullPointerException when either
        // string is read.
        Pair<String, String> pairData = vo.getData();
        if (vo.isShow()) {
            mTvValue.setText(pairData.first);
        } else {
            mTvValue.setText(pairData.second);
        }
    }
}
