/*
 * A date-and-time picker view with three wheels (day of the year, hour, minute), a year title, a
 * date title with the weekday, and cancel and confirm buttons. Each wheel is filled by its own
 * TimePickerAdapter, and the setters push a selected index into it. The chosen values are kept as
 * text in mDate, mHour and mMinute, with titleYear and titleMonth alongside. onSelect updates that
 * state as the wheels move, and confirm parses it back into milliseconds for the listener. confirm
 * reads all of this text, so setTime (or setYear, setDate, setHour and setMinute) must run before
 * the user can confirm.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.time.TimeUtils;

import java.util.Calendar;

/**
 * @description:创建时间的时间选择器
 * <p>
 * 使用说明：
 * 1、调用setPickerListener设置监听，可选
 * 2、需要手动调用setTime、setYear、setDate设置默认的值
 */
@Deprecated
public class TimePicker extends RelativeLayout implements PickerView.onSelectListener {
    private static final String TAG = "TimePicker";

    /**
     * Receives the chosen time in milliseconds from confirm; it may stay null, and every call site
     * checks for that.
     */
    private ITimePicker mPickerListener;
    PickerView pvDate;
    PickerView pvHour;
    PickerView pvMinute;
    TextView tvTitleYear;
    TextView tvTitleDate;
    TextView btnConfirm;
    RelativeLayout layout_2;

    /**
     * Values for setType: the task-deadline type hides the hour and minute wheels and accepts any
     * time on the current day, and the vote type replaces an overdue choice instead of blocking
     * it.
     */
    public static final int type_for_vote = 1;
    public static final int type_for_setect_time = 2;
    public static final int type_for_task_deadline = 3;

    /**
     * mDate has the shape MM, month label, DD, day label, with both numbers zero-padded by
     * formatDate; getTimeText cuts it at fixed offsets, so the padding must stay.
     */
    private String mDate, mHour, mMinute;
    private TimePickerAdapter dateAdapter;
    private TimePickerAdapter hourAdapter;
    private TimePickerAdapter minuteAdapter;
    private String mSecond;

    /**
     * Stays -1 until setYear runs; onSelect adds or subtracts one from it when the date wheel
     * crosses December and January.
     */
    private int titleYear = -1;
    /**
     * Month of the shown date, counted from 1, used by onSelect to spot a year crossing.
     */
    private int titleMonth;
    private int type = 0;
    private Context mContext;
    /**
     * False by default, so confirm accepts any time, past or future, unless setCheckValid(true) is
     * called.
     */
    private boolean checkSelectedTimeOverdue;


