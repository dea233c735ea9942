/*
 * A two-mode time picker view. Specific mode shows date, hour and minute wheels; period mode shows
 * a date wheel and a morning/afternoon wheel. The selection lives in the year, month, day, hour,
 * min and timePeriod fields. initPickView loads them from a Calendar and onSelect updates them as
 * the wheels change. Tapping a title switches the mode and reloads that mode's wheels. Confirm
 * builds milliseconds from the fields and passes them with the period and mode to the listener.
 * Date lists are built per year, and a date wheel moving between December and January moves the
 * year.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.base.R2;
import com.belrebex.base.core.widget.timepicker.CustomTimeDialog.OnTimeSelectedListener;
import com.belrebex.component.util.time.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class CustomTimePicker extends FrameLayout implements PickerView.onSelectListener {

    private Context mContext;

    /**
     * month is 0-based as in Calendar.MONTH, and hour runs 0..23.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private String timePeriod;

    @BindView(R2.id.custom_title_tv)
    TextView customTitleTv;
    @BindView(R2.id.custom_date_pickview)
    PickerView customDatePickview;
    @BindView(R2.id.custom_time_pickview)
    PickerView customTimePickview;
    @BindView(R2.id.custom_layout)
    LinearLayout customLayout;
    @BindView(R2.id.specific_title_tv)
    TextView specificTitleTv;
    @BindView(R2.id.specific_date_pickview)
    PickerView specificDatePickview;
    @BindView(R2.id.hour_pickview)
    PickerView hourPickview;
    @BindView(R2.id.min_pickview)
    PickerView minPickview;
    @BindView(R2.id.specific_layout)
    LinearLayout specificLayout;
    @BindView(R2.id.btnCancel)
    TextView btnCancel;
    @BindView(R2.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R2.id.layout_2)
    RelativeLayout layout_2;

    /**
     * Order of the period wheel: morning first, then afternoon.
     */
    private List<String> timePeriodList = new ArrayList<String>() {
        {
            add(OnTimeSelectedListener.MORNING);
            add(OnTimeSelectedListener.AFTERNOON);
        }
    };

    /**
     * 1 equals MODE_TIME_PERIOD, so the picker opens in period mode unless setTime passes another
     * mode.
     */
    private int mMode = 1;
    @BindView(R2.id.modeLayout)
    View modeLayout;

    public CustomTimePicker(Context context) {
        super(context);
        this.mContext = context;
        initViews(null);
    }

    /**
     * Attributes are ignored; passing null makes initViews use the current time.
     */
    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews(null);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews(null);
    }

    public CustomTimePicker(Context context, Calendar calendar) {
        super(context);
        this.mContext = context;
        initViews(calendar);
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
        // The value is passed to the wheel as given; it is not checked against the list.
        customTimePickview.setSelected(timePeriod);
    }

    private void initViews(Calendar calendar) {
        inflate(mContext, R.layout.custom_time_picker, this);
        // Binding must come before the listener setup below, because the bound fields are null
        // until then.
        ButterKnife.bind(this);
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        specificDatePickview.setOnSelectListener(this);
        hourPickview.setOnSelectListener(this);
        minPickview.setOnSelectListener(this);

        customDatePickview.setOnSelectListener(this);
        customTimePickview.setOnSelectListener(this);

        initPickView(calendar);
    }

    private void initPickView(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        // The period is derived from hour and minute so the period wheel below can select it.
        calcuteTimePeriod();

        // Both date wheels share one list for the current year.
        List<String> dateList = PickUtil.getDateList(year);
        specificDatePickview.setData(dateList);
        specificDatePickview.setSelected(PickUtil.getSelectDate(month, day));
        hourPickview.setData(PickUtil.getHourList());
        hourPickview.setSelected(PickUtil.getSelectHour(hour));
        minPickview.setData(PickUtil.getMinuteList());
        minPickview.setSelected(PickUtil.getSelectMinute(min));

        customDatePickview.setData(dateList);
        customDatePickview.setSelected(PickUtil.getSelectDate(month, day));
        customTimePickview.setData(timePeriodList);
        customTimePickview.setSelected(timePeriod);

        // Sets visibility and title emphasis for the current mode; any other mode value leaves the
        // inflated state as it is.
        if (mMode == OnTimeSelectedListener.MODE_SPECIFIC_TIME) {
            specificLayout.setVisibility(VISIBLE);
            customLayout.setVisibility(GONE);

            specificTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            customTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
            customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (mMode == OnTimeSelectedListener.MODE_TIME_PERIOD) {
            specificLayout.setVisibility(GONE);
            customLayout.setVisibility(VISIBLE);

            specificTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
            specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            customTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        }
    }

    private void calcuteTimePeriod() {
        // Example: 11:59 and 12:00 count as morning, 12:01 and later as afternoon.
        if ((hour >= 0 && hour < 12) || (hour == 12 && min == 0)) {
            timePeriod = OnTimeSelectedListener.MORNING;
        } else {
            timePeriod = OnTimeSelectedListener.AFTERNOON;
        }
    }

    @Override
    public void onSelect(PickerView view, int position, String text) {
        // Dispatches on the id of the wheel that changed.
        int id = view.getId();
        if (id == R.id.specific_date_pickview) {
            if (!TextUtils.isEmpty(text)) {
                // Returns month and day; month is compared as 0-based below.
                int[] monDay = PickUtil.getMonDay(text);
                int oldMonth = month;
                month = monDay[0];
                day = monDay[1];
                // A jump from month 11 to 0 is taken as passing into the next year, and 0 to 11 as
                // going back a year. The list is rebuilt for the new year and the same date is
                // reselected.
                if (oldMonth == 11 && month == 0) {
                    year++;
                    List<String> dateList = PickUtil.getDateList(year);
                    specificDatePickview.setData(dateList);
                    specificDatePickview.setSelected(PickUtil.getSelectDate(month, day));
                } else if (oldMonth == 0 && month == 11) {
                    year--;
                    List<String> dateList = PickUtil.getDateList(year);
                    specificDatePickview.setData(dateList);
                    specificDatePickview.setSelected(PickUtil.getSelectDate(month, day));
                }
            }
        } else if (id == R.id.custom_date_pickview) {
            if (!TextUtils.isEmpty(text)) {
                int[] monDay = PickUtil.getMonDay(text);
                int oldMonth = month;
                month = monDay[0];
                day = monDay[1];
                if (oldMonth == 11 && month == 0) {
                    year++;
                    List<String> dateList = PickUtil.getDateList(year);
                    customDatePickview.setData(dateList);
                    customDatePickview.setSelected(PickUtil.getSelectDate(month, day));
                } else if (oldMonth == 0 && month == 11) {
                    year--;
                    List<String> dateList = PickUtil.getDateList(year);
                    customDatePickview.setData(dateList);
                    customDatePickview.setSelected(PickUtil.getSelectDate(month, day));
                }
            }
        } else if (id == R.id.hour_pickview) {
            // Hour and minute wheel text is parsed as a number.
            hour = Integer.valueOf(text);
        } else if (id == R.id.min_pickview) {
            min = Integer.valueOf(text);
        } else if (id == R.id.custom_time_pickview) {
            // The period is stored as the displayed label.
            timePeriod = text;
        }
    }

    @OnClick(R2.id.specific_title_tv)
    public void specificMode() {
        if (mMode == OnTimeSelectedListener.MODE_SPECIFIC_TIME) {
            return;
        }
        mMode = OnTimeSelectedListener.MODE_SPECIFIC_TIME;
        specificTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        customTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
        customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The period sets a preset time: morning gives 8:30, afternoon gives 14:00, and any other
        // value keeps the current hour and minute.
        if (OnTimeSelectedListener.MORNING.equals(timePeriod)) {
            hour = 8;
            min = 30;
        } else if (OnTimeSelectedListener.AFTERNOON.equals(timePeriod)) {
            hour = 14;
            min = 0;
        }
        // The list is rebuilt because year may have changed in the other mode.
        specificDatePickview.setData(PickUtil.getDateList(year));
        specificDatePickview.setSelected(PickUtil.getSelectDate(month, day));
        hourPickview.setSelected(PickUtil.getSelectHour(hour));
        minPickview.setSelected(PickUtil.getSelectMinute(min));

        specificLayout.setVisibility(VISIBLE);
        customLayout.setVisibility(GONE);
    }

    @OnClick(R2.id.custom_title_tv)
    public void timePeriodMode() {
        if (mMode == OnTimeSelectedListener.MODE_TIME_PERIOD) {
            return;
        }
        mMode = OnTimeSelectedListener.MODE_TIME_PERIOD;
        specificTitleTv.setTextColor(getResources().getColor(R.color.c_dark));
        specificTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        customTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
        customTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        // The period is recomputed from hour and minute, replacing any earlier choice on the
        // period wheel.
        calcuteTimePeriod();

        customDatePickview.setData(PickUtil.getDateList(year));
        customDatePickview.setSelected(PickUtil.getSelectDate(month, day));
        customTimePickview.setSelected(timePeriod);

        specificLayout.setVisibility(GONE);
        customLayout.setVisibility(VISIBLE);
    }

    @OnClick(R2.id.btnConfirm)
    public void confirm() {
        if (mOnTimeSelectedListener != null) {
            // In period mode, hour and minute are whatever the fields last held from the calendar
            // or the wheels.
            long timeInMillis = TimeUtils.getTimeInMillis(year, month, day, hour, min);
            mOnTimeSelectedListener.onConfirm(timeInMillis, timePeriod, mMode);
        }
    }

    @OnClick(R2.id.btnCancel)
    public void cancel() {
        // Hides only this view; the dialog that hosts it sets its own handler.
        this.setVisibility(GONE);
    }

    private OnConfirmListener mOnTimeSelectedListener;

    public void setPickerListener(OnConfirmListener onTimeSelectedListener) {
        mOnTimeSelectedListener = onTimeSelectedListener;
    }

    /**
     * mode is set first because initPickView picks the layout from mMode.
     */
    public void setTime(Calendar calendar, int mode) {
        mMode = mode;
        initPickView(calendar);
    }

    public void setTime(long time, int mode) {
        mMode = mode;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        initPickView(calendar);
    }

    interface OnConfirmListener {
        void onConfirm(long timeInMillis, String timePeriod, int mode);
    }

    /**
     * Passes the visibility straight to modeLayout.
     */
    public void setModeLayoutVisibility(int visibility) {
        modeLayout.setVisibility(visibility);
    }
}
