/*
 * Checks DateTools, the static helper for chat times. compareChatTime decides from two timestamps
 * whether a new time line is due, and getConvertStringDate turns a date into the text shown for
 * it. Expected texts are built with SimpleDateFormat in the default locale, so they match whatever
 * locale the run uses.
 */
package com.huawei.hwmchat.util;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules for times in the in-meeting chat: when a message gets a time line, and how the time reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatTimeRulesTest {

    @Test
    public void timeLineOnlyAfterMoreThanThreeMinutes() {
        Timestamp previous = new Timestamp(1_000_000L);
        // Traced: exactly 180,000 ms (three minutes) after the previous time gives false, and one
        // millisecond more gives true, so the gap must be strictly over three minutes. An earlier
        // time and a null current time both give false.
        assertFalse(DateTools.compareChatTime(new Timestamp(1_000_000L + 180_000L), previous));
        assertTrue(DateTools.compareChatTime(new Timestamp(1_000_000L + 180_001L), previous));
        assertFalse(DateTools.compareChatTime(new Timestamp(0L), previous));
        assertFalse(DateTools.compareChatTime(null, previous));
    }

    @Test
    public void todayShowsClockYesterdayIsNamedOlderShowsFullDate() {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        Date today = new Date(now);
        Date yesterday = new Date(now - 24L * 3600L * 1000L);
        Date lastYear = new Date(now - 400L * 24L * 3600L * 1000L);
        // Today's text is only hours and minutes on the 24-hour clock.
        String clock = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(today);

        assertEquals(clock, DateTools.getConvertStringDate(app.getResources(), today));
        String yesterdayText = DateTools.getConvertStringDate(app.getResources(), yesterday);
        // The yesterday check runs only when yesterday falls in the current calendar year, so on
        // the first day of a year it is skipped. The text must start with the localized yesterday
        // word and one space.
        if (new SimpleDateFormat("yyyy", Locale.getDefault()).format(yesterday)
                .equals(new SimpleDateFormat("yyyy", Locale.getDefault()).format(today))) {
            assertTrue(yesterdayText, yesterdayText.startsWith(
                    app.getString(com.huawei.cloudlink.permission.R.string.hwmconf_yesterday) + " "));
        }
        // Four hundred days back always lies in an earlier year, so the full FMT_YMD_HM pattern
        // applies.
        assertEquals(new SimpleDateFormat(DateTools.FMT_YMD_HM, Locale.getDefault()).format(lastYear),
                DateTools.getConvertStringDate(app.getResources(), lastYear));
        // A null date gives an empty string.
        assertEquals("", DateTools.getConvertStringDate(app.getResources(), null));
    }
}
