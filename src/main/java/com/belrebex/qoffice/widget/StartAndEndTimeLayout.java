/*
 * Shows a start and an end time side by side and lets the user change them through picker dialogs,
 * keeping the two values in mBeginTime and mEndTime. A caller must call init first: it stores the
 * activity and the optional Predicate, and only then subscribes the click handlers. Tapping either
 * half opens a date-only picker when isWholeDay is set, otherwise a time picker. Each picked value
 * is offered to the Predicate together with the other bound, and the fields change only if it
 * accepts. Every accepted change, and each updateUI call, ends in updateBeginAndTime, which
 * redraws both halves from the fields.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.time.TimeUtils;

import java.util.concurrent.TimeUnit;

public class StartAndEndTimeLayout extends FrameLayout {
    LinearLayout startTimeLayout;
    TextView     startTimeTitleTv;
    TextView     startTimeTv;

    LinearLayout endTimeLayout;
    TextView     endTimeTitleTv;
    TextView     endTimeTv;

    private Activity mActivity;

    private long mBeginTime;
    private long mEndTime;

    /**
     * Set only through updateUI(boolean, long, long); it decides both the picker type and the
     * display format.
     */
    private boolean   isWholeDay;

    private int FLAG_BEGIN_DAY = 0;
    private int FLAG_END_DAY   = 1;

    /**
     * Veto on a proposed (begin, end) pair; null accepts everything.
     */
    private Predicate mPredicate;

    public StartAndEndTimeLayout(Context context) {
        super(context);
        initView();
    }

    public StartAndEndTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartAndEndTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StartAndEndTimeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Draws the initial range immediately; clicks are not handled until this has run.
     */
    public void init(Activity mActivity, long mBeginTime, long mEndTime, Predicate mPredicate) {
        this.mActivity = mActivity;
        this.mBeginTime = mBeginTime;
        this.mEndTime = mEndTime;
        this.mPredicate = mPredicate;
        updateBeginAndTime();
        initListener();
    }

    /**
     * Keeps the current isWholeDay mode, and the new range is not checked against the Predicate.
     */
    public void updateUI(long mBeginTime,long mEndTime){
        this.mBeginTime = mBeginTime;
        this.mEndTime = mEndTime;
        updateBeginAndTime();
    }

    public void updateUI(boolean isWholeDay,long mBeginTime, long mEndTime) {
        this.isWholeDay = isWholeDay;
        this.mBeginTime = mBeginTime;
        // A whole-day range with no usable end (0 or negative) is given an end on the same day as
        // the begin, via TimeUtils.theDayEnd.
        if (isWholeDay && mEndTime <= 0) {
            this.mEndTime = TimeUtils.theDayEnd(mBeginTime);   //全天事件
        } else {
            this.mEndTime = mEndTime;
        }
        updateBeginAndTime();
    }

    public interface Predicate {
        boolean accept(long beginTime, long endTime);
    }


    private void initListener() {
        // throttleFirst passes the first tap and drops others for 500 ms, so a double tap opens
        // one dialog.
        RxView.clicks(startTimeLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Before init, or if init got a null activity, taps are ignored.
            if (this.mActivity == null) {
                return;
            }

            if (isWholeDay) {  //日期选择
                showDateDialog(FLAG_BEGIN_DAY);
            } else {
                showBeginTimeDialog();
            }
        });


        RxView.clicks(endTimeLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (this.mActivity == null) {
                return;
            }

            if (isWholeDay) {  //日期选择
                showDateDialog(FLAG_END_DAY);
            } else {
                showEndTimeDialog();
            }
        });
    }



    private void showEndTimeDialog() {
        TimePickerDialog mDialog = new TimePickerDialog(mActivity, time -> {
            long timeMillis = TimeUtils.timeToMinute(time);

            // Only the end changes here; the begin stays as it is, even if the picked end is
            // earlier, unless the Predicate rejects the pair.
            if ((mPredicate != null && mPredicate.accept(mBeginTime, timeMillis)) || mPredicate == null) {
                mEndTime = timeMillis;
                updateBeginAndTime();
            }
        });

        mDialog.setOnDismissListener(dialog -> {
            // Restores the normal colors whether a time was picked or the dialog was cancelled.
            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
        });

        endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
        mDialog.show();
        mDialog.setSelectedTime(mEndTime);
    }

    private void showBeginTimeDialog() {
        TimePickerDialog mDialog = new TimePickerDialog(mActivity, time -> {
            long startTimeMillis = TimeUtils.timeToMinute(time);
            long endTimeMillis;
            // A start later than the current end pushes the end to start plus two hours (7,200,000
            // ms): with the end at 10:00, picking 11:00 gives 13:00. An earlier start keeps the
            // end.
            if (startTimeMillis > mEndTime) {
                endTimeMillis = startTimeMillis + 2 * 60L * 60L * 1000L;
            } else {
                endTimeMillis = mEndTime;
            }

            if ((mPredicate != null && mPredicate.accept(startTimeMillis, endTimeMillis)) || mPredicate == null) {
                mBeginTime = startTimeMillis;
                mEndTime = endTimeMillis;
                updateBeginAndTime();
            }
        });
        mDialog.setOnDismissListener(dialog -> {
            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
        });

        startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
        mDialog.show();
        mDialog.setSelectedTime(mBeginTime);
    }

    /**
     * Used in whole-day mode for either bound; flag chooses which one the picked day replaces, and
     * both halves are highlighted while the dialog is open.
     */
    private void showDateDialog(int flag) {
        TimePickerDialog dialog = new TimePickerDialog(mActivity, time -> {
            if (flag == FLAG_BEGIN_DAY) {
                // A new begin snaps to the start of the picked day and keeps the current end.
                long startTimeMillis = TimeUtils.theDayBeginning(time);
                long endTimeMillis = mEndTime;

                if ((mPredicate != null && mPredicate.accept(startTimeMillis, endTimeMillis)) || mPredicate == null) {
                    mBeginTime = startTimeMillis;
                    mEndTime = endTimeMillis;
                    updateBeginAndTime();
                }

            } else if (flag == FLAG_END_DAY) {
                long startTimeMillis = mBeginTime;
                // A new end snaps to the end of the picked day and keeps the begin.
                long endTimeMillis = TimeUtils.theDayEnd(time);
                if ((mPredicate != null && mPredicate.accept(startTimeMillis, endTimeMillis)) || mPredicate == null) {
                    mBeginTime = startTimeMillis;
                    mEndTime = endTimeMillis;
                    updateBeginAndTime();
                }
            }

        }, "yyyy-MM-dd");

        dialog.setOnDismissListener(dialog1 -> {
            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
        });

        startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
        endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

        dialog.show();
        // Both flags open on the begin day, even when editing the end.
        dialog.setSelectedTime(mBeginTime);
    }


    private void updateBeginAndTime() {
        String startDay;
        String endDay;
        // Dates in the same year use formatSimpleDateDay2, otherwise formatToDay, for both halves.
        if (TimeUtils.equalsYear(mBeginTime, mEndTime)) {
            startDay = TimeUtils.formatSimpleDateDay2(mBeginTime);
            endDay = TimeUtils.formatSimpleDateDay2(mEndTime);
        } else {
            startDay = TimeUtils.formatToDay(mBeginTime);
            endDay = TimeUtils.formatToDay(mEndTime);
        }

        String beginWeek = TimeUtil2.getWeekDay(mBeginTime);
        String endWeek = TimeUtil2.getWeekDay(mEndTime);

        String startTime;
        String endTime;
        // Whole day: the title shows only the weekday and the value shows the date. Otherwise the
        // title carries the date and weekday, and the value shows formatMinutesSecond's output.
        if (isWholeDay) {
            startTimeTitleTv.setText(getContext().getString(R.string.start_time_label, " " + beginWeek));
            endTimeTitleTv.setText(getContext().getString(R.string.end_time_label, " " + endWeek));

            startTime = startDay;
            endTime = endDay;
            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
        } else {
            startTimeTitleTv.setText(getContext().getString(R.string.start_time_label, startDay + " " + beginWeek));
            endTimeTitleTv.setText(getContext().getString(R.string.end_time_label, endDay + " " + endWeek));

            startTime = TimeUtils.formatMinutesSecond(mBeginTime);
            endTime = TimeUtils.formatMinutesSecond(mEndTime);
            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
        }
    }


    /**
     * Called by every constructor, so the child views exist before init, updateUI or onMeasure use
     * them.
     */
    private void initView() {
        inflate(getContext(), R.layout.start_end_time_item_layout, this);
        startTimeLayout = findViewById(R.id.start_time_layout);
        startTimeTitleTv = findViewById(R.id.start_time_title_tv);
        startTimeTv = findViewById(R.id.start_time_tv);

        endTimeLayout = findViewById(R.id.end_time_layout);
        endTimeTitleTv = findViewById(R.id.end_time_title_tv);
        endTimeTv = findViewById(R.id.end_time_tv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each half gets half the width plus 8dp, so the pair is 16dp wider than the measured
        // width; at 1080 px and 3x density that is 540 + 24 = 564 px each.
        int unitWidth = width / 2 + CommonUtils.dip2px(getContext(), 8);
        startTimeLayout.getLayoutParams().width = unitWidth;
        endTimeLayout.getLayoutParams().width = unitWidth;

        // The widths are written into the layout params before super.onMeasure, so this pass
        // measures the children with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }




}
