/*
 * A dialog whose whole content is a DateAndCustomPicker, built in onCreate from the stored
 * calendar (now, if none was given), the custom string list and the preselected string. The dialog
 * registers itself as the picker's confirm listener. On confirm it dismisses, writes the chosen
 * time into its calendar and passes the time and string to its OnTimeSelectedListener. The
 * picker's cancel button is rewired to dismiss. setMainColor needs the picker, so it works only
 * once onCreate has run.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.util.Calendar;
import java.util.List;

public class DateAndCustomDialog extends Dialog implements
        DateAndCustomPicker.OnConfirmListener {

    /**
     * Null until onCreate creates it, which the Dialog runs on the first show.
     */
    private DateAndCustomPicker mTimePicker;
    /**
     * When passed to the five-argument constructor, this is the caller's own Calendar object, and
     * onConfirm overwrites its time.
     */
    private Calendar mCalendar;
    private OnTimeSelectedListener mListener;
    private List<String> mCustomList;
    private String mCustomSelected;

    public DateAndCustomDialog(Context context, List<String> customList, OnTimeSelectedListener listener) {
        super(context, R.style.share_dialog);
        this.mListener = listener;
        this.mCustomList = customList;
    }

    public DateAndCustomDialog(Context context, List<String> customList, String customSelected, OnTimeSelectedListener listener) {
        super(context, R.style.share_dialog);
        this.mListener = listener;
        this.mCustomList = customList;
        this.mCustomSelected = customSelected;
    }

    public DateAndCustomDialog(Context context, Calendar calendar, List<String> customList, String customSelected, OnTimeSelectedListener listener) {
        super(context, R.style.share_dialog);
        this.mListener = listener;
        this.mCalendar = calendar;
        this.mCustomList = customList;
        this.mCustomSelected = customSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the dialog opens and lets the window resize for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        init();
    }

    private void init(){
        mTimePicker = new DateAndCustomPicker(getContext(), mCalendar, mCustomList, mCustomSelected);
        mTimePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mTimePicker);
        mTimePicker.setPickerListener(this);
        // Replaces the listener the picker bound to btnCancel, which would only hide the picker,
        // so that cancel closes the whole dialog.
        mTimePicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onConfirm(long time, String customSelected) {
        dismiss();
        // Only a confirm updates the calendar; dismissing with cancel leaves it as it was.
        mCalendar.setTimeInMillis(time);
        if (mListener != null) {
            mListener.onTimeSelected(time, customSelected);
        }
    }

    @Override
    public void show() {
        super.show();
        // Brings the picker back in case it was made gone earlier.
        if (mTimePicker != null) {
            mTimePicker.setVisibility(View.VISIBLE);
        }
    }

    public void setMainColor(String color) {
        if (mTimePicker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        if (!TextUtils.isEmpty(color)) {
            // An unparsable string makes Color.parseColor throw; the exception is dropped and the
            // colors stay unchanged.
            try {
                int colorInt = Color.parseColor(color);
                mTimePicker.setMainColor(colorInt);
            } catch (Exception e) {
            }
        }
    }

    public void setMainColor(@ColorInt int color) {
        if (mTimePicker == null) {
            throw new RuntimeException("use this method after the method show()");
        }
        mTimePicker.setMainColor(color);
    }

    /**
     * time comes from the picker's confirm with hour and minute passed as zero; customSelected may
     * be null when the list was empty.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(long time, String customSelected);
    }
}
