/*
 * Plain JUnit tests give ScheduleUtils.parseScheduleTimeRule a schedule built by schedule() and a
 * window built by at(). They compare the reminder times it returns, in epoch milliseconds.
 */
package com.belrebex.qoffice.biz.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.RFrequency;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * How a schedule's repeat rule turns into the reminder times shown for a window of days.
 */
public class ScheduleTimeRuleTest {

    private static long at(int day, int hour, int minute) {
        // clear() zeroes every field, milliseconds included, so equal arguments give equal values
        // and the lists compare exactly. Times are in the default time zone.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.DECEMBER, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    private static ContentDetail schedule(long start, long end, int type, String rule) {
        ContentDetail detail = new ContentDetail();
        detail.setStartTime(start);
        detail.setEndTime(end);
        RFrequency frequency = new RFrequency();
        frequency.setType(type);
        frequency.setRemindTime(rule);
        detail.setRfrequency(frequency);
        return detail;
    }

    @Test
    public void dailyRuleRemindsOncePerDayInsideTheSchedulesOwnSpan() {
        // schedule from the 9th 10:00 to the 11th 23:00, asked for the 7th to the 17th
        ContentDetail daily = schedule(at(9, 10, 0), at(11, 23, 0), 1, "0-083000");
        // The window runs to day 17, yet nothing after day 11 comes back, because the schedule's
        // end at day 11 23:00 also bounds the results.
        List<Long> times = ScheduleUtils.parseScheduleTimeRule(at(7, 0, 0), at(17, 0, 0), daily);
        // the 9th at 08:30 is before the schedule starts
        assertEquals(Arrays.asList(at(10, 8, 30), at(11, 8, 30)), times);
    }

    @Test
    public void weeklyRuleTakesSevenAsSunday() {
        // 7 December 2026 is a Monday
        ContentDetail weekly = schedule(at(1, 0, 0), 0, 2, "1-090000|7-090000");
        // An end of 0 still yields times, so 0 serves as an open end. The result is sorted because
        // only which times come back is asserted.
        List<Long> times = ScheduleUtils.parseScheduleTimeRule(at(7, 0, 0), at(13, 23, 59), weekly);
        Collections.sort(times);
        assertEquals(Arrays.asList(at(7, 9, 0), at(13, 9, 0)), times);
    }

    @Test
    public void customRuleKeepsItsStepFromTheScheduleStart() {
        // every 3 days from the 1st: 1, 4, 7, 10, 13
        ContentDetail custom = schedule(at(1, 8, 0), 0, 6, "3-090000");
        // The window from day 5 to day 12 keeps days 7 and 10. Each reminder takes 09:00 from the
        // rule, not 08:00 from the start.
        List<Long> times = ScheduleUtils.parseScheduleTimeRule(at(5, 0, 0), at(12, 0, 0), custom);
        assertEquals(Arrays.asList(at(7, 9, 0), at(10, 9, 0)), times);
    }

    @Test
    public void invertedWindowEndedScheduleOrNoFrequencyGiveNothing() {
        ContentDetail daily = schedule(at(9, 10, 0), at(11, 23, 0), 1, "0-083000");
        // Each case gives null rather than an empty list: an inverted window, a window after the
        // end, and no frequency.
        assertNull(ScheduleUtils.parseScheduleTimeRule(at(17, 0, 0), at(7, 0, 0), daily));
        assertNull(ScheduleUtils.parseScheduleTimeRule(at(12, 0, 0), at(17, 0, 0), daily));
        daily.setRfrequency(null);
        assertNull(ScheduleUtils.parseScheduleTimeRule(at(7, 0, 0), at(17, 0, 0), daily));
    }
}
