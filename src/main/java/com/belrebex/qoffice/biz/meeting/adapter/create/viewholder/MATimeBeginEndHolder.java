/*
 * Shows and edits a meeting's begin and end time in one list row. bind fills in defaults when
 * either time is missing, draws both times, and gives each half a time picker dialog. Both pickers
 * write straight into the object returned by vo.getCreateData(), which bind always sets before any
 * click can happen. Begin-time changes are also reported to the CreateOptListener when one was
 * given. Every accepted change ends with updateTime, which redraws all four text views from the
 * stored times.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.meetinginvite.TimeBeginEndCtrlData;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

public class MATimeBeginEndHolder extends MABaseHolder {
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(com.belrebex.mail.R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;

    /**
     * This may be null; every use checks it first.
     */
    CreateOptListener mOptListener;

    public MATimeBeginEndHolder(@NonNull View itemView, Context context, CreateOptListener optListener) {
        super(itemView, context);
        this.mOptListener = optListener;
        // Each half is half the screen width plus 8dp in pixels; on a 1080px-wide screen that is
        // 540px plus the 8dp, so the two halves together are slightly wider than the screen.
        int width = CommonUtils.getScreenWidth(context) / 2 + CommonUtils.dip2px(context, 8);
        startTimeLayout.getLayoutParams().width = width;
        endTimeLayout.getLayoutParams().width = width;
    }

    public void bind(final CreateMeetingListVo<Void, TimeBeginEndCtrlData> vo) {
        TimeBeginEndCtrlData timeBeginEndCtrlData = vo.getCreateData();
        // A zero in either time counts as unset, and the whole object is then replaced, so a valid
        // time in the other field is discarded too.
        if (timeBeginEndCtrlData == null || timeBeginEndCtrlData.getBeginTime() == 0 || timeBeginEndCtrlData.getEndTime()==0){
            timeBeginEndCtrlData = new TimeBeginEndCtrlData();
            vo.setCreateData(timeBeginEndCtrlData);

            // The listener is told only the default begin time, not the default end.
            timeBeginEndCtrlData.setBeginTime(TimeUtils.getDefaultRemindTime());
            if (mOptListener!=null){
                mOptListener.setBeginTime(timeBeginEndCtrlData.getBeginTime());
            }
            // The default end is two hours after begin: 60*60*2*1000 = 7,200,000 ms.
            timeBeginEndCtrlData.setEndTime(timeBeginEndCtrlData.getBeginTime()+60*60*2*1000);
        }
        updateTime(timeBeginEndCtrlData);
        startTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                TimePickerDialog dialog = new TimePickerDialog(mContext, s -> {
                    // timeToMinute turns the picker's string into a millisecond time. A time that
                    // isOverdueRealTime flags only shows a toast and leaves the stored data
                    // unchanged.
                    long time = TimeUtils.timeToMinute(s);
                    if (TimeUtil2.isOverdueRealTime(time)) {
                        ToastUtil.show(mContext, R.string.begin_time_overdue);
                    } else {
                        vo.getCreateData().setBeginTime(time);
                        if (mOptListener!=null){
                            mOptListener.setBeginTime(time);
                        }
                        // If the new begin is later than the current end, the end moves to begin +
                        // 7,200,000 ms, the same two-hour gap as the default. An end at or after
                        // the new begin is kept.
                        if (vo.getCreateData().getBeginTime() > vo.getCreateData().getEndTime()) {
                            vo.getCreateData().setEndTime(time + 7200000L);
                        }
                        updateTime(vo.getCreateData());
                    }

                });
                // This resets the colours whenever the dialog closes, whether or not a time was
                // accepted, undoing the brand highlight set just below.
                dialog.setOnDismissListener(di -> {
                    startTimeTitleTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    startTimeTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                });
                startTimeTitleTv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                startTimeTv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                dialog.show();
                // This preselects the stored begin time and is called after show().
                dialog.setSelectedTime(vo.getCreateData().getBeginTime());
            }
        });

        endTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                TimePickerDialog dialog = new TimePickerDialog(mContext, s -> {
                    long time = TimeUtils.timeToMinute(s);
                    if (TimeUtil2.isOverdueRealTime(time)) {
                        ToastUtil.show(mContext, R.string.end_time_overdue);
                    } else if (time < vo.getCreateData().getBeginTime()) {
                        ToastUtil.show(mContext, R.string.end_time_smaller);
                    } else {
                        // The string is converted again here, which gives the same value as time.
                        vo.getCreateData().setEndTime(TimeUtils.timeToMinute(s));
                        updateTime(vo.getCreateData());
                    }
                });
                dialog.setOnDismissListener(di -> {
                    endTimeTitleTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    endTimeTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                });
                endTimeTitleTv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                endTimeTv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
                dialog.show();
                dialog.setSelectedTime(vo.getCreateData().getEndTime());
            }
        });


    }

    /**
     * The short day format is used when begin and end fall in the same year, and the fuller
     * formatToDay format otherwise. Each date gets its weekday appended and goes into the title
     * label. The formatMinutesSecond value goes into the time text view.
     */
    final void updateTime(TimeBeginEndCtrlData timeBeginEndCtrlData){
        boolean sameYear = TimeUtils.equalsYear(timeBeginEndCtrlData.getBeginTime(), timeBeginEndCtrlData.getEndTime());
        String startTime;
        String endTime;
        if (sameYear) {
            startTime = TimeUtils.formatSimpleDateDay2(timeBeginEndCtrlData.getBeginTime());
            endTime = TimeUtils.formatSimpleDateDay2(timeBeginEndCtrlData.getEndTime());
        } else {
            startTime = TimeUtils.formatToDay(timeBeginEndCtrlData.getBeginTime());
            endTime = TimeUtils.formatToDay(timeBeginEndCtrlData.getEndTime());
        }
        String beginTimeWeek = TimeUtil2.getWeekDay(timeBeginEndCtrlData.getBeginTime());
        String endTimeWeek = TimeUtil2.getWeekDay(timeBeginEndCtrlData.getEndTime());
        startTimeTitleTv.setText(mContext.getString(R.string.start_time_label, startTime + " " + beginTimeWeek));
        endTimeTitleTv.setText(mContext.getString(R.string.end_time_label, endTime + " " + endTimeWeek));
        String mStartTime = TimeUtils.formatMinutesSecond(timeBeginEndCtrlData.getBeginTime());
        String mEndTime = TimeUtils.formatMinutesSecond(timeBeginEndCtrlData.getEndTime());

        startTimeTv.setText(mStartTime);
        endTimeTv.setText(mEndTime);

    }


}
