/*
 * Shows a start and an end time side by side and lets the user change either one through a single
 * shared CustomTimeDialog, in clock mode (type 0) or period mode (type 1). The constructor seeds
 * both sides from the current time, setData replaces them, and the dialog's selection listener
 * writes back beginTime, endTime, timeType and the period labels. Both click handlers set
 * isStartTime before opening the dialog, and the selection and dismiss listeners read it to know
 * which side to update or recolour. Callers read the result through the getters and may register a
 * MoreAction to be told of start picks.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.timepicker.CustomTimeDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间
 */

public class SelectTimeView extends LinearLayout {

    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(com.belrebex.uban.R.id.start_time_view)
    TextView startTimeView;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(com.belrebex.uban.R.id.end_time_view)
    TextView endTimeView;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    private Context mContext;
    private CustomTimeDialog customTimeDialog;
    private boolean isEdit;
    private MoreAction moreAction;
    /**
     * 0 shows clock text and any other value shows the period label (see
     * setTimeView(boolean,long)); it starts at 1.
     */
    private int timeType;
    /**
     * Period labels of each side; getTimeQuantum turns a day plus one of these labels into a
     * begin/end range.
     */
    private String mBeginCustomTime,mEndCustomTime;
    private long beginTime,endTime;
    /**
     * Which side the dialog is editing; the click handlers set it, and the selection and dismiss
     * listeners read it.
     */
    private boolean isStartTime;
    public SelectTimeView(Context context) {
        this(context,null);
    }

