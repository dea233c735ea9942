/*
 * A year-and-month picker view with two PickerView wheels filled through PickUtil, a title showing
 * the current choice, and confirm and cancel buttons. Its state is mYear and mMonth, with the
 * month zero-based as read from Calendar.MONTH. They start from the constructor calendar or the
 * current time and change through wheel selection in onSelect or through setTime, setYear and
 * setMonth, each of which rebuilds both wheels via initPickView. Confirm reports the first day of
 * the chosen month at 00:00 as millis to the ITimePicker set with setPickerListener.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.component.util.time.TimeUtils;

import java.util.Calendar;
import java.util.List;

public class yyyyMMPicker extends RelativeLayout implements PickerView.onSelectListener {

    View bgView;
    TextView titleDateTv;
    LinearLayout title;
    PickerView yearPickview;
    PickerView monthPickview;
    LinearLayout dialogContent;
    TextView confirmTv;
    TextView btnCancel;
    RelativeLayout layout_2;
    /**
     * Used as the inflation context in initViews.
     */
    private Context mContext;
    private int mYear;
    private int mMonth;
    private List<String> mYearList;
    private List<String> mMonthList;
    /**
     * Null until setPickerListener is called. While it is null, confirm does nothing.
     */
    private ITimePicker mPickerListener;

    /**
     * The constructors without a calendar pass null, so the picker starts at the current time.
     */
    public yyyyMMPicker(Context context) {
        super(context);
        mContext = context;
        initViews(null);
    }

    public yyyyMMPicker(Context context, Calendar calendar) {
        super(context);
        mContext = context;
        initViews(calendar);
    }

    public yyyyMMPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(null);
    }

    public yyyyMMPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initViews(null);
    }

    private void initViews(Calendar calendar) {
        // inflate attaches the layout to this view, so the lookups below find the inflated
        // children.
        View contentView = inflate(mContext, R.layout.year_month_picker, this);
        bgView = contentView.findViewById(R.id.bg_view);
        titleDateTv = (TextView) contentView.findViewById(R.id.title_date_tv);
        title = (LinearLayout) contentView.findViewById(R.id.title);
        yearPickview = (PickerView) contentView.findViewById(R.id.year_pickview);
        monthPickview = (PickerView) contentView.findViewById(R.id.month_pickview);
        dialogContent = (LinearLayout) contentView.findViewById(R.id.dialog_content);
        confirmTv = (TextView) contentView.findViewById(R.id.confirm_tv);
        btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        layout_2 = (RelativeLayout) contentView.findViewById(R.id.layout);

        confirmTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mPickerListener != null) {
                    // The day is fixed at 1 and the time at 0:00, so the original day and time are
                    // dropped. For example, a start of the 17th at 10:30 reports the 1st at 0:00
                    // of the chosen month. mMonth is passed in its zero-based form.
                    mPickerListener.onTimeSelectChanged(TimeUtils.getTimeInMillis(mYear, mMonth, 1, 0, 0));
                }
            }
        });
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Hides only this view. TimePickerDialog replaces this handler with one that
                // dismisses the dialog.
                setVisibility(GONE);
            }
        });

        if (null == calendar) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        // These must be set before initPickView, which reads them to fill and select the wheels.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        yearPickview.setOnSelectListener(this);
        monthPickview.setOnSelectListener(this);
        initPickView();
    }


    private void initPickView() {
        // PickUtil.getYearList takes mYear, so the year list is rebuilt around the current year on
        // each call. initPickView itself does not write the title text.
        mYearList = PickUtil.getYearList(mYear);
        mMonthList = PickUtil.getMonthList();

        yearPickview.setData(mYearList);
        yearPickview.setSelected(PickUtil.getSelectYear(mYear));

        monthPickview.setData(mMonthList);
        monthPickview.setSelected(PickUtil.getSelectMonth(mMonth));
    }

    public void setPickerListener(ITimePicker listener) {
        mPickerListener = listener;
    }

    @Override
    public void onSelect(PickerView view, int position, String text) {
        if (view.getId() == R.id.year_pickview) {
            // A negative parse result leaves the previous value in place. The title is still
            // rewritten after every wheel change.
            int year = PickUtil.getYear(text);
            if (year >= 0) {
                mYear = year;
            }
        } else if (view.getId() == R.id.month_pickview) {
            int month = PickUtil.getMonth(text);
            if (month >= 0) {
                mMonth = month;
            }
        }
        titleDateTv.setText(PickUtil.getTimeTextWithChinese(mYear, mMonth));
    }

    public void setTime(long time) {
        // The millis are split into year and month in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        initPickView();
    }

    public void setTime(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        initPickView();
    }

    public int getYear() {
        return mYear;
    }

    /**
     * No range check is made here. The wheels are rebuilt to show the new year.
     */
    public void setYear(int year) {
        this.mYear = year;
        initPickView();
    }

    public int getMonth() {
        return mMonth;
    }

    /**
     * Uses the same zero-based convention as Calendar.MONTH, for example 0 for January.
     */
    public void setMonth(int month) {
        this.mMonth = month;
        initPickView();
    }

    public void setMainColor(String hexColor) {
        if (TextUtils.isEmpty(hexColor)) return;
        // Color.parseColor throws on malformed text before any view is touched, so a bad value
        // changes nothing. A valid value such as "#3F51B5" colours the title, both wheel lines and
        // the confirm text.
        try {
            int color = Color.parseColor(hexColor);
            titleDateTv.setTextColor(color);
            yearPickview.setLineColor(color);
            monthPickview.setLineColor(color);
            confirmTv.setTextColor(color);
        } catch (Exception e) {
        }
    }
}
