/*
 * Shows the title and required marker of an external-department row through the base holder's
 * setTitle and setRequired; the raw CreateMeetingListVo accepts any payload types.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

public class MDSelectExtDeptHolder extends MDBaseHolder {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    /**
     * tv_must here resolves through the imported uban R, while the title id is named with the hwm
     * R class explicitly.
     */
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public MDSelectExtDeptHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(CreateMeetingListVo data) {
        setTitle(data, tvTitle);
        setRequired(data, tvMust);
    }
}
