/*
 * Builds display strings for conference dates, times and durations on top of BaseDateUtil's
 * parsing and formatting helpers. Inputs arrive as yyyy-MM-dd or yyyy-MM-dd HH:mm strings, or as
 * epoch milliseconds. Day labels and date patterns come from string resources through
 * Utils.getResContext, and dateToWeek supplies the weekday name that getDateStringForUi appends.
 * Locale-aware formatting uses the system locale from LanguageUtil.
 */
package com.huawei.hwmconf.presentation.util;

import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 提供格式化日期的Util
 *
 */
public class DateUtil extends BaseDateUtil {
    private static final String TAG = DateUtil.class.getSimpleName();

    /**
     * 将日期转换为ui显示的格式，
     * 当前日期		        今天 星期
     * 下一日期		        明天 星期
     * 前一日期		        昨天 星期
     * 其他	                    日期 星期
     *
     * @param date 格式为yyyy-MM-dd
     * @param weekAfter weekday
     * @return String
     */
    public static String getDateStringForUi(String date, boolean weekAfter) { // "2018-04-11"
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // weekAfter only wraps the weekday in parentheses; in both cases it follows the day label
        // after a space.
        String strWeek = dateToWeek(date);
        if (weekAfter) {
            strWeek = "(" + strWeek + ")";
        }
        Date creatTime = BaseDateUtil.convertStringToDate(date, "yyyy-MM-dd");
        Date nowTime = new Date();

        // Values 0, 1 and -1 pick the today, tomorrow and yesterday labels, so 1 means the date is
        // one day after now. For example, with today 2018-04-11, "2018-04-12" and weekAfter true
        // gives the tomorrow label, a space, and the Thursday name in parentheses.
        int diffDays = differentDays(nowTime, creatTime);

        String formatTime;
        if (diffDays == 0) { // 今天
            formatTime =
                Utils.getResContext().getString(R.string.hwmconf_today) + " " + strWeek;
        } else if (diffDays == 1) { // 明天
            formatTime =
                Utils.getResContext().getString(R.string.hwmconf_tomorrow) + " " + strWeek;
        } else if (diffDays == -1) { // 昨天
            formatTime =
                Utils.getResContext().getString(R.string.hwmconf_yesterday) + " " + strWeek;
        } else if (isSameYear(nowTime, creatTime)) { // 今年
            formatTime =
                BaseDateUtil.formatTime(creatTime, Utils.getResContext().getString(R.string.hwmconf_date_format_six)) + " " + strWeek;
        } else {
            formatTime =
                BaseDateUtil.formatTime(creatTime, Utils.getResContext().getString(R.string.hwmconf_date_format_five)) + " " + strWeek;
        }
        return formatTime;
    }

    /**
     * 获取会议日期和时间，开始时间-结束时间，跨天时追加 +天数
     *
     * @param startTime startDate
     * @param endTime endDate
     * @return string of date time value
     */
    public static String getDateTimeStringForUi(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return "";
        }
        Date startDate = convertStringToDate(startTime, "yyyy-MM-dd HH:mm");
        Date endDate = convertStringToDate(endTime, "yyyy-MM-dd HH:mm");

