/*
 * Works on epoch milliseconds in the device's default time zone: it derives day, week and month
 * boundaries through Calendar, compares moments by those boundaries, parses date texts into
 * milliseconds and formats milliseconds into display strings. The boundary helpers build on
 * theDayBeginning and theMonthBeginning, and the comparisons compare their results. Parsing goes
 * through the private parse, which tries patterns in order and returns 0 on failure; formatting
 * goes through the private format, which creates a new SimpleDateFormat on each call. The week
 * helpers count Monday as the first day.
 */
package com.belrebex.component.util.time;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as milliseconds: day and month boundaries, parsing and display texts.
 */
public class TimeUtils {

    /**
     * MINUTE, HOUR and DAY are in milliseconds; the L keeps the products in long arithmetic.
     */
    public static final long MINUTE = 60 * 1000L;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    /**
     * These shared formatters are public; the methods in this class format through format instead.
     */
    public static final SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat sSimpleDateFormatDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat sFormatToDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat sHourMinutesFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Indexed by Calendar.DAY_OF_WEEK − 1, so Sunday (1) maps to index 0.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(String pattern, long time) {
        // A new formatter on each call, in the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Parses a date text written with '-' or '/' against the patterns in turn; 0 when none fits.
     */
    private static long parse(String text, String... patterns) {
        if (text == null) {
            return 0;
        }
        // Slashes become dashes, so text written with slashes is matched against the dash
        // patterns.
        String value = text.trim().replace('/', '-');
        for (String pattern : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over.
                sdf.setLenient(false);
                // parse reads only as much text as the pattern needs, so extra trailing text is
                // ignored; the first pattern that parses wins.
                return sdf.parse(value).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        // 0, the epoch, is the failure value; it is also returned for null text.
        return 0;
    }

    // ---- calendars and boundaries ----

    public static TimeZone getDefaultTimeZone() {
        return TimeZone.getDefault();
    }

    public static Calendar getCalByDefTZ() {
        return Calendar.getInstance(getDefaultTimeZone());
    }

    private static Calendar calendarOf(long time) {
        Calendar calendar = getCalByDefTZ();
        // Setting the millis on a calendar bound to the zone lets the field getters read local
        // wall time.
        calendar.setTimeInMillis(time);
        return calendar;
    }

    private static void clearTime(Calendar calendar) {
        // HOUR_OF_DAY is set rather than HOUR, which would keep the AM/PM half and leave afternoon
        // times at 12:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Start (00:00:00.000) of the day of time. */
    public static long theDayBeginning(long time) {
        Calendar calendar = calendarOf(time);
        clearTime(calendar);
        return calendar.getTimeInMillis();
    }

    /** Last millisecond (23:59:59.999) of the day of time. */
    public static long theDayEnd(long time) {
        // Adds one calendar day to the start and subtracts 1 ms, so days of 23 or 25 hours at a
        // daylight-saving change still end at 23:59:59.999.
        Calendar calendar = calendarOf(theDayBeginning(time));
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getDayEndTime(long time) {
        return theDayEnd(time);
    }

    public static boolean isDayEnd(long time) {
        // True only for the exact last millisecond of the day.
        return time == theDayEnd(time);
    }

    public static long getDayOfMilliseconds(long time) {
        return theDayBeginning(time);
    }

    public static long getDayOfCalendar(Calendar calendar) {
        return theDayBeginning(calendar.getTimeInMillis());
    }

    /** Start of the month of time. */
    public static long theMonthBeginning(long time) {
        Calendar calendar = calendarOf(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(calendar);
        return calendar.getTimeInMillis();
    }

    /** Start of the last day of the month of time. */
    public static long theMonthLastDayBegining(long time) {
        Calendar calendar = calendarOf(theMonthBeginning(time));
        // One month forward from the 1st, then one day back, lands on the month's last day, for
        // example the 28th or 29th for February.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTimeInMillis();
    }

    public static long getMonthOfMilliseconds(long time) {
        return theMonthBeginning(time);
    }

    public static Calendar getTodayCalendar() {
        Calendar calendar = getCalByDefTZ();
        clearTime(calendar);
        return calendar;
    }

    public static Calendar getMonthCalendar() {
        // Today's start, moved to the 1st of this month.
        Calendar calendar = getTodayCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /** Monday 00:00 of the current week. */
    public static Calendar getCurrentWeekStart() {
        Calendar calendar = getTodayCalendar();
        // Monday is 1, so subtracting (day − 1) moves back to Monday; a Sunday (7) goes back six
        // days.
        calendar.add(Calendar.DATE, -(getDayOfWeek(calendar) - 1));
        return calendar;
    }

    /** Monday 00:00 of the week that holds date. */
    public static Date getWeekdayBeforeDate(Date date) {
        // The time is cleared first, so the result is 00:00 of that Monday.
        Calendar calendar = calendarOf(theDayBeginning(date.getTime()));
        calendar.add(Calendar.DATE, -(getDayOfWeek(calendar) - 1));
        return calendar.getTime();
    }

    /** 1 for Monday to 7 for Sunday. */
    public static int getDayOfWeek(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; minus one gives Monday = 1 to Saturday
        // = 6 and Sunday = 0, which is remapped to 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    public static long getToday() {
        return getTodayCalendar().getTimeInMillis();
    }

    public static long getTomorrow() {
        // add on DATE carries across month and year ends.
        Calendar calendar = getTodayCalendar();
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }

    public static long getYesterday() {
        Calendar calendar = getTodayCalendar();
        calendar.add(Calendar.DATE, -1);
        return calendar.getTimeInMillis();
    }

    public static long todayTime(int hour, int minute) {
        Calendar calendar = getTodayCalendar();
        // Seconds and milliseconds stay 0 from getTodayCalendar.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    public static long getTimeInMillis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = getCalByDefTZ();
        // clear() resets every field, including milliseconds, which set(...) would otherwise leave
        // at the current value; month is zero-based as in Calendar, so 0 is January.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    public static long getCurrentSecond() {
        // Integer division drops the milliseconds, giving whole seconds.
        return System.currentTimeMillis() / 1000;
    }

    /** The next whole hour from now. */
    public static long getDefaultRemindTime() {
        Calendar calendar = getCalByDefTZ();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding the hour after clearing the minutes gives the next whole hour: 14:35 becomes
        // 15:00, 14:00 exactly also becomes 15:00, and 23:10 rolls over to 00:00 of the next day.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar.getTimeInMillis();
    }

    /** The date of day with the hour and minute of time. */
    public static long mergeTime(long day, long time) {
        Calendar result = calendarOf(day);
        Calendar clock = calendarOf(time);
        // Only hour and minute are taken from time; seconds and milliseconds are zeroed.
        result.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, clock.get(Calendar.MINUTE));
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result.getTimeInMillis();
    }

    /** Keeps the wall-clock time of a moment read in one zone, read in another. */
    public static long transformTimeZone(long time, TimeZone from, TimeZone to) {
        // Example: 10:00 read in UTC+8 should read 10:00 in UTC; adding from's offset (+8 h) and
        // subtracting to's (0) moves the instant 8 hours later.
        return time + from.getOffset(time) - to.getOffset(time);
    }

    public static long add8Hours(long time) {
        // A fixed 8-hour shift in milliseconds, independent of the default zone and of daylight
        // saving.
        return time + 8 * HOUR;
    }

    public static long reduce8Hours(long time) {
        return time - 8 * HOUR;
    }

    /** 0 for morning (before 12:00), 1 for afternoon (before 18:00), 2 for evening. */
    public static int getEventByTime(long time) {
        int hour = calendarOf(time).get(Calendar.HOUR_OF_DAY);
        // Hours 0–11 give 0, 12–17 give 1, and 18–23 give 2.
        if (hour < 12) {
            return 0;
        } else if (hour < 18) {
            return 1;
        }
        return 2;
    }

    // ---- comparisons ----

    public static boolean isInSameDay(long time1, long time2) {
        // Two moments share a day when their local day starts match, so 23:59 and 00:01 of the
        // next day differ.
        return theDayBeginning(time1) == theDayBeginning(time2);
    }

    public static boolean isInSameMonth(long time1, long time2) {
        return theMonthBeginning(time1) == theMonthBeginning(time2);
    }

    public static boolean equalsYear(long time1, long time2) {
        return calendarOf(time1).get(Calendar.YEAR) == calendarOf(time2).get(Calendar.YEAR);
    }

    public static boolean isToday(long time) {
        return isInSameDay(time, System.currentTimeMillis());
    }

    public static boolean isToday(Calendar calendar) {
        return isToday(calendar.getTimeInMillis());
    }

    public static boolean isOverdue(long time) {
        return time < System.currentTimeMillis();
    }

    /** Two message times within five minutes of each other share one time label. */
    public static boolean isCloseEnough(long time1, long time2) {
        // The gap must be strictly under 5 minutes, so exactly 5 minutes apart is not close; the
        // order of the arguments does not matter.
        return Math.abs(time1 - time2) < 5 * MINUTE;
    }

    /** Number of calendar days from begin's day to end's day, both counted. */
    public static int lengthByDay(long begin, long end) {
        // Counts by stepping one calendar day at a time, so daylight-saving days count once.
        // Example: begin and end on the same day give 1, end on the next day gives 2, and end
        // before begin also gives 1.
        Calendar calendar = calendarOf(theDayBeginning(begin));
        long endDay = theDayBeginning(end);
        int days = 1;
        while (calendar.getTimeInMillis() < endDay) {
            calendar.add(Calendar.DATE, 1);
            days++;
        }
        return days;
    }

    // ---- parsing ----

    public static long timeToDay(String time) {
        return parse(time, "yyyy-MM-dd");
    }

    public static long timeToDay1(String time) {
        // "yyyy-MM-dd" comes first and parsing stops at the end of the pattern, so a text with a
        // time yields the start of its day; the second pattern is tried only when the first fails.
        return parse(time, "yyyy-MM-dd", "yyyy-MM-dd HH:mm");
    }

    public static long timeToMinute(String time) {
        // Order matters: a text with seconds is matched first by the minutes pattern, which stops
        // before the seconds and drops them; a date-only text falls through to the last pattern.
        return parse(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public static long timeToSecond(String time) {
        // The seconds pattern comes first, so a full text keeps its seconds; shorter texts fall
        // through to the minute and day patterns.
        return parse(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    public static long fullTimeStrToLong(String time) {
        // Same pattern order as timeToSecond.
        return parse(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    /** A clock time "HH:mm" or "HH:mm:ss" as milliseconds from the start of the day. */
    public static long timeToSecond2(String time) {
        if (time == null) {
            return 0;
        }
        // Example: "08:30" gives 8 × HOUR + 30 × MINUTE = 30,600,000 ms. Hours are not checked
        // against 24, and any field that is not a number gives 0.
        String[] parts = time.trim().split(":");
        try {
            long result = 0;
            if (parts.length > 0) {
                result += Long.parseLong(parts[0].trim()) * HOUR;
            }
            if (parts.length > 1) {
                result += Long.parseLong(parts[1].trim()) * MINUTE;
            }
            if (parts.length > 2) {
                result += Long.parseLong(parts[2].trim()) * 1000L;
            }
            return result;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- display texts ----

    public static String formatToDay(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatToMinute(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatToSecond(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatToSecond2(long time) {
        // Slash-separated, yet the parsing methods read it back because parse turns slashes into
        // dashes.
        return format("yyyy/MM/dd HH:mm:ss", time);
    }

    public static String formatMinutesSecond(long time) {
        return format("HH:mm", time);
    }

    public static String formatHourMinuteSeconds(long time) {
        return format("HH:mm:ss", time);
    }

    public static String getHourAndMin(long time) {
        return format("HH:mm", time);
    }

    public static String formatChineseTime(long time) {
        return format("yyyy年MM月dd日 HH:mm", time);
    }

    public static String formatChineseMonthDay(long time) {
        return format("MM月dd日", time);
    }

    public static String formatToChineseDate(long time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String formatMonthDay(long time) {
        // Single M and d drop leading zeros, unlike the MM and dd patterns.
        return format("M月d日", time);
    }

    public static String formatOnlyMonthDay(long time) {
        return format("MM-dd", time);
    }

    public static String formatToYearMonth(long time) {
        return format("yyyy年MM月", time);
    }

    public static String formatYearMonth(long time) {
        return format("yyyy年M月", time);
    }

    public static String getYearMonth(long time, Context context) {
        return format("yyyy年MM月", time);
    }

    public static String formateTimeYY_MM_DD(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formateTimeMM_DD(long time) {
        return format("MM-dd", time);
    }

    public static String formateTimeMMDD(long time) {
        return format("MM月dd日", time);
    }

    public static String formateTime2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formateNowTime() {
        // The current time, to the second.
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** Time only for today, month and day this year, the full date for other years. */
    public static String formatSimpleDate(long time) {
        // Checked in order: today first, then the same year, otherwise the full date.
        if (isToday(time)) {
            return format("HH:mm", time);
        } else if (equalsYear(time, System.currentTimeMillis())) {
            return format("MM-dd", time);
        }
        return format("yyyy-MM-dd", time);
    }

    public static String formatSimpleDate2(long time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String formatSimpleDateDay2(long time) {
        return format("MM月dd日", time);
    }

    /** Month, day and time within this year, with the year for other years. */
    public static String formatTimeDiffYear(long time) {
        if (equalsYear(time, System.currentTimeMillis())) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getVoteTime(long time) {
        return formatTimeDiffYear(time);
    }

    /** Today's time as "今天 HH:mm", yesterday's as "昨天 HH:mm", others by formatTimeDiffYear. */
    public static String getTaskCreateTime(long time) {
        if (isToday(time)) {
            // Yesterday is found by comparing against the start of yesterday through isInSameDay.
            return "今天 " + format("HH:mm", time);
        } else if (isInSameDay(time, getYesterday())) {
            return "昨天 " + format("HH:mm", time);
        }
        return formatTimeDiffYear(time);
    }

    public static String getWeekName(long time) {
        // Looks up the Chinese weekday label for the local day.
        return WEEK_NAMES[calendarOf(time).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A span as hours and minutes, e.g. "2小时5分钟". */
    public static String getTimeDes(long duration) {
        // Negative spans count as 0 and minutes are truncated, so 125.9 minutes gives "2小时5分钟" and
        // a span under a minute gives "0分钟".
        long minutes = Math.max(0, duration) / MINUTE;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            // Whole hours drop the minutes part: 120 minutes gives "2小时".
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        return minutes + "分钟";
    }

    /** The span between begin and end, e.g. "2小时5分钟". */
    public static String length(long begin, long end) {
        // An end before begin gives "0分钟".
        return getTimeDes(end - begin);
    }
    public static String formatToDay2(long time) {
        return format("yyyy/MM/dd", time);
    }

    public static String formatToDay2Today() {
        return formatToDay2(System.currentTimeMillis());
    }

    public static String formatToDay3(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String formatToMinute2(long time) {
        return format("yyyy/MM/dd HH:mm", time);
    }

    public static String formatSimpleDate3(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatSimpleDate4(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatSimpleDateDay4(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String formatToChineseDate3(long time) {
        return format("MM月dd日 HH:mm", time);
    }
}
