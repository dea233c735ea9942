/*
 * Shows a dialog holding one picker view, chosen from the format string, and turns the user's pick
 * into a callback. The constructors only store the listener, format, start calendar and optional
 * year bounds. onCreate fills a missing calendar with the current time and then calls init, which
 * builds the picker, sets it as the content view and registers this dialog as its ITimePicker, so
 * confirmations arrive in onTimeSelectChanged. That method dismisses the dialog, stores the millis
 * in mCalendar and reports either raw millis or a formatted string. setSelectedTime, setMainColor
 * and show forward to whichever picker init created, so they reach no picker before onCreate has
 * run.
 */
package com.belrebex.base.core.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间选择控件
 */
public class TimePickerDialog extends Dialog implements ITimePicker {
    /**
     * init matches the trimmed format against FORMAT_yyyy_MM_dd, FORMAT_yyyy_MM, FORMAT_yyyy,
     * FORMAT_HH_mm and FORMAT_MM_dd. This value, like any unmatched, null or empty format, falls
     * through to the full TimePicker.
     */
    public static final String FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_yyyy_MM = "yyyy-MM";
    public static final String FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static final String FORMAT_HH_mm = "HH:mm";
    public static final String FORMAT_yyyy = "yyyy";
    public static final String FORMAT_MM_dd = "MM-dd";

    /**
     * Read only in onTimeSelectChanged. STYLE_USE_OBLIQUE_LINE turns dashes in the format into
     * slashes, and any other value keeps the format unchanged.
     */
    public static final int STYLE_USE_SHORT_LINE = 1;
    public static final int STYLE_USE_OBLIQUE_LINE = 2;
    private int mStyle = STYLE_USE_OBLIQUE_LINE;

    /**
     * Only one listener is notified: when mListener2 is set it gets raw millis and mListener is
     * skipped.
     */
    private onTimeSelectedInterface mListener;
    private onTimeSelectedInterface2 mListener2;
    /**
     * Stays at the date-time default when a constructor takes no format, which selects the
     * TimePicker branch in init.
     */
    private String format = FORMAT_yyyy_MM_dd_HH_mm;
    /**
     * Null until onCreate unless a constructor supplies it. It holds the start time and is
     * overwritten with each confirmed time.
     */
    private Calendar mCalendar;

    /**
     * Zero means no bound. Both bounds are used only by the yyyy-MM-dd branch, and only when both
     * are positive.
     */
    private int mMinYear = 0;
    private int mMaxYear = 0;

    /**
     * init assigns exactly one of these picker fields. The protected ones are read by the
     * delete-button subclass.
     */
    protected TimePicker timePicker;
    private yyyyPicker yyyyPicker;
    private yyyyMMPicker yyyyMMPicker;
    protected yyyyMMddPicker yyyyMMddPicker;
    private MMddPicker MMddPicker;
    protected HHmmPicker HHmmPicker;

    /**
     * Here the format only selects the picker, since mListener2 receives millis and no formatted
     * string is built.
     */
    public TimePickerDialog(Context context, onTimeSelectedInterface2 listener, String format) {
        super(context, R.style.share_dialog);
        this.mListener2 = listener;
        this.format = format;
    }

    public TimePickerDialog(Context context, onTimeSelectedInterface listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
    }

    public TimePickerDialog(Context context,String format, onTimeSelectedInterface listener) {
        super(context, R.style.share_dialog);
        mListener = listener;
        this.format = format;
    }

    public TimePickerDialog(Context context,String format, onTimeSelectedInterface listener,Calendar calendar) {
        super(context, R.style.share_dialog);
        mListener = listener;
        this.format = format;
        mCalendar = calendar;
    }
    /**
     * The bounds are ignored unless the format is yyyy-MM-dd and both are above zero. For example,
     * minYear 1 with maxYear 0 falls back to the unbounded picker.
     */
    public TimePickerDialog(Context context,String format, onTimeSelectedInterface listener,Calendar calendar,int minYear,int maxYear) {
        super(context, R.style.share_dialog);
        mListener = listener;
        this.format = format;
        mCalendar = calendar;
        mMinYear = minYear;
        mMaxYear = maxYear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // init and onTimeSelectChanged read mCalendar without null checks, so a missing start
        // calendar becomes the current time first.
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        init();
    }