    public TimePicker(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    /**
     * Only changes wheel visibility here, but confirm also reads type to pick its overdue
     * handling.
     */
    public void setType(int type) {
        this.type = type;
        if (this.type == type_for_task_deadline) {
            pvHour.setVisibility(View.GONE);
            pvMinute.setVisibility(View.GONE);
        } else {
            pvHour.setVisibility(View.VISIBLE);
            pvMinute.setVisibility(View.VISIBLE);
        }
    }

    public void setPickerListener(ITimePicker listner) {
        this.mPickerListener = listner;
    }

    /**
     * For month 3 and date 7 this gives "03", the month label, "07" and the day label.
     */
    private void formatDate(int month, int date) {
        mDate = String.format("%02d", month) + getContext().getString(R.string.month) + String.format("%02d", date) + getContext().getString(R.string.day);
    }

    /**
     * Parses the text through TimeUtils.timeToMinute and applies each field. It then calls
     * setViewData on all three adapters, which rebuild their lists and restore the index that was
     * just selected.
     */
    public void setTimeForVote(String time) {
        long times = TimeUtils.timeToMinute(time);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.clear();
        mCalendar.setTimeInMillis(times);
        setYear(mCalendar.get(Calendar.YEAR));
        setDate(mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar);
        setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        setMinute(mCalendar.get(Calendar.MINUTE));
        dateAdapter.setViewData();
        hourAdapter.setViewData();
        minuteAdapter.setViewData();
    }

    /**
     * Turns month (0 to 11) and day into an index in the date list by adding the lengths of the
     * earlier months and then date - 1; for March 5 in a common year that is 31 + 28 + 4 = 63.
     */
    public void setDate(int month, int date) {
        //月份从0~11,日期从1~x
        titleMonth = month + 1;
        formatDate(titleMonth, date);
        int position = 0;
        int[] days = dateAdapter.getDates();
        for (int i = 0; i < days.length; i++) {
            if (month == i) {
                position += date - 1;
                break;
            }
            position += days[i];
        }
        dateAdapter.setSelectedItem(position);

        // Only the month and day are set, so this calendar keeps the current year, and the weekday
        // shown is the one in the current year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        String[] weeks = getContext().getResources().getStringArray(R.array.full_week);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes full_week starting
        // from Sunday.
        tvTitleDate.setText(mDate + " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);

    }

    /**
     * Same index arithmetic as the other setDate, but the weekday comes from the caller's
     * calendar, so it is right for any year.
     */
    public void setDate(int month, int date, Calendar calendar) {
        //月份从0~11,日期从1~x
        titleMonth = month + 1;
        formatDate(titleMonth, date);
        int position = 0;
        int[] days = dateAdapter.getDates();
        for (int i = 0; i < days.length; i++) {
            if (month == i) {
                position += date - 1;
                break;
            }
            position += days[i];
        }
        dateAdapter.setSelectedItem(position);

        String[] weeks = getContext().getResources().getStringArray(R.array.full_week);
        tvTitleDate.setText(mDate + " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    /**
     * getTimeText reads the first four characters of this title back as the year.
     */
    public void setYear(int year) {
        tvTitleYear.setText(year + getContext().getString(R.string.year));
        titleYear = year;
    }

    /**
     * The hour list runs from "00" to "23", so the hour itself is its index.
     */
    public void setHour(int hour) {
        mHour = String.format("%02d", hour);
        hourAdapter.setSelectedItem(hour);
    }

    public void setMinute(int minute) {
        mMinute = String.format("%02d", minute);
        minuteAdapter.setSelectedItem(minute);
    }

    /**
     * Builds new adapters first, so selections made before this call are dropped, and then applies
     * every field of the given time.
     */
    public void setTime(long time) {
        dateAdapter = new TimePickerAdapter(pvDate, TimePickerAdapter.TYPE_DATE);
        hourAdapter = new TimePickerAdapter(pvHour, TimePickerAdapter.TYPE_HOUR);
        minuteAdapter = new TimePickerAdapter(pvMinute, TimePickerAdapter.TYPE_MINUTE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        tvTitleYear.setText(calendar.get(Calendar.YEAR) + getContext().getString(R.string.year));
        setYear(calendar.get(Calendar.YEAR));
        setDate(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar);
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * 设置是否检查选择的时间是否过期
     * @param b
     */
    public void setCheckValid(boolean b){
        checkSelectedTimeOverdue=b;
    }

    /**
     * Inflates the layout into this view and wires the wheels to onSelect. The year title starts
     * at the current year, but mDate, mHour and mMinute stay unset.
     */
    private void initViews() {
        View rootView;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.time_picker, this);
        layout_2 = (RelativeLayout) rootView.findViewById(R.id.layout);
        pvDate = (PickerView) rootView.findViewById(R.id.pvDate);
        pvHour = (PickerView) rootView.findViewById(R.id.pvHour);
        pvMinute = (PickerView) rootView.findViewById(R.id.pvMinute);
        tvTitleYear = (TextView) rootView.findViewById(R.id.tvTitleYear);
        tvTitleDate = (TextView) rootView.findViewById(R.id.tvTitleDate);
        btnConfirm = (TextView) rootView.findViewById(R.id.btnConfirm);   //确定按钮

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        tvTitleYear.setText(mCalendar.get(Calendar.YEAR) + getContext().getString(R.string.year));

        dateAdapter = new TimePickerAdapter(pvDate, TimePickerAdapter.TYPE_DATE);
        hourAdapter = new TimePickerAdapter(pvHour, TimePickerAdapter.TYPE_HOUR);
        minuteAdapter = new TimePickerAdapter(pvMinute, TimePickerAdapter.TYPE_MINUTE);

        pvDate.setOnSelectListener(this);
        pvHour.setOnSelectListener(this);
        pvMinute.setOnSelectListener(this);

        //取消按钮
        rootView.findViewById(R.id.btnCancel).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancel();
            }
        });

        //确定按钮
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                confirm();
            }

        });
    }

    /**
     * Hides the date wheel and the title block, leaving only the hour and minute wheels.
     */
    public void  setJsutSelectTimeMode(boolean isSelectTime){
        if (isSelectTime){
            pvDate.setVisibility(GONE);
            findViewById(R.id.title).setVisibility(GONE);
        }else{
            pvDate.setVisibility(VISIBLE);
            findViewById(R.id.title).setVisibility(VISIBLE);
        }
    }
    /**
     * @description:获取选择的时间
     * @return: 时间戳
     */
    private long getTimeText() {
        //获取"月"字符串长度
        int mMonthLength = mContext.getResources().getString(R.string.month).length();
        // With a one-character month label, "03", label, "07", label yields month 3 - 1 = 2 and
        // day substring(3, 5) = "07". The one is subtracted from the 1-based month in the text.
        return TimeUtils.getTimeInMillis(Integer.parseInt(tvTitleYear.getText().toString().substring(0, 4)),
                Integer.parseInt(mDate.substring(0, 2)) - 1,
                Integer.parseInt(mDate.substring(mMonthLength + 2, mMonthLength + 4)),
                Integer.parseInt(mHour), Integer.parseInt(mMinute));
    }

    /**
     * @description: 获取日期的月和日
     * @parma: title：选中项的文字
     * @return: 日期
     */
    private int[] getDate(String title) {
        // Reads month and day from a date-wheel item and, as a side effect, rewrites mDate through
        // formatDate. The "today" label is mapped to today's calendar. Any other item, such as
        // "3", label, "07", label, is split on the month label into 3 and the first two characters
        // of "07"+label, giving 7.
        int[] date;
        if (getContext().getString(R.string.today).equals(title)) {
            date = new int[2];
            Calendar calendar = TimeUtils.getTodayCalendar();
            date[0] = calendar.get(Calendar.MONTH) + 1;
            date[1] = calendar.get(Calendar.DAY_OF_MONTH);
            formatDate(date[0], date[1]);
        } else {
            String[] dates = title.split(mContext.getResources().getString(R.string.month));
            date = new int[]{Integer.parseInt(dates[0]), Integer.parseInt(dates[1].substring(0, 2))};
            formatDate(date[0], date[1]);
        }
        return date;
    }

    /**
     * Called by a wheel when its selection changes. A date change updates the titles and may move
     * the year, while an hour or minute change just stores the padded text.
     */
    @Override
    public void onSelect(PickerView view, int position, String text) {
        int id = view.getId();
        if (id == R.id.pvDate) {
            int[] date = getDate(text);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, titleYear);
            boolean changed = false;
            //跨年处理
            if (titleMonth == 1 && (date[0] == 12)) {
                titleYear -= 1;
                calendar.set(Calendar.YEAR, titleYear);
                setYear(titleYear);
                changed = true;
            }
            if (titleMonth == 12 && (date[0] == 1)) {
                titleYear += 1;
                calendar.set(Calendar.YEAR, titleYear);
                setYear(titleYear);
                changed = true;
            }


            // Uses titleYear, already adjusted, so the weekday fits the year shown.
            calendar.set(Calendar.MONTH, date[0] - 1);
            calendar.set(Calendar.DAY_OF_MONTH, date[1]);
            String[] weeks = getContext().getResources().getStringArray(R.array.full_week);
            tvTitleDate.setText(mDate + " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            //更新月份对应的日期
            titleMonth = date[0];
            // After a year change the date list is rebuilt for the new year, whose February length
            // may differ, and the same item text is selected again.
            if (changed) {
                dateAdapter.yearChanged(titleYear, text);
            }
        } else if (id == R.id.pvHour) {
            mHour = text;
        } else if (id == R.id.pvMinute) {
            mMinute = text;
        }

    // Turns confirm back on after confirm has disabled it for an overdue choice.
    if (!btnConfirm.isClickable()) {
        btnConfirm.setClickable(true);
        btnConfirm.setTextColor(mContext.getResources().getColor(R.color.c_brand));
    }
}

    //取消时间选择
    void cancel() {
        // Hides the picker without calling the listener.
        setVisibility(GONE);
    }

    //获取用户选择时间
    void confirm() {
        // When checking is off, the choice is always accepted. When checking is on, a
        // task-deadline time on the current day is accepted even if already past, and any other
        // time is accepted only if not overdue.
        if (!checkSelectedTimeOverdue){
            setVisibility(GONE);
            if (mPickerListener!=null){
                mPickerListener.onTimeSelectChanged(getTimeText());
            }
            return;
        }else if (type == type_for_task_deadline && CommonUtils.isSameDay(getTimeText())){
            if (mPickerListener!=null){
                mPickerListener.onTimeSelectChanged(getTimeText());
            }
            setVisibility(GONE);
            return;
        }else if (!TimeUtils.isOverdue(getTimeText())) {
            setVisibility(GONE);
            if (mPickerListener != null) {
                mPickerListener.onTimeSelectChanged(getTimeText());
            }
            return;
        }
        // An overdue vote time is replaced by now + 87,000,000 ms (24 h 10 min) and still handed
        // to the listener. Other types disable confirm and grey it out until the next wheel
        // selection, and the toast is shown in both cases.
        if (type == type_for_vote) {
            setTimeForVote(TimeUtils.formateTime2(System.currentTimeMillis() + 87000000L));
            setVisibility(GONE);
            if (mPickerListener != null) {
                mPickerListener.onTimeSelectChanged(getTimeText());
            }
        } else {
            btnConfirm.setClickable(false);
            btnConfirm.setTextColor(Color.parseColor("#767676"));
        }
        Toast.makeText(mContext, getResources().getString(R.string.time_outdate), Toast.LENGTH_SHORT).show();

    }

    /**
     * 设置view的主色
     *
     * @param color 颜色值，如#79ff00
     */
    public void setMainColor(String color) {
        // Color.parseColor throws on text it cannot read before anything is applied, so a bad
        // value leaves every color unchanged.
        if (!TextUtils.isEmpty(color)) {
            try {
                int colors = Color.parseColor(color);
                tvTitleYear.setTextColor(colors);
                tvTitleDate.setTextColor(colors);
                pvDate.setLineColor(colors);
                pvHour.setLineColor(colors);
                pvMinute.setLineColor(colors);
                btnConfirm.setTextColor(colors);
            } catch (Exception e) {

            }
        }

    }


}