        String timeFormat;
        // The year check parses startTime again, which gives the same date as startDate.
        if (isSameYear(new Date(), convertStringToDate(startTime, "yyyy-MM-dd HH:mm"))) { // 当年
            timeFormat = Utils.getResContext().getString(R.string.hwmconf_date_format_four);
        } else {
            timeFormat = Utils.getResContext().getString(R.string.hwmconf_date_format_three);
        }
        String startTimeString = new SimpleDateFormat(timeFormat, LanguageUtil.getSystemLocale(Utils.getResContext())).format(startDate);
        // Only HH:mm of the end is shown. For a start of 2018-04-11 23:00 and an end of 2018-04-12
        // 01:00, the result is the start, "-01:00", then "+" and the day count from differentDays;
        // nothing is appended when that count is 0 or less.
        int diffDays = differentDays(startDate, endDate);
        String endString = convertDateToString(endDate, "HH:mm");
        return startTimeString + "-" + endString + (diffDays > 0 ? "+" + diffDays : "");
    }

    /**
     * 根据传进来的时间字符串计算当前日期是星期几
     *
     * @param date 日期 yyyy-MM-dd
     * @return 星期几，比如星期一
     */
    public static String dateToWeek(String date) {
        // No locale is passed, so the default locale is used to parse the numeric pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); // 获取字符串表示的时间
        // 星期表示
        int[] weekDays = {
            R.string.hwmconf_sunday, R.string.hwmconf_monday,
            R.string.hwmconf_tuesday, R.string.hwmconf_wednesday,
            R.string.hwmconf_thursday, R.string.hwmconf_friday, R.string.hwmconf_saturday
        };

        Calendar cal = Calendar.getInstance(); // 获得时间对象，设置时间为date对应的时间
        try {
            // On a parse error the calendar keeps the current time, so today's weekday is
            // returned.
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            HCLog.e(TAG, "[dateToWeek]: " + e.toString());
        }

        // Calendar numbers Sunday as 1, which matches weekDays starting with Sunday. For example,
        // 2018-04-11 is a Wednesday, DAY_OF_WEEK 4, index 3.
        int w1 = cal.get(Calendar.DAY_OF_WEEK) - 1; // 获得星期，week是从1开始计算的，w需要从0开始
        if (w1 < 0) {
            w1 = 0;
        }
        return Utils.getResContext().getString(weekDays[w1]); // 星期一表示
    }

    /**
     * 返回指定日期的，指定格式的表示。
     *
     * @param date 日期 yyyy-MM-dd
     * @return 按hwmconf_date_format_five格式化后的日期
     */
    public static String getStartTimeString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date d = convertStringToDate(date, "yyyy-MM-dd");
        String formatStr =
            Utils.getResContext().getString(R.string.hwmconf_date_format_five);
        return new SimpleDateFormat(formatStr, LanguageUtil.getSystemLocale(Utils.getResContext())).format(d);
    }

    /**
     * 将服务器时间转换为本地时间
     *
     * @param time 时间戳1493093400000
     * @return yyyy-MM-dd HH:mm
     */
    public static String getLocalTimeString(long time) {
        // The instant is first written as a GMT wall-clock string, then shifted from GMT+00:00 to
        // the device's default zone by transTimeZone.
        String gtmTime = timeStamp2GMTDate(time, "yyyy-MM-dd HH:mm");
        TimeZone fromTimeZone = TimeZone.getTimeZone("GMT+00:00");
        TimeZone toTimeZone = TimeZone.getDefault();

        return transTimeZone(gtmTime, fromTimeZone, toTimeZone, "yyyy-MM-dd HH:mm");
    }

    /**
     * get conf time
     *
     * @param confBeginTime conf time
     * @param confEndTime conf time
     * @return string value
     */
    public static String getConfTimeString(String confBeginTime, String confEndTime){
        if(TextUtils.isEmpty(confBeginTime) || TextUtils.isEmpty(confEndTime)){
            return "";
        }
        // The zone suffix describes TimeZoneUtil's default zone position and is not derived from
        // the input strings.
        int pos = TimeZoneUtil.getInstance().getDefaultTimeZonePos();
        // The end date is repeated only when getPlusDays reports a later day, for example
        // "2018-04-11 23:00 - 2018-04-12 01:00" followed by two spaces and the zone text; a
        // same-day meeting shows only the end time.
        String confTime = BaseDateUtil.formatTime(confBeginTime, "yyyy-MM-dd",
            "yyyy-MM-dd") + " "
            + BaseDateUtil.formatTime(confBeginTime, "yyyy-MM-dd HH:mm",
            "HH:mm") + " - "
            + (BaseDateUtil.getPlusDays(confBeginTime, confEndTime) > 0 ?
            BaseDateUtil.formatTime(confEndTime, "yyyy-MM-dd",
                "yyyy-MM-dd") + " " : "")
            + BaseDateUtil.formatTime(confEndTime, "yyyy-MM-dd HH:mm", "HH:mm")
            + "  " + TimeZoneUtil.getInstance().getTimeZoneDesByPos(pos);
        return confTime;
    }

    /**
     * get conf time length
     *
     * @param confBeginTime conf time
     * @param confEndTime conf time
     * @return string value
     */
    public static String getConfTimeLength(String confBeginTime, String confEndTime){
        // 获得会议时长
        String result = "";
        Date startTime = DateUtil.convertStringToDate(confBeginTime, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtil.convertStringToDate(confEndTime, "yyyy-MM-dd HH:mm");
        // If either time fails to parse, the result is an empty string.
        if (startTime == null || endTime == null) {
            return result;
        }

        long duration = endTime.getTime() - startTime.getTime();
        // Leftover seconds are dropped by integer division; 90 minutes gives hours 1 and minutes
        // 30, so format one is used.
        long minutes = (duration / 1000L / 60L);
        long hours = minutes / 60L;
        minutes = minutes % 60L;
        // Whole hours, including a zero duration, use format three with only the hour count; 120
        // minutes gives 2.
        if (0L == minutes) {
            result = Utils.getResContext().getString(
                com.huawei.hwmmobileconfui.R.string.hwmconf_duration_format_three, hours);
        } else {
            // Under an hour, format two shows only the minutes, for example 45.
            if (0L == hours) {
                result = Utils
                    .getResContext().getString(
                        com.huawei.hwmmobileconfui.R.string.hwmconf_duration_format_two, minutes);
            } else {
                result = Utils
                    .getResContext()
                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_duration_format_one, hours,
                        minutes);
            }
        }

        return result;
    }
}