    protected void init() {
        // The format is trimmed, so " yyyy-MM-dd " still matches. A null format counts as empty
        // and skips every branch down to TimePicker.
        if (!TextUtils.isEmpty(format) && FORMAT_yyyy_MM_dd.equals(format.trim())) {
            if(mMaxYear>0&&mMinYear>0){
                yyyyMMddPicker = new yyyyMMddPicker(getContext(), mCalendar,mMinYear,mMaxYear);
            }else {
                yyyyMMddPicker = new yyyyMMddPicker(getContext(), mCalendar);
            }

            yyyyMMddPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(yyyyMMddPicker);
            yyyyMMddPicker.setPickerListener(this);
            // Overwrites any cancel handler the picker set on its own btnCancel. For example,
            // yyyyMMPicker would otherwise only hide itself, and here the whole dialog is
            // dismissed instead.
            yyyyMMddPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        } else if (!TextUtils.isEmpty(format) && FORMAT_yyyy_MM.equals(format.trim())) {
            yyyyMMPicker = new yyyyMMPicker(getContext(), mCalendar);
            yyyyMMPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(yyyyMMPicker);
            yyyyMMPicker.setPickerListener(this);
            yyyyMMPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        }else if (!TextUtils.isEmpty(format) && FORMAT_yyyy.equals(format.trim())) {
            yyyyPicker = new yyyyPicker(getContext(), mCalendar);
            yyyyPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(yyyyPicker);
            yyyyPicker.setPickerListener(this);
            yyyyPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        }else if (!TextUtils.isEmpty(format) && FORMAT_HH_mm.equals(format.trim())) {
            HHmmPicker = new HHmmPicker(getContext(), mCalendar);
            HHmmPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(HHmmPicker);
            HHmmPicker.setPickerListener(this);
            HHmmPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        } else if (!TextUtils.isEmpty(format) && FORMAT_MM_dd.equals(format.trim())) {
            MMddPicker = new MMddPicker(getContext(), mCalendar);
            MMddPicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(MMddPicker);
            MMddPicker.setPickerListener(this);
            MMddPicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        } else {
            timePicker = new TimePicker(getContext());
            timePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(timePicker);
            // TimePicker is fed field by field. The month passed on the next line is Calendar's
            // zero-based value.
            timePicker.setYear(mCalendar.get(Calendar.YEAR));
            timePicker.setDate(mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(mCalendar.get(Calendar.MINUTE));
            timePicker.setCheckValid(false);
            timePicker.setPickerListener(this);
            timePicker.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Does nothing before init has built a picker. It also leaves mCalendar untouched, so
     * getTimeInMillis keeps returning the earlier value until the user confirms.
     */
    public void setSelectedTime(long time) {
        if(yyyyMMddPicker != null) {
            yyyyMMddPicker.setTime(time);
            return;
        }

        if(timePicker != null) {
            timePicker.setTime(time);
            return;
        }

        if(yyyyMMPicker != null) {
            yyyyMMPicker.setTime(time);
            return;
        }

        if(yyyyPicker != null) {
            yyyyPicker.setTime(time);
            return;
        }
        if(HHmmPicker != null) {
            HHmmPicker.setTime(time);
            return;
        }
        if(MMddPicker != null) {
            MMddPicker.setTime(time);
            return;
        }
    }

    /**
     * Called by the picker on confirm. The dialog is dismissed before any listener runs. As an
     * example, format "yyyy-MM-dd" with the default oblique style gives pattern "yyyy/MM/dd",
     * while STYLE_USE_SHORT_LINE keeps "yyyy-MM-dd". SimpleDateFormat uses the default locale and
     * time zone.
     */
    @Override
    public void onTimeSelectChanged(long timeMillis) {
        dismiss();
        mCalendar.setTimeInMillis(timeMillis);
        if(mListener2!=null){
            mListener2.onTimeSelected(timeMillis);
        }else {
            if (mListener != null) {
                // If building the pattern or formatting throws, for example on a null format, str
                // stays "" and that empty string is still delivered.
                String str = "";
                try {
                    String pattern;
                    if (mStyle == STYLE_USE_OBLIQUE_LINE) {
                        pattern = format.replace("-", "/");
                    } else {
                        pattern = format;
                    }
                    str = new SimpleDateFormat(pattern).format(mCalendar.getTime());
                } catch (Exception e) {

                }
                mListener.onTimeSelected(str);
            }
        }
    }

    /**
     * Needs mCalendar set, either from a constructor calendar or by onCreate. It returns the start
     * time until a selection replaces it.
     */
    public long getTimeInMillis(){
        return mCalendar.getTimeInMillis();
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so the picker exists by the next lines. Setting
        // VISIBLE undoes any earlier hiding of the picker view.
        super.show();
        if(yyyyMMddPicker != null) yyyyMMddPicker.setVisibility(View.VISIBLE);
        if(timePicker !=null ) timePicker.setVisibility(View.VISIBLE);
        if(yyyyMMPicker !=null ) yyyyMMPicker.setVisibility(View.VISIBLE);
        if(yyyyPicker !=null ) yyyyPicker.setVisibility(View.VISIBLE);
        if(HHmmPicker !=null ) HHmmPicker.setVisibility(View.VISIBLE);
        if(MMddPicker !=null ) MMddPicker.setVisibility(View.VISIBLE);
    }

    /**
     * Only the single picker built by init receives the colour. Before init no picker exists and
     * nothing happens.
     */
    public void setMainColor(String color){
        if(yyyyMMddPicker != null) yyyyMMddPicker.setMainColor(color);
        else if(timePicker != null) timePicker.setMainColor(color);
        else if(yyyyMMPicker != null) yyyyMMPicker.setMainColor(color);
        else if(yyyyPicker != null) yyyyPicker.setMainColor(color);
        else if(HHmmPicker != null) HHmmPicker.setMainColor(color);
        else if(MMddPicker != null) MMddPicker.setMainColor(color);
    }

    public int getStyle() {
        return mStyle;
    }

    public void setStyle(int style) {
        this.mStyle = style;
    }

    public interface onTimeSelectedInterface {
        public void onTimeSelected(String time);
    }
    /**
     * The default method forwards the formatted string, so implementers write only
     * onTimeMillSelected. They receive text, not millis.
     */
    public interface OnTimeMillSelectedListener extends onTimeSelectedInterface {
        void onTimeMillSelected(String timeMillString);
        default void onTimeSelected(String time) { onTimeMillSelected(time); }
    }
    public interface onTimeSelectedInterface2 {
        public void onTimeSelected(long time);
    }
}
