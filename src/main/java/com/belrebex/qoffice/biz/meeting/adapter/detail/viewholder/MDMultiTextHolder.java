/*
 * Binds a multi-line text row: the shared text handling of MDTextBaseHolder runs first, then this
 * holder sets its own title from the row name.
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

public class MDMultiTextHolder extends MDTextBaseHolder {

    /**
     * Attached by MDMultiTextHolder_ViewBinding, which runs the base binding before it looks up
     * this view.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public MDMultiTextHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    @Override
    public void bind(CreateMeetingListVo<TextCtrlInit, TextCtrlData> data) {
        super.bind(data);
        tvTitle.setText(data.getName());
    }
}
