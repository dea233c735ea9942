/*
 * Checks that BaseDateUtil.getStartTimeFromLong turns an epoch-millisecond instant into the
 * booking start time, rounded up to the next quarter hour, and returns null for zero or a negative
 * time. Two helpers build and print instants in the default time zone, so the expectations can be
 * written as local wall-clock strings.
 */
package com.huawei.hwmconf.sdk.util;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Rules for the start time offered when a meeting is booked: rounded up to the next quarter hour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingTimeRulesTest {

    /**
     * Builds a local-time instant; clear() drops the current seconds and milliseconds so the
     * instant lands exactly on the minute, and the month is given 1-based and shifted for
     * Calendar's 0-based months.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Prints to minute precision in the same default zone that at() used, so the round trip does
     * not depend on the machine's zone.
     */
    private static String show(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.format("%04d-%02d-%02d %02d:%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Test
    public void startTimeRoundsUpToTheNextQuarterHour() {
        // 10:07 goes up to 10:15, a time already on a quarter (10:30, 10:00) stays as it is, and
        // 10:46 passes 10:45 and so goes to 11:00.
        assertEquals("2026-03-10 10:15", show(BaseDateUtil.getStartTimeFromLong(at(2026, 3, 10, 10, 7))));
        assertEquals("2026-03-10 10:30", show(BaseDateUtil.getStartTimeFromLong(at(2026, 3, 10, 10, 30))));
        assertEquals("2026-03-10 11:00", show(BaseDateUtil.getStartTimeFromLong(at(2026, 3, 10, 10, 46))));
        assertEquals("2026-03-10 10:00", show(BaseDateUtil.getStartTimeFromLong(at(2026, 3, 10, 10, 0))));
    }

    @Test
    public void lateEveningRollsOverToTheNextDayAndNoTimeGivesNothing() {
        // 23:50 on the last day of the year rounds to midnight, carrying over the day, month and
        // year together.
        assertEquals("2027-01-01 00:00", show(BaseDateUtil.getStartTimeFromLong(at(2026, 12, 31, 23, 50))));
        assertNull(BaseDateUtil.getStartTimeFromLong(0L));
        assertNull(BaseDateUtil.getStartTimeFromLong(-5L));
    }
}
