package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * One week page of the calendar.
 */
public class CalendarWeekView extends CalendarBaseView {

    public interface OnItemClickListener {
        /**
         * during is the clicked item's offset in the day, listPosition the list row to show,
         * dayPosition the day's index in the week.
         */
        void onItemClick(Calendar calendar, int during, int listPosition, int dayPosition, CalendarWeek week);

        void onItemLongClick();
    }

    public CalendarWeekView(Context context) {
        super(context);
    }

    public CalendarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
