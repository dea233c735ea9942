package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * One month page of the calendar.
 */
public class CalendarMonthView extends CalendarBaseView {

    /**
     * direction 1 turns back one page, any other value forward; calendar is the day to select there.
     */
    public interface OnPageChangeListener {
        void onPageChange(int direction, Calendar calendar);
    }

    public CalendarMonthView(Context context) {
        super(context);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