    public SelectTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeType = 1;
        isStartTime = true;
        mContext = context;
        LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.select_time_view,this);
        ButterKnife.bind(this);
        // The context is cast to Activity, so this view can only be built with an Activity
        // context. Each half is half the screen width plus 8dp in pixels, e.g. 540 + 24 = 564px on
        // a 1080px-wide screen where 8dp is 24px.
        int width = CommonUtils.getScreenWidth((Activity) context)/2 + CommonUtils.dip2px(context,8);
        startTimeLayout.getLayoutParams().width = width;
        endTimeLayout.getLayoutParams().width = width;

        long currentTimeMillis = System.currentTimeMillis();

        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTime(new Date(currentTimeMillis));

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 choose the first label and 12–23 the second; both sides start with the same
        // label.
        if (hour < 12){
            mBeginCustomTime = "上午";
        }else{
            mBeginCustomTime = "下午";
        }
        mEndCustomTime = mBeginCustomTime;

        String[] time = getTime(currentTimeMillis);
        // Index 0 is the begin and index 1 the end of the period that contains now.
        long[] temp = TeamScheduleUtil.getTimeQuantum(currentTimeMillis,mBeginCustomTime);
        beginTime = temp[0];
        endTime = temp[1];

        setTimeView(true,time[0],mBeginCustomTime);
        // The end's date is formatted from endTime itself rather than reusing today's date.
        time = getTime(endTime);
        setTimeView(false,time[0],mEndCustomTime);
        // The dialog must exist before the listeners below are attached to it, or
        // setOnDismissListener would run on a null field.
        initTimeDialog();


        startTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.workbench_assistantview_begintime_click);
                isStartTime = true;
                customTimeDialog.show();
                // Only the start picker shows the mode switch, and its period choice is preset
                // only while in period mode.
                customTimeDialog.setModeLayoutVisibility(VISIBLE);
                customTimeDialog.setSelectedTime(beginTime,timeType);

                if (timeType == 1) {
                    customTimeDialog.setTimePeriod(mBeginCustomTime);
                }

                // The highlight stays until the dismiss listener below restores the normal
                // colours.
                startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                startTimeView.setTextColor(getResources().getColor(R.color.c_brand));
            }
        });


        endTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.workbench_assistantview_endtime_click);
                isStartTime = false;
                customTimeDialog.show();
                customTimeDialog.setModeLayoutVisibility(GONE);
                customTimeDialog.setSelectedTime(endTime,timeType);
                endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
                endTimeView.setTextColor(getResources().getColor(R.color.c_brand));
            }
        });

        customTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the side flagged when the dialog was opened is restored.
                if (isStartTime){
                    startTimeTitleTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    startTimeView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                }else{
                    endTimeTitleTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    endTimeView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                }
            }
        });

    }


    public void setEditMode(boolean isEditMode){
        isEdit = isEditMode;
    }

    public void setData(long start,long end,int timeType){
        beginTime  = start;
        endTime = end;
        // Maps the caller's type onto this view's two values: e.g. 2 becomes 1, while 0 and 1 both
        // become 0.
        this.timeType = timeType > 1 ? 1 : 0;
        // Only the start label is recomputed; mEndCustomTime keeps its previous value.
        mBeginCustomTime = TeamScheduleUtil.calcuteTimePeriod(beginTime);
        setTimeView(true,beginTime);
        setTimeView(false,endTime);
    }

    private void initTimeDialog() {

        customTimeDialog = new CustomTimeDialog(mContext, new CustomTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(long time, String timePeriod, int mode) {
                String[] timeStr;
                // Clock mode: the picked time is used as it is.
                if(mode == 0){



                    if (timeType == mode){
                        if (isStartTime){
                            // A start later than the current end pushes the end forward instead of
                            // being refused.
                            if (time > endTime){
                                beginTime = time;
                                // end defaults to two hours after the start
                                endTime = time + 7200000L;
                                String[] timeTemp = getTime(endTime);
                                setTimeView(false,timeTemp[0],timeTemp[1]);
                                timeStr = getTime(time);
                                setTimeView(true,timeStr[0],timeStr[1]);
                            }else{
                                beginTime = time;
                                timeStr = getTime(time);
                                setTimeView(isStartTime,timeStr[0],timeStr[1]);
                            }
                        }else{
                            // An end before the start is refused with a toast; the early return
                            // also skips the timeType update and the callback below.
                            if (time < beginTime){
                                ToastUtil.show(mContext,mContext.getString(R.string.end_time_smaller));
                                return;
                            }
                            endTime = time;
                            timeStr = getTime(time);
                            setTimeView(isStartTime,timeStr[0],timeStr[1]);
                        }
                    }else{
                        // On a change of mode the picked time becomes beginTime and the dialog is
                        // moved to endTime in the new mode; when picking the start, the end is
                        // reset to two hours later.
                        beginTime = time;
                        timeStr = getTime(beginTime);
                        customTimeDialog.setSelectedTime(endTime,mode);
                        setTimeView(isStartTime,timeStr[0],timeStr[1]);
                        if (isStartTime){
                            // 7200000 ms = 2 × 60 × 60 × 1000, i.e. two hours.
                            endTime = time + 7200000L;
                            String[] timeTemp = getTime(endTime);
                            setTimeView(false,timeTemp[0],timeTemp[1]);
                        }
                    }

                }else {
                    // Period mode, start side: both sides take the picked day and period, and the
                    // range from getTimeQuantum sets both bounds.
                    if (isStartTime){
                        String[] temp = getTime(time);
                        setTimeView(true,temp[0],timePeriod);
                        setTimeView(false,temp[0],timePeriod);
                        mBeginCustomTime = timePeriod;
                        long[] time1 = TeamScheduleUtil.getTimeQuantum(time,timePeriod);
                        beginTime = time1[0];
                        endTime = time1[1];
                    }else{
                        long[] timeTemp = TeamScheduleUtil.getTimeQuantum(time,timePeriod);
                        // The period's end is compared with beginTime; a failure only shows a
                        // toast and does not return, so timeType still takes the new mode.
                        if (timeTemp[1] < beginTime){
                            ToastUtil.show(mContext,mContext.getString(R.string.end_time_smaller));
                        }else{
                            mEndCustomTime = timePeriod;
                            endTime = timeTemp[1];
                            timeStr = getTime(time);
                            setTimeView(isStartTime,timeStr[0],timePeriod);
                        }

                    }
                }
                // Reached on every path except the clock-mode refusal; the callback gets the raw
                // picked time rather than the range-adjusted beginTime, and fires only for the
                // start side.
                timeType = mode;
                if (isStartTime && moreAction != null){
                    moreAction.onStartTimeSelect(time,timeType);
                }

            }
        });
    }

    public int getTimeType(){
        return timeType;
    }


    /**
     * Both label resources take the date text as their format argument; the second view gets clock
     * text or a period label.
     */
    private void setTimeView(boolean isStartTime,String strDay,String strTime){
        if (isStartTime){
            startTimeTitleTv.setText(mContext.getString(R.string.start_time_label,strDay));
            startTimeView.setText(strTime);
        }else{
            endTimeTitleTv.setText(mContext.getString(R.string.end_time_label,strDay));
            endTimeView.setText(strTime);
        }
    }


    /**
     * In half-day mode the clock text is replaced by the period name. The overload above wraps
     * the date in the start or end label, once.
     */
    private void setTimeView(boolean isStartTime,long time){
        // Index 1 or 2 of getTime's result is chosen by timeType.
        String[] strings = getTime(time);
        setTimeView(isStartTime, strings[0], timeType == 0 ? strings[1] : strings[2]);
    }


    /**
     * Returns three strings: [0] the date with its weekday, [1] the time-of-day text, [2] the
     * period label from calcuteTimePeriod.
     */
    private String[] getTime(long time){
        String s1 = TimeUtils.formatSimpleDateDay2(time) + " " + TimeUtil2.getWeekDay(time);
        String s2 = TimeUtils.formatMinutesSecond(time);
        String s3 = TeamScheduleUtil.calcuteTimePeriod(time);
        return new String[]{s1,s2,s3};
    }

    /**
     * Start period label as last set by the constructor, setData or a period-mode start pick.
     */
    public String getmBeginCustomTime() {
        return mBeginCustomTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }


    /**
     * Optional; while null, start picks are not reported.
     */
    public void setMoreAction(MoreAction action){
        moreAction = action;
    }



    /**
     * Receives the picked start time and the mode it was picked in.
     */
    public interface MoreAction{
        void onStartTimeSelect(long time,int timeType);
    }

}
