/*
 * Computes a Sunday-first month grid for a year and zero-based Calendar month: the month's
 * millisecond bounds, the weekday of the 1st, the number of week rows, and the bounds of the whole
 * weeks that cover the month.
 */
package com.belrebex.core.widget.calendar;

import com.belrebex.component.util.time.TimeUtils;

import java.util.Calendar;

public class CalendarMonth extends AbstractTimeFrame {
    public int year;
    public int month;
    /**
     * Weekday of the 1st, where Sunday is 0 and Saturday is 6.
     */
    public int weekFirst;
    public int days;
    public int row;
    public long startTimeOfFirstWeek;
    public long endTimeOfLastWeek;

    public CalendarMonth(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar calendarDisplay = TimeUtils.getCalByDefTZ();
        calendarDisplay.set(year, month, 1, 0, 0, 0);
        calendarDisplay.set(Calendar.MILLISECOND, 0);

        days = calendarDisplay.getActualMaximum(Calendar.DAY_OF_MONTH);
        startTime = calendarDisplay.getTimeInMillis();
        weekFirst = calendarDisplay.get(Calendar.DAY_OF_WEEK) - 1;

        calendarDisplay.set(year, month, days, 23, 59, 59);
        endTime = calendarDisplay.getTimeInMillis();
        row = days / 7;

        //1号是周日且本月28天 4行表示
        if (weekFirst == 0 && days == 28) {

        }

        //周六起始 且 30天以上 多2行
        else if (weekFirst == 6 && days >= 30) {
            // Six rows are needed when the leading blanks plus the days exceed 35 cells; for
            // example, 6 + 30 = 36.
            row += 2;
        }

        //周五起始 且 31天 多2行
        else if (weekFirst == 5 && days == 31) {
            row += 2;
        }
        else {
            row += 1;
        }

        // From here on, days holds the number of grid cells, not the month's length.
        days = row * 7;

        // Moves forward from the last day to that week's Saturday, still at 23:59:59.
        calendarDisplay.add(Calendar.DATE, 6 - (calendarDisplay.get(Calendar.DAY_OF_WEEK) - 1));
        endTimeOfLastWeek = calendarDisplay.getTimeInMillis();

        calendarDisplay.setTimeInMillis(startTime);
        // Moves back to the Sunday at or before the 1st, at midnight.
        calendarDisplay.add(Calendar.DATE, -1 * weekFirst);
        startTimeOfFirstWeek = calendarDisplay.getTimeInMillis();
    }
}
