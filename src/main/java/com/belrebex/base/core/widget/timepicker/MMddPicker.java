/*
 * A month-and-day wheel picker that inflates its layout, binds its child views and keeps the
 * chosen date as year, zero-based month and day-of-month fields. Both wheels report to onSelect,
 * which updates those fields, rolls the month or year over when a wheel wraps, fits the day wheel
 * to the new month and refreshes the two title texts. The setters rebuild both wheels through
 * initPickView. Confirm hands the stored date to the registered listener, and cancel only hides
 * the view.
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

public class MMddPicker extends RelativeLayout implements PickerView.onSelectListener{

    private Context mContext;
    private ITimePicker mPickerListener;

    @BindView(R2.id.title_date_tv)
    TextView titleDateTv;
    @BindView(R2.id.title_weekday_tv)
    TextView titleWeekdayTv;
    @BindView(R2.id.month_pickview)
    PickerView monthPickview;
    @BindView(R2.id.day_pickview)
    PickerView dayPickview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.btnCancel)
    TextView cancelTv;

    /**
     * mMonth is zero-based as in Calendar.MONTH and mDay is one-based. Confirm and the getters
     * read these fields, not the wheels.
     */
    private int mYear , mMonth , mDay;

    private List<String> mMonthList , mDayList;

    public MMddPicker(Context context) {
        super(context);
        mContext = context;
        initViews(null);
    }

    /**
     * The attribute-based constructors pass null and so start from the current date; only the
     * Calendar constructor seeds another date.
     */
    public MMddPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(null);
    }

    public MMddPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initViews(null);
    }

    public MMddPicker(Context context, Calendar calendar) {
        super(context);
        mContext = context;
        initViews(calendar);
    }



    private void initViews(Calendar calendar){
        inflate(mContext , R.layout.mmdd_picker , this);
        ButterKnife.bind(this);

        if (calendar == null){
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        monthPickview.setOnSelectListener(this);
        dayPickview.setOnSelectListener(this);
        initPickView();
    }

    /**
     * Sends the stored date with hour and minute 0, if a listener is set; the picker stays
     * visible.
     */
    @OnClick(R2.id.confirm_tv)
    public void confirm(View view){
        if (null != mPickerListener){
            mPickerListener.onTimeSelectChanged(TimeUtils.getTimeInMillis(mYear , mMonth , mDay , 0 , 0));
        }
    }

    @OnClick(R2.id.btnCancel)
    public void cancel(){
        this.setVisibility(GONE);
    }

    /**
     * The day list follows the stored year and month, so February gets 28 or 29 entries. The title
     * texts are not updated here; only onSelect sets them.
     */
    private void initPickView(){
        mMonthList = PickUtil.getMonthList();
        mDayList = PickUtil.getDayList(mYear , mMonth);

        monthPickview.setData(mMonthList);
        monthPickview.setSelected(PickUtil.getSelectMonth(mMonth));

        dayPickview.setData(mDayList);
        dayPickview.setSelected(PickUtil.getSelectDay(mDay));
    }

    @Override
    public void onSelect(PickerView pickerView, int index, String text) {
        int id = pickerView.getId();
        if (id == R.id.month_pickview) {
            int month = PickUtil.getMonth(text);
            if (month >= 0) {
                int oldMonth = mMonth;
                mMonth = month;

                // A smaller month while scrolling down means the wheel wrapped past its end, e.g.
                // 11 to 0 moves to the next year. A larger month while scrolling up wraps back one
                // year.
                if (oldMonth > mMonth && monthPickview.isTextScrollDown()) {
                    mYear++;
                } else if (oldMonth < mMonth && !monthPickview.isTextScrollDown()) {
                    mYear--;
                }

                refreshDayPickView();
            }
        } else if (id == R.id.day_pickview) {
            int day = PickUtil.getDay(text);
            if (day >= 0) {
                int oldDay = mDay;
                mDay = day;

                // A smaller day while scrolling down means the wheel wrapped past the month end,
                // e.g. 31 to 1, so the month advances, turning 11 into 0 of the next year. The
                // opposite branch steps the month back the same way.
                if (oldDay > mDay && dayPickview.isTextScrollDown()) {    //由前往后滑动
                    if (mMonth >= 11) {
                        mMonth = 0;
                        mYear++;
                    } else {
                        mMonth++;
                    }
                    monthPickview.setSelected(PickUtil.getSelectMonth(mMonth) , false);
                    refreshDayPickView();
                } else if (oldDay < mDay && !dayPickview.isTextScrollDown()) {
                    if (mMonth <= 0) {
                        mMonth = 11;
                        mYear--;
                    } else {
                        mMonth--;
                    }
                    monthPickview.setSelected(PickUtil.getSelectMonth(mMonth) , false);
                    refreshDayPickView();
                }
            }
        }
        titleDateTv.setText(PickUtil.getTimeTextWithChinese(mYear , mMonth , mDay));
        titleWeekdayTv.setText(PickUtil.getWeekDay(mYear , mMonth , mDay));
    }

    private void refreshDayPickView(){
        List<String> newDaySet = PickUtil.getDayList(mYear , mMonth);
        // Lists of equal length hold identical labels, so the day wheel is left unchanged.
        if (mDayList != null && newDaySet.size() == mDayList.size()) {
            return;
        }
        // Lowers the day until it exists in the new month, e.g. day 31 entering a 30-day month
        // becomes 30, and entering February of a non-leap year becomes 28.
        while (!newDaySet.contains(PickUtil.getSelectDay(mDay))){
            mDay--;
        }
        mDayList = newDaySet;
        dayPickview.setData(mDayList);
        dayPickview.setSelected(PickUtil.getSelectDay(mDay));
    }

    public void setPickerListener(ITimePicker pickerListener) {
        this.mPickerListener = pickerListener;
    }


    public void setTime(long timestamp){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        mYear    = calendar.get(Calendar.YEAR);
        mMonth   = calendar.get(Calendar.MONTH);
        mDay     = calendar.get(Calendar.DAY_OF_MONTH);

        initPickView();
    }

    public void setTime(Calendar calendar){
        mYear    = calendar.get(Calendar.YEAR);
        mMonth   = calendar.get(Calendar.MONTH);
        mDay     = calendar.get(Calendar.DAY_OF_MONTH);

        initPickView();
    }

    public int getYear() {
        return mYear;
    }

    /**
     * clampDay runs before the rebuild so the day fits the new year and month; setDay does no
     * clamping.
     */
    public void setYear(int year) {
        mYear = year;
        clampDay();
        initPickView();
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
        clampDay();
        initPickView();
    }

    /**
     * clear() drops the time-of-day fields so only the year, the month and day 1 are set.
     * getActualMaximum then gives the month length, e.g. 29 for a leap-year February, and a larger
     * day is lowered to it.
     */
    private void clampDay(){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear , mMonth , 1);
        mDay = Math.min(mDay , calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        mDay = day;
        initPickView();
    }

    /**
     * Color.parseColor throws on an unknown color string before any view is changed, so the catch
     * leaves every color as it was. An empty string returns at once.
     */
    public void setMainColor(String color){
        try {
            if (TextUtils.isEmpty(color)){
                return;
            }
            int mainColor = Color.parseColor(color);
            titleDateTv.setTextColor(mainColor);
            titleWeekdayTv.setTextColor(mainColor);
            monthPickview.setLineColor(mainColor);
            dayPickview.setLineColor(mainColor);
            confirmTv.setTextColor(mainColor);
        }catch (Exception e){}
    }

}
