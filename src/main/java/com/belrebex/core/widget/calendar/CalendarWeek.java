/*
 * Builds the Sunday-to-Saturday week that contains the given day, in the default time zone,
 * together with the day of the month of each of its seven days.
 */
package com.belrebex.core.widget.calendar;

import com.belrebex.component.util.time.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The Sunday-first week holding a day: from Sunday 00:00:00 to Saturday 23:59:59, with the
 * day-of-month of each of its seven days.
 */
public class CalendarWeek extends AbstractTimeFrame {
    /**
     * Can cross a month end, for example 29, 30, 31, 1, 2, 3, 4.
     */
    public List<Integer> dates = new ArrayList<>();

    public CalendarWeek(Calendar calendar) {
        Calendar day = TimeUtils.getCalByDefTZ();
        // The day is copied, so the caller's calendar is left unchanged.
        day.setTimeInMillis(calendar.getTimeInMillis());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK is 1 for Sunday, so a Wednesday (4) steps back 3 days.
        day.add(Calendar.DATE, -(day.get(Calendar.DAY_OF_WEEK) - 1));
        startTime = day.getTimeInMillis();
        for (int i = 0; i < 7; i++) {
            dates.add(day.get(Calendar.DAY_OF_MONTH));
            // Only six steps are taken, so the calendar stops on Saturday for endTime.
            if (i < 6) {
                day.add(Calendar.DATE, 1);
            }
        }
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 59);
        day.set(Calendar.SECOND, 59);
        endTime = day.getTimeInMillis();
    }
}
