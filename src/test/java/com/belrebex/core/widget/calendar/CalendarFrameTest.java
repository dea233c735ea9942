/*
 * Checks CalendarMonth and CalendarWeek against fixed dates in the default time zone from
 * TimeUtils. In these cases each page starts on a Sunday at 00:00:00 and ends on a Saturday at
 * 23:59:59, taking in days of the neighbouring months.
 */
package com.belrebex.core.widget.calendar;

import static org.junit.Assert.assertEquals;

import com.belrebex.component.util.time.TimeUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The month and week pages of the workbench calendar: Sunday-first grids and their time spans.
 */
public class CalendarFrameTest {

    /**
     * Calendar.set leaves the current milliseconds in place, so they are zeroed to match page
     * bounds set to whole seconds.
     */
    private static long at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.set(year, month, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void monthStartingFridayWith31DaysTakesSixRowsFromThePreviousSunday() {
        // January 2021 starts on a Friday, so the grid begins five days earlier on Sunday 27
        // December. Five leading days plus 31 make 36 cells, which needs 6 rows of 7, or 42 days,
        // ending on Saturday 6 February.
        CalendarMonth month = new CalendarMonth(2021, Calendar.JANUARY);

        assertEquals(6, month.row);
        assertEquals(42, month.days);
        assertEquals(at(2021, Calendar.JANUARY, 1, 0, 0, 0), month.startTime);
        assertEquals(at(2020, Calendar.DECEMBER, 27, 0, 0, 0), month.startTimeOfFirstWeek);
        assertEquals(at(2021, Calendar.FEBRUARY, 6, 23, 59, 59), month.endTimeOfLastWeek);
    }

    @Test
    public void weekRunsSundayToSaturdayAndListsDaysAcrossTheMonthEnd() {
        Calendar wednesday = TimeUtils.getCalByDefTZ();
        wednesday.setTimeInMillis(at(2021, Calendar.MARCH, 31, 15, 30, 0));

        CalendarWeek week = new CalendarWeek(wednesday);

        assertEquals(at(2021, Calendar.MARCH, 28, 0, 0, 0), week.startTime);
        assertEquals(at(2021, Calendar.APRIL, 3, 23, 59, 59), week.endTime);
        // Wednesday 31 March falls in the week from Sunday 28 March, so the day numbers wrap from
        // 31 to 1.
        assertEquals(Arrays.asList(28, 29, 30, 31, 1, 2, 3), week.dates);
        // Building the week must leave the passed calendar at its original time.
        assertEquals(at(2021, Calendar.MARCH, 31, 15, 30, 0), wednesday.getTimeInMillis());
    }
}
