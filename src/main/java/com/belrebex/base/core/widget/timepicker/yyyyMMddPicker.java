/*
 * Shows a year/month/day wheel picker whose three PickerView columns write the chosen values into
 * mYear, mMonth and mDay, and reports the picked date to an ITimePicker listener when confirm is
 * tapped. Every constructor inflates the layout, binds the views with ButterKnife, seeds the
 * fields from a Calendar or the current time, and fills the columns through initPickView. Changing
 * the year or month rechecks the day column so its length matches the month, and each selection
 * rewrites the date and weekday titles. The setters and setTime overwrite the fields and refill
 * all three columns.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.base.R2;
import com.belrebex.component.util.time.TimeUtils;

import java.util.Calendar;
import java.util.List;

public class yyyyMMddPicker extends RelativeLayout implements PickerView.onSelectListener {

    /**
     * Month is zero-based as read from Calendar.MONTH, and it is passed unchanged to PickUtil and
     * TimeUtils.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Both bounds must be positive for initPickView to use the fixed range; with the default 0 the
     * year list is built from mYear alone.
     */
    private int mMaxYear = 0;
    private int mMinYear = 0;
    private Context mContext;
    private ITimePicker mPickerListener;

    private List<String> mYearList;
    private List<String> mMonthList;
    private List<String> mDayList;

    @BindView(R2.id.title_date_tv)
    TextView titleDateTv;
    @BindView(R2.id.title_weekday_tv)
    TextView titleWeekdayTv;
    @BindView(R2.id.year_pickview)
    PickerView yearPickview;
    @BindView(R2.id.month_pickview)
    PickerView monthPickview;
    @BindView(R2.id.day_pickview)
    PickerView dayPickview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.btnCancel)
    TextView cancelTv;

    public yyyyMMddPicker(Context context) {
        super(context);
        this.mContext = context;
        initViews(null);
    }

    public yyyyMMddPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews(null);
    }

    public yyyyMMddPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews(null);
    }

    public yyyyMMddPicker(Context context, Calendar calendar) {
        super(context);
        this.mContext = context;
        initViews(calendar);
    }

    public yyyyMMddPicker(Context context, Calendar calendar, int minYear, int maxYear) {
        super(context);
        this.mContext = context;
        this.mMinYear = minYear;
        this.mMaxYear = maxYear;
        initViews(calendar);
    }

    /**
     * Inflation and binding must run before the listeners are set and before initPickView, since
     * both use the bound PickerView fields.
     */
    private void initViews(Calendar calendar) {
        inflate(mContext, R.layout.date_picker, this);
        ButterKnife.bind(this);

        if(calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        yearPickview.setOnSelectListener(this);
        monthPickview.setOnSelectListener(this);
        dayPickview.setOnSelectListener(this);

        initPickView();
    }

    /**
     * Reports midnight (hour 0, minute 0) of the selected date; the picker stays visible, and
     * nothing is sent when no listener is set.
     */
    @OnClick(R2.id.confirm_tv)
    public void confirm(View view) {
        if(mPickerListener != null) {
            mPickerListener.onTimeSelectChanged(TimeUtils.getTimeInMillis(mYear, mMonth, mDay, 0, 0));
        }
    }

    /**
     * Only hides the view; the listener is not told about the cancel.
     */
    @OnClick(R2.id.btnCancel)
    public void cancel() {
        setVisibility(GONE);
    }

    /**
     * Rebuilds all three lists from the current fields and selects the matching entries, so it
     * also resets every column after any setter.
     */
    private void initPickView() {
        if (mMaxYear > 0 && mMinYear > 0) {
            mYearList = PickUtil.getYearList(mMinYear, mMaxYear);
        } else {
            mYearList = PickUtil.getYearList(mYear);
        }

        mMonthList = PickUtil.getMonthList();

        // The day list depends on both year and month, because February's length differs in a leap
        // year.
        mDayList = PickUtil.getDayList(mYear, mMonth);

        yearPickview.setData(mYearList);
        yearPickview.setSelected(PickUtil.getSelectYear(mYear));

        monthPickview.setData(mMonthList);
        monthPickview.setSelected(PickUtil.getSelectMonth(mMonth));

        dayPickview.setData(mDayList);
        dayPickview.setSelected(PickUtil.getSelectDay(mDay));
    }

    @Override
    public void onSelect(PickerView view, int id, String selectedString) {
        int viewId = view.getId();
        if (viewId == R.id.year_pickview) {
            int year = PickUtil.getYear(selectedString);
            if (year >= 0) {
                mYear = year;
                // A year change can alter February's length, so the day column is rechecked here
                // as well as after a month change.
                refreshDayPickView();
            }
        } else if (viewId == R.id.month_pickview) {
            int month = PickUtil.getMonth(selectedString);
            if (month >= 0) {
                mMonth = month;
                refreshDayPickView();
            }
        } else if (viewId == R.id.day_pickview) {
            int day = PickUtil.getDay(selectedString);
            if (day >= 0) {
                mDay = day;
            }
        }

        titleDateTv.setText(PickUtil.getTimeTextWithChinese(mYear, mMonth, mDay));
        titleWeekdayTv.setText(PickUtil.getWeekDay(mYear, mMonth, mDay));
    }

    /**
     * Replaces the day column only when the new list has a different length, so moving between two
     * 31-day months keeps the current column and selection.
     */
    private void refreshDayPickView() {
        List<String> dayList = PickUtil.getDayList(mYear, mMonth);
        if (mDayList == null || dayList.size() != mDayList.size()) {
            // clamp the selected day to the length of the new month
            while (!dayList.contains(PickUtil.getSelectDay(mDay))) {
                // Example: day 31 with a switch to a 30-day month fails the check once and stops
                // at 30; a switch to a 28-day February steps down three times to 28.
                mDay--;
            }
            mDayList = dayList;
            dayPickview.setData(mDayList);
            dayPickview.setSelected(PickUtil.getSelectDay(mDay));
        }
    }

    public void setPickerListener(ITimePicker mPickerListener) {
        this.mPickerListener = mPickerListener;
    }

    /**
     * Derives the fields from epoch milliseconds in the time zone of Calendar.getInstance, then
     * refreshes the columns.
     */
    public void setTime(long time) {
        Calendar calendar  = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        initPickView();
    }

    public void setTime(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        initPickView();
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Each single-field setter stores the value as given and refills every column, without the day
     * clamping done in refreshDayPickView.
     */
    public void setYear(int year) {
        this.mYear = year;
        initPickView();
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        this.mMonth = month;
        initPickView();
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        this.mDay = day;
        initPickView();
    }
    /**
     * An empty string leaves all colors as they are; an unparseable one makes Color.parseColor
     * throw before any color is set, and the catch absorbs it, so nothing changes.
     */
    public void setMainColor(String colorString) {
        if (!TextUtils.isEmpty(colorString)) {
            try {
                int color = Color.parseColor(colorString);
                titleDateTv.setTextColor(color);
                titleWeekdayTv.setTextColor(color);
                yearPickview.setLineColor(color);
                monthPickview.setLineColor(color);
                dayPickview.setLineColor(color);
                confirmTv.setTextColor(color);
            } catch (Exception e) {

            }
        }
    }
}
