/*
 * Displays the meeting-minutes row of a meeting detail and routes taps on it. bind picks one of
 * three states from the MeetInviteVo: existing minutes seen by an included user show a status
 * label, a caller allowed to add minutes sees an add prompt, and otherwise the row is hidden. The
 * click listener re-reads the minutes at tap time and opens either the minutes detail screen or
 * the add-minutes screen.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetMinutesDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.uban.R;

public class MDMinutesHolder extends MDBaseHolder {

    @BindView(R.id.minutes_title_tv)
    TextView minutesTitleTv;

    @BindView(R.id.minutes_statue_tv)
    TextView minutesStatueTv;

    @BindView(R.id.minutes_arrow_iv)
    FontIcon minutesArrowIv;

    @BindView(R.id.minutes_layout)
    RelativeLayout minutesLayout;

    public MDMinutesHolder(@NonNull View itemView, Activity activity) {
        super(itemView, activity);
    }

    public void bind(final MeetInviteVo meetInviteVo) {
        MeetingMinutesVo minutesVo = meetInviteVo.getMinutes();
        // The includeMe check applies only to what is displayed; in the click handler below, a
        // non-empty minutes object alone is enough to open the detail screen.
        if (minutesVo != null && !minutesVo.isEmpty() && meetInviteVo.includeMe()) {
            minutesLayout.setVisibility(View.VISIBLE);
            minutesTitleTv.setText(R.string.meet_minutes);
            minutesStatueTv.setVisibility(View.VISIBLE);

        } else if (meetInviteVo.hasMinutesOp()) {
            minutesLayout.setVisibility(View.VISIBLE);
            minutesTitleTv.setText(R.string.meet_minutes_add);
            minutesStatueTv.setVisibility(View.GONE);
        } else {
            minutesLayout.setVisibility(View.GONE);
        }

        // The listener is set on every bind and replaces any from an earlier row; when neither
        // branch applies, a tap does nothing.
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MeetingMinutesVo minutesVo = meetInviteVo.getMinutes();
                if (minutesVo != null && !minutesVo.isEmpty()) {
                    MeetMinutesDetailActivity.startActivity(mContext, meetInviteVo, 1003);
                } else if (meetInviteVo.hasMinutesOp()) {
                    Navigator.getInstance().navigateToAddMeetMinutes(mContext, meetInviteVo.getMeetingId(), 1002);
                }
            }
        });
    }
}
