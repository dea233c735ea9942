/*
 * A Dialog whose entire content is a CustomTimePicker, built in onCreate from the given Calendar
 * or, if none, from the current time. The picker reports confirm to this dialog. The dialog then
 * dismisses, writes the time into its calendar and passes the time, period and mode to the
 * listener. Methods that reach the picker do nothing until onCreate has built it.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.util.Calendar;

public class CustomTimeDialog extends Dialog implements CustomTimePicker.OnConfirmListener {

    /**
     * The caller's Calendar is kept as given and set to the confirmed time on each confirm.
     */
    private Calendar mCalendar;
    private CustomTimePicker mTimePicker;
    private OnTimeSelectedListener mListener;

    public CustomTimeDialog(Context context, OnTimeSelectedListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
    }

    public CustomTimeDialog(Context context, Calendar calendar, OnTimeSelectedListener listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        mCalendar = calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        init();
    }

    private void init() {
        mTimePicker = new CustomTimePicker(getContext(), mCalendar);
        mTimePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mTimePicker);
        // Confirm from the picker is routed to onConfirm below.
        mTimePicker.setPickerListener(this);

        // A view holds one click listener, so this replaces the picker's own cancel handler;
        // cancel dismisses the dialog instead of hiding the picker.
        mTimePicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CustomTimeDialog.this.dismiss();
            }
        });
    }

    /**
     * 设置时间
     *
     * @param time 时间戳
     * @param mode 上午下午为{@link OnTimeSelectedListener#MODE_TIME_PERIOD}
     */
    public void setSelectedTime(long time, int mode) {
        // No effect before onCreate, since mTimePicker is still null then.
        if (mTimePicker != null) {
            mTimePicker.setTime(time, mode);
        }
    }

    public void setTimePeriod(String timePeriod) {
        if(mTimePicker != null) {
            mTimePicker.setTimePeriod(timePeriod);
        }
    }

    @Override
    public void onConfirm(long timeInMillis, String timePeriod, int mode) {
        // Dismisses first, then stores the time and notifies the listener.
        dismiss();
        mCalendar.setTimeInMillis(timeInMillis);
        if (mListener != null) {
            mListener.onTimeSelected(timeInMillis, timePeriod, mode);
        }
    }

    @Override
    public void show() {
        super.show();
        // Makes the picker visible on every show, in case it was left hidden.
        if (mTimePicker != null) {
            mTimePicker.setVisibility(View.VISIBLE);
        }
    }

    public void setModeLayoutVisibility(int visibility) {
        if (mTimePicker != null) {
            mTimePicker.setModeLayoutVisibility(visibility);
        }
    }

    /**
     * The mode values match the picker's mMode. MORNING and AFTERNOON are the labels shown in the
     * period wheel and are compared with equals.
     */
    public interface OnTimeSelectedListener {
        int MODE_SPECIFIC_TIME = 0;
        int MODE_TIME_PERIOD = 1;

        String MORNING = "上午";
        String AFTERNOON = "下午";

        /**
         * 时间选择回掉
         *
         * @param timeInMillis 时间戳
         * @param mode         上午下午为{@link #MODE_TIME_PERIOD}
         * @param timePeriod   上午下午不为null
         */
        void onTimeSelected(long timeInMillis, String timePeriod, int mode);
    }
}
