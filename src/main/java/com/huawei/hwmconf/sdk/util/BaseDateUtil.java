/*
 * Parses, formats and converts date strings between time zones with SimpleDateFormat, rounds
 * meeting start times forward to half-hour or quarter-hour slots, and counts calendar days between
 * dates. Most parse and format calls build a fresh formatter whose locale comes from
 * LanguageUtil.getSystemLocale(Utils.getResContext()), so the locale follows whatever context
 * Utils hands back at call time. Input is parsed by convertStringToDate and output is written by
 * convertDateToString or formatTime, and transTimeZone chains the two to move a string from one
 * zone to another. Day counts go through differentDays, which sums daysInYear across year
 * boundaries. Bad input mostly comes back as null, an empty string or 0 rather than as an
 * exception.
 */
package com.huawei.hwmconf.sdk.util;

import android.text.TextUtils;

import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BaseDateUtil {
    private static final String TAG = BaseDateUtil.class.getSimpleName();
    /**
     * Patterns for SimpleDateFormat; FMT_YMDHM is the pattern the string helpers near the end
     * parse meeting times with, and getDateTimeForString writes its output in FMT_HM.
     */
    public static final String FMT_MD = "MM-dd";
    public static final String FMT_HM = "HH:mm";
    public static final String FMT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FMT_YMD = "yyyy-MM-dd";
    public static final String FMT_YMD_TWO = "yyyy/MM/dd";
    public static final String FMT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns the short display name of the device's default zone in its standard-time form,
     * because the false argument asks for the non-daylight name even while daylight saving is in
     * effect.
     */
    public static String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 获取时间表达式，年月日时分
     *
     * @param tt  时间
     * @param tz 时区
     * @return 时间字符串
     */
    public static String transTimeZone(Date tt, TimeZone tz) {
        // Formats tt as yyyy-MM-dd HH:mm in zone tz; a new formatter is built per call, so no
        // SimpleDateFormat instance, which is not thread-safe, is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat(FMT_YMDHM, LanguageUtil.getSystemLocale(Utils.getResContext()));
        sdf.setTimeZone(tz);
        return sdf.format(tt);
    }

    /**
     * 通过默认时区获取时间字符串
     *
     * @param timestamp     时间
     * @param returnFormat  日期格式
     * @return String
     */
    public static String transTimeByDefaultZone(String timestamp, String returnFormat) {
        // Treats timestamp as UTC (GMT+00:00) and rewrites it in the device's zone using the same
        // pattern; for example, with returnFormat HH:mm and a device zone of GMT+08:00, "10:00"
        // becomes "18:00".
        return transTimeZone(timestamp, TimeZone.getTimeZone("GMT+00:00"),
            TimeZone.getDefault(), returnFormat);
    }

    /**
     * 获取时间字符串
     *
     * @param timestamp           时间
     * @param sourceTimeZone timestamp的时区
     * @param returnTimeZone 返回时区
     * @param returnFormat    返回时间的格式
     * @return String
     */
    public static String transTimeZone(String timestamp, TimeZone sourceTimeZone,
                                        TimeZone returnTimeZone, String returnFormat) {
        if (TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(returnFormat)) {
            return "";
        }
        // returnFormat serves as both the parse pattern and the output pattern, so timestamp must
        // already be written in that pattern; a string that fails to parse gives null here and
        // therefore an empty result.
        Date startTime = convertStringToDate(timestamp, returnFormat, sourceTimeZone);
        if (startTime != null) {
            return convertDateToString(startTime, returnFormat, returnTimeZone);
        } else {
            return "";
        }
    }

    /**
     * 获取用户选择开会开始时间默认值
     *
     * @return 时间
     */
    public static Date getDefaultStartTime() {
        // Rounds the current time forward to a half-hour slot at least 15 minutes away: minutes
        // 0-15 go to :30 of this hour, 16-45 to :00 of the next hour and 46-59 to :30 of the next
        // hour, so 10:05 gives 10:30, 10:20 gives 11:00 and 10:50 gives 11:30.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // getAfterDay advances this same Calendar by one day and returns it, so calendarT and
        // calendar are one object; that is why every field is read beforehand and all five are
        // written back below.
        Calendar calendarT = BaseDateUtil.getAfterDay(calendar);
        if (minutes + 15 > 30 && minutes + 15 <= 60) {
            minutes = 0;
            // At hour 23 the next hour falls on the next day, so the date is taken from calendarT,
            // whose lenient rollover turns the last day of a month into the first day of the next
            // and the last day of a year into the first of the following year.
            if (hour == 23) {
                year = calendarT.get(Calendar.YEAR);
                month = calendarT.get(Calendar.MONTH) + 1;
                day = calendarT.get(Calendar.DAY_OF_MONTH);
                hour = 0;
            } else {
                hour += 1;
            }
        } else if (minutes + 15 > 60) {
            minutes = 30;
            if (hour == 23) {
                year = calendarT.get(Calendar.YEAR);
                month = calendarT.get(Calendar.MONTH) + 1;
                day = calendarT.get(Calendar.DAY_OF_MONTH);
                hour = 0;
            } else {
                hour += 1;
            }
        } else {
            minutes = 30;
        }
        // Setting year, month and day explicitly overrides the day added by getAfterDay; month is
        // turned back into the zero-based value Calendar expects.
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    /**
     * 获取用户选择开会开始时间默认值
     *
     * @return 时间
     */
    public static Date getStartTimeFromLong(long startTime) {
        // A zero or negative time gives null instead of a date.
        if (startTime <= 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // As in getDefaultStartTime, calendarT is the same object as calendar, moved forward a
        // day, and the saved fields restore it below.
        Calendar calendarT = BaseDateUtil.getAfterDay(calendar);
        // Rounds minutes up to the next quarter hour, leaving exact quarter marks unchanged: 9:07
        // becomes 9:15, 9:30 stays 9:30, 9:50 becomes 10:00, and 23:50 becomes 00:00 of the next
        // day.
        if (minutes > 0 && minutes <= 15) {
            minutes = 15;
        } else if (minutes > 15 && minutes <= 30) {
            minutes = 30;
        } else if (minutes > 30 && minutes <= 45) {
            minutes = 45;
        } else if (minutes > 45) {
            minutes = 0;
            if (hour == 23) {
                year = calendarT.get(Calendar.YEAR);
                month = calendarT.get(Calendar.MONTH) + 1;
                day = calendarT.get(Calendar.DAY_OF_MONTH);
                hour = 0;
            } else {
                hour += 1;
            }
        } else {
            minutes = 0;
        }

        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    /**
     * Compares calendar years in the device's default zone; a null on either side gives false.
     */
    public static boolean isSameYear(Date from, Date to) {
        if (from == null || to == null) {
            return false;
        }
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(from);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(to);

        int fromYear = fromCalendar.get(Calendar.YEAR);
        int toYear = toCalendar.get(Calendar.YEAR);
        return fromYear == toYear;
    }

    /**
     * 格式化成一个string
     *
     * @param date   时间
     * @param format 格式
     * @return String
     */
    public static String formatTime(Date date, String format) {
        // A null date yields an empty string; format is passed to SimpleDateFormat unchecked.
        if (date == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, LanguageUtil.getSystemLocale(Utils.getResContext()));
        return dateFormat.format(date);
    }

    /**
     * Parses strDate in the device's default zone; empty input gives null, and so does a
     * ParseException, which is logged together with the pattern.
     */
    public static Date convertStringToDate(String strDate,
                                            String pattern) {
        if (TextUtils.isEmpty(strDate) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        // 获取日期格式
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(Utils.getResContext()));
        // 设置时区
        formatter.setTimeZone(TimeZone.getDefault());

        // 格式化成日期
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
        } catch (ParseException e) {
            HCLog.e(TAG, "convertStringToDate err " + e + " pattern: " + pattern);
        }
        return strtodate;
    }

    /**
     * 通过时间字符串转换成具体表现形式的时间字符串
     *
     * @param dateTime   时间字符串
     * @param dateFormat 时间字符串格式
     * @param outFormat  输出的时间字符串的格式
     * @return String
     */
    public static String formatTime(String dateTime, String dateFormat,
                                     String outFormat) {
        // Empty arguments give null, but a dateTime that does not match dateFormat gives an empty
        // string, because the null Date is passed on to formatTime(Date, String).
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(dateFormat)
            || TextUtils.isEmpty(outFormat)) {
            return null;
        }
        Date date = convertStringToDate(dateTime, dateFormat);
        return formatTime(date, outFormat);
    }

    /**
     * Like the two-argument form, but parses in the given zone; a null zone also yields null.
     */
    public static Date convertStringToDate(String strDate, String pattern, TimeZone timeZone) {
        if (TextUtils.isEmpty(strDate) || TextUtils.isEmpty(pattern) || (null == timeZone)) {
            return null;
        }
        // 获取日期格式
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, LanguageUtil.getSystemLocale(Utils.getResContext()));
        // 设置时区
        formatter.setTimeZone(timeZone);

        // 格式化成日期
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
        } catch (ParseException e) {
            HCLog.e(TAG, "convertStringToDate err " + e + " pattern: " + pattern);
        }
        return strtodate;
    }

    public static String convertDateToString(Date date, String format, TimeZone timeZone) {
        // Returns an empty string for a null date, an empty format or a null zone.
        if (date == null || TextUtils.isEmpty(format) || (null == timeZone)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, LanguageUtil.getSystemLocale(Utils.getResContext()));
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(date);
    }

    public static String convertDateToString(Date date, String format) {
        if (date == null || TextUtils.isEmpty(format)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, LanguageUtil.getSystemLocale(Utils.getResContext()));
        // Formats in the device's default zone.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Adds one day to the given Calendar in place and returns that same instance; the lenient
     * Calendar carries an overflowing day into the next month, so day 31 of a 31-day month plus
     * one becomes day 1 of the following month once fields are recomputed.
     */
    private static Calendar getAfterDay(Calendar calendar) {
        int afterDays = 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day + afterDays);
        return calendar;
    }

    /**
     * 计算两个日期相差了多少天
     *
     * @param from 开始日期
     * @param to   结束日期
     * @return int
     */
    public static int differentDays(Date from, Date to) {
        // Counts calendar-date boundaries in the default zone, not elapsed 24-hour periods, so
        // 23:59 to 00:01 the next day gives 1; the result is negative when to is before from.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(from);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(to);
        int fromDay = fromCalendar.get(Calendar.DAY_OF_YEAR);
        int toDay = toCalendar.get(Calendar.DAY_OF_YEAR);
        int fromYear = fromCalendar.get(Calendar.YEAR);
        int toYear = toCalendar.get(Calendar.YEAR);
        if (fromYear != toYear) { // 不同年
            // Whole years from fromYear up to toYear are added, or subtracted when to is earlier,
            // before the day-of-year difference is applied; from the last day of a 365-day year
            // (day 365) to the first day of the next (day 1) gives 365 + (1 - 365) = 1.
            int day = 0;
            for (int i = fromYear; i < toYear; i++) {
                day += daysInYear(i);
            }
            for (int i = toYear; i < fromYear; i++) {
                day -= daysInYear(i);
            }
            return day + (toDay - fromDay);
        }
        return (toDay - fromDay);
    }

    /**
     * 366 for a leap year (divisible by 4 but not by 100, or by 400), otherwise 365 (平年).
     */
    private static int daysInYear(int year) {
        return (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? 366 : 365;
    }

    /**
     * 是否同一天
     *
     * @param from 开始日期
     * @param to   结束日期
     * @return boolean
     */
    public static boolean isSameDays(Date from, Date to) {
        // True when both dates fall on the same calendar date in the default zone, that is, when
        // the day difference is zero.
        return differentDays(from, to) == 0;

    }

    /**
     * Turns a duration in seconds into mm:ss, or into hh:mm:ss once it reaches an hour; %2d pads
     * with spaces, which are then replaced by zeros, so 65 gives 01:05 and 3725 gives 01:02:05.
     */
    public static String formatTimeFString(long time) {
        int hour = parseLongToInt(time / 60 / 60);
        int minuteAndRemain = parseLongToInt(time % (60 * 60));
        int minute = minuteAndRemain / 60;
        int remain = minuteAndRemain % 60;
        String FString = "%2d:%2d";
        if (hour > 0) {
            FString = "%2d:%2d:%2d";
        }
        String timeFString;
        if (hour > 0) {
            timeFString = String.format(FString, hour, minute, remain);
        } else {
            timeFString = String.format(FString, minute, remain);
        }
        timeFString = timeFString.replace(' ', '0');
        return timeFString;
    }

    /**
     * Converts through the decimal string, so a value outside the int range, such as 3000000000,
     * makes parseInt throw and yields 0.
     */
    private static int parseLongToInt(long longValue) {
        int intValue = 0;
        try {
            intValue = Integer.parseInt(String.valueOf(longValue));
        } catch (Exception e) {
            // value does not fit into an int, fall back to 0
        }
        return intValue;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm string in the default zone and returns minutes since the epoch,
     * cast to int; an unparsable string gives 0.
     */
    public static int dateToMinute(String dateStr) {
        Date date = convertStringToDate(dateStr, FMT_YMDHM);
        if (date != null) {
            return (int) (date.getTime() / (60 * 1000));
        } else {
            return 0;
        }
    }

    /**
     * Produces "HH:mm-HH:mm" from two yyyy-MM-dd HH:mm strings, so times of 09:30 and 11:00 give
     * "09:30-11:00"; a side that fails to parse becomes empty and leaves only the dash on that
     * side.
     */
    public static String getDateTimeForString(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return "";
        }
        Date startDate = convertStringToDate(startTime, FMT_YMDHM);
        Date endDate = convertStringToDate(endTime, FMT_YMDHM);

        String startTimeStr = convertDateToString(startDate, FMT_HM);
        String endTimeStr = convertDateToString(endDate, FMT_HM);
        return startTimeStr + "-" + endTimeStr;
    }

    /**
     * Returns how many calendar days endTime lies after startTime, and 0 for empty input.
     */
    public static int getPlusDays(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return 0;
        }
        Date startDate = convertStringToDate(startTime, FMT_YMDHM);
        Date endDate = convertStringToDate(endTime, FMT_YMDHM);
        // A string that fails to parse yields null here, and 0 is returned.
        if (startDate == null || endDate == null) {
            return 0;
        }
        return differentDays(startDate, endDate);
    }

    public static boolean notSameDay(String time) {
        Date date = convertStringToDate(time, FMT_YMDHM);
        if (date == null) {
            return false;
        }
        // The current millis, day and year are read before setTime, because the same Calendar is
        // then reused for the parsed date.
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTimeInMillis();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        // True only when the time is in the future and falls on a different day than today.
        // Both the year and the day of year are compared. A null date gives false.
        if (calendar.getTimeInMillis() > millis
            && (day != calendar.get(Calendar.DAY_OF_YEAR) || year != calendar.get(Calendar.YEAR))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从timeStamp（单位：秒）转换成时区时间
     *
     * @param timeStamp 秒
     * @param pattern 需要的格式（yyyy-MM-dd HH:mm:ss）
     * @return 时区时间
     */
    public static String timeStamp2GMTDate(long timeStamp, String pattern) {
        // 1970-01-01 00:00:00 是单位为秒的 Unix Epoch time
        String strFormat = "yyyy-MM-dd HH:mm:ss";
        if (null != pattern && !pattern.isEmpty()) {
            strFormat = pattern;
        }
        // The seconds value is scaled to milliseconds; no locale or zone is set on the formatter,
        // so the output uses the JVM default locale and time zone, and a null or empty pattern
        // falls back to yyyy-MM-dd HH:mm:ss.
        Date date = new Date(timeStamp * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * 从时区时间转换成timeStamp（单位：秒）
     * @param date 时区时间字符串
     * @param pattern 需要的格式（yyyyMMdd）
     * @return timeStamp（单位：秒）
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // Parses with the JVM default locale and zone and truncates milliseconds to whole
            // seconds, returned as a decimal string; a ParseException is logged and gives an empty
            // string.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return String.valueOf(sdf.parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            HCLog.e(TAG, "date2TimeStamp exception = " + e.toString());
        }
        return "";
    }

    /**
     * 从时区时间转换成timeStamp（单位：秒）
     * @param date 时区时间字符串
     * @param pattern 需要的格式（yyyyMMdd）
     * @return timeStamp（单位：秒）
     */
    public static long dateToTimeStamp(String date, String pattern) {
        try {
            // Works like date2TimeStamp, but returns the seconds as a long, and 0 after a
            // ParseException.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(date).getTime() / 1000L;
        } catch (ParseException e) {
            HCLog.e(TAG, "dateToTimeStamp exception = " + e.toString());
        }
        return 0;
    }
}
