/*
 * Shows a meeting's start and end times. When the item has no time data yet, bind creates a
 * default range and stores it back in the vo, so later reads see the same values. updateTime then
 * writes a date label with the weekday and a separate clock time for each end of the range.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MDTimeBeginEndHolder extends MDBaseHolder {

    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(com.belrebex.mail.R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    public MDTimeBeginEndHolder(@NonNull View itemView, Activity context) {
        super(itemView, context);
    }

    public void bind(CreateMeetingListVo<Void, TimeBeginEndCtrlData> vo) {
        TimeBeginEndCtrlData create = vo.getCreateData();
        // Default range: the begin time comes from TimeUtils.getDefaultRemindTime, and the end is
        // 7,200,000 ms later. For example, a begin of 10:00 gives an end of 12:00.
        if (create == null) {
            create = new TimeBeginEndCtrlData();
            vo.setCreateData(create);

            create.setBeginTime(TimeUtils.getDefaultRemindTime());
            // default duration of two hours
            create.setEndTime(create.getBeginTime() + 7200000L);

        }
        updateTime(create);
    }

    private void updateTime(TimeBeginEndCtrlData create) {
        String startTitle;
        String endTitle;
        // Both dates use formatSimpleDateDay2 when TimeUtils.equalsYear says they fall in the same
        // year, and formatToDay otherwise. Either way the start and end labels share one format.
        if (TimeUtils.equalsYear(create.getBeginTime(), create.getEndTime())) {
            startTitle = TimeUtils.formatSimpleDateDay2(create.getBeginTime());
            endTitle = TimeUtils.formatSimpleDateDay2(create.getEndTime());
        } else {
            startTitle = TimeUtils.formatToDay(create.getBeginTime());
            endTitle = TimeUtils.formatToDay(create.getEndTime());
        }

        String beginWeek = TimeUtil2.getWeekDay(create.getBeginTime());
        String endWeek = TimeUtil2.getWeekDay(create.getEndTime());
        // The weekday is added after a space, and the combined text is then placed into the start
        // and end label string resources.
        startTitle = startTitle + " " + beginWeek;
        endTitle = endTitle + " " + endWeek;
        startTimeTitleTv.setText(mContext.getString(R.string.start_time_label, startTitle));
        endTimeTitleTv.setText(mContext.getString(R.string.end_time_label, endTitle));

        // The clock times are set apart from the date labels, each from its own timestamp.
        String startTime = TimeUtils.formatMinutesSecond(create.getBeginTime());
        String endTime = TimeUtils.formatMinutesSecond(create.getEndTime());
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
    }
}
