package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.uban.R;

/**
 * The weekday titles above the calendar, Sunday first. In week mode today's weekday is marked;
 * the full-day week (type 1) leaves room on the left for the time column.
 */
public class CalendarHeaderView extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] mDays = new TextView[7];

    public CalendarHeaderView(Context context) {
        this(context, null);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = dp(8);
        for (int i = 0; i < 7; i++) {
            TextView day = new TextView(context);
            day.setText(WEEK_DAYS[i]);
            day.setGravity(Gravity.CENTER);
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            day.setPadding(0, padding, 0, padding);
            mDays[i] = day;
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        changeModeToMonth();
    }

    public void changeModeToMonth() {
        setPadding(0, 0, 0, 0);
        mark(-1);
    }

    public void changeModeToWeek(int dayOfWeek) {
        changeModeToWeek(dayOfWeek, 1);
    }

    /**
     * dayOfWeek is today's column, 0 for Sunday; weekType 1 leaves the time column's room on the left.
     */
    public void changeModeToWeek(int dayOfWeek, int weekType) {
        setPadding(weekType == 1 ? FullDayView.labelWidth(getContext()) : 0, 0, 0, 0);
        mark(dayOfWeek);
    }

    private void mark(int dayOfWeek) {
        for (int i = 0; i < 7; i++) {
            mDays[i].setTextColor(getResources().getColor(i == dayOfWeek ? R.color.c_brand : R.color.c_gray4));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
