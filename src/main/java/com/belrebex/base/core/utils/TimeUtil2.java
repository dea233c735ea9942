/*
 * Formats epoch-millisecond times as Chinese date labels relative to now, in the default time zone
 * and locale. Most label methods call dayOffset, which compares local midnights through startOfDay
 * and getBetweenDay, then choose "今天", "昨天" or "明天", or a pattern for this year or another year.
 */
package com.belrebex.base.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示工具类
 */
public class TimeUtil2 {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Days that cross a daylight-saving change are not exactly this long; getBetweenDay absorbs
     * that by rounding.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat per call keeps that non-thread-safe class from being shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static long startOfDay(long time) {
        // Calendar.getInstance uses the default time zone, so the result is local midnight.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * time 所在日与今天相差的天数, 今天为0, 昨天为-1, 明天为1
     */
    private static int dayOffset(long time) {
        return getBetweenDay(System.currentTimeMillis(), time);
    }

    private static boolean isThisYear(long time) {
        Calendar cal = Calendar.getInstance();
        // The current year is read before the calendar is moved to time.
        int year = cal.get(Calendar.YEAR);
        cal.setTimeInMillis(time);
        return cal.get(Calendar.YEAR) == year;
    }

    /**
     * 两个时间之间相差的天数(按日历日), end 早于 start 时为负数
     */
    public static int getBetweenDay(long start, long end) {
        // Both times are cut back to local midnight before subtracting, so 23:00 one day and 01:00
        // the next are 1 day apart. Rounding turns a 23-hour day, 23/24 = 0.96, into 1.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) ONE_DAY);
    }

    /**
     * 是否早于今天
     */
    public static boolean beforeToday(long time) {
        // Any time before local midnight today counts, including yesterday at 23:59.
        return time < startOfDay(System.currentTimeMillis());
    }

    /**
     * 是否已过当前时间
     */
    public static boolean isOverdueRealTime(long time) {
        return time < System.currentTimeMillis();
    }

    public static String getWeekDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK_DAYS starting at
        // "周日".
        return WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getDayOfMonth(long time) {
        return format("dd", time);
    }

    /**
     * 今天显示"今天", 否则显示月份
     */
    public static String getMonthWithToday(long time) {
        if (dayOffset(time) == 0) {
            return "今天";
        }
        return format("M月", time);
    }

    /**
     * 今天显示"今天", 否则显示月日
     */
    public static String getMonthWithToday2(long time) {
        if (dayOffset(time) == 0) {
            return "今天";
        }
        return format("M月d日", time);
    }

    public static String getDateAndWeekDay(long time) {
        return format("MM月dd日", time) + " " + getWeekDay(time);
    }

    /**
     * 日期描述: 今天, 昨天, 或月日
     */
    public static String getDateDes(long time) {
        int offset = dayOffset(time);
        if (offset == 0) {
            return "今天";
        } else if (offset == -1) {
            return "昨天";
        }
        // Dates two or more days back, and any future date, fall through to a month-day label; the
        // year is added only outside the current year.
        return isThisYear(time) ? format("M月d日", time) : format("yyyy年M月d日", time);
    }

    public static String getDateString2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getMeetAttachmentTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 今天: 时分; 昨天: 昨天 时分; 今年: 月日 时分; 否则完整日期
     */
    public static String getDetailDateString(long time) {
        int offset = dayOffset(time);
        if (offset == 0) {
            return format("HH:mm", time);
        } else if (offset == -1) {
            return "昨天 " + format("HH:mm", time);
        }
        return isThisYear(time) ? format("MM-dd HH:mm", time) : format("yyyy-MM-dd HH:mm", time);
    }

    public static String getDetailDateStringWithTomorrow(long time) {
        // Only tomorrow is handled here; every other time uses getDetailDateString.
        if (dayOffset(time) == 1) {
            return "明天 " + format("HH:mm", time);
        }
        return getDetailDateString(time);
    }

    /**
     * 今天: 时分; 昨天: 昨天; 今年: 月日; 否则年月日
     */
    public static String getSimpleDateString(long time) {
        int offset = dayOffset(time);
        if (offset == 0) {
            return format("HH:mm", time);
        } else if (offset == -1) {
            return "昨天";
        }
        return isThisYear(time) ? format("MM-dd", time) : format("yyyy-MM-dd", time);
    }
}
