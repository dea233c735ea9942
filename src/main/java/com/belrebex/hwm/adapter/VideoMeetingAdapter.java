package com.belrebex.hwm.adapter;

import com.belrebex.hwm.R;
import com.belrebex.hwm.model.MeetingInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The meeting home screen's list: day, subject, time span, organiser and state of each meeting,
 * with a join button on every row.
 */
public class VideoMeetingAdapter extends BaseQuickAdapter<MeetingInfo, BaseViewHolder> {

    public VideoMeetingAdapter(List<MeetingInfo> data) {
        super(R.layout.item_video_meeting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingInfo item) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String timeSpan = timeFormat.format(new Date(item.getStartTime())) + "-"
                + timeFormat.format(new Date(item.getEndTime()));
        boolean inMeeting = item.isInMeeting();
        helper.setText(R.id.date_tv, item.getDate())
                .setText(R.id.week_tv, item.getWeek())
                .setText(R.id.subject_tv, item.getConfSubject())
                .setText(R.id.time_tv, timeSpan)
                .setText(R.id.creator_tv, item.getScheduserName())
                .setText(R.id.status_tv, inMeeting ? R.string.video_meet_during : R.string.video_meet_wait_start)
                .setBackgroundRes(R.id.status_tv,
                        inMeeting ? R.drawable.video_meet_status_during_bg : R.drawable.video_meet_status_wait_bg)
                .addOnClickListener(R.id.join_tv);
    }
}
