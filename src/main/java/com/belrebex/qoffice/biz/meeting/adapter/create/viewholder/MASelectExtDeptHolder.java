/*
 * Display-only row for an external-department field. bind sets only the title and the required
 * marker and installs no click listener. It takes the raw CreateMeetingListVo because it reads no
 * typed data from it.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MASelectExtDeptHolder extends MABaseHolder {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public MASelectExtDeptHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
    }

    public void bind(CreateMeetingListVo listVo) {
        setTitle(listVo, tvTitle);
        setRequired(listVo, tvMust);
    }
}
