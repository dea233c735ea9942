/*
 * Formats chat timestamps. It decides whether a message needs its own time label, and renders a
 * date as today's time, as yesterday plus the time, or as the full year/month/day time.
 */
package com.huawei.hwmchat.util;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.huawei.cloudlink.permission.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {
    /**
     * 格式化常用类的定义
     */
    public static final String FMT_YMD_HM = "yyyy/MM/dd HH:mm";
    /**
     * 通过消息时间和前一条时间比较，判断消息是否显示（间隔超过3分钟）
     * @param msgTimeStamp 消息时间
     * @param preMsgTimeStamp 前一条消息时间
     */
    public static boolean compareChatTime(Timestamp msgTimeStamp, Timestamp preMsgTimeStamp) {
        // True only when both timestamps exist and the message is more than 180000 ms (3 minutes)
        // after the previous one. A gap of exactly 3 minutes returns false.
        return ((msgTimeStamp == null) || (preMsgTimeStamp == null))
            ? false : ((msgTimeStamp.getTime() - preMsgTimeStamp.getTime()) > 180000L);
    }

    /**
     * 日期格式化成当天的“时:分” 或者 “年/月/日 时:分”
     * @param resources 资源
     * @param date 日期
     */
    @SuppressLint({"GetStringDetector"})
    public static String getConvertStringDate(Resources resources, Date date) {
        if (date == null) {
            return "";
        }
        // 当前日期
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        // The same calendar is reused for the message date after today's year and day have been
        // read.
        nowCalendar.setTime(date);
        int preYear = nowCalendar.get(Calendar.YEAR);
        if (nowYear == preYear) {
            // 同一年
            int dayDiff = nowDay - nowCalendar.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                // 同一天
                return format(date, "HH:mm");
            } else if (dayDiff == 1) {
                // 昨天
                return resources.getString(R.string.hwmconf_yesterday) + " " + format(date, "HH:mm");
            } else {
                // 两天到一年前
                return format(date, FMT_YMD_HM);
            }
        } else {
            // 不同年
            return format(date, FMT_YMD_HM);
        }
    }

    /**
     * 按指定格式将日期格式化为字符串
     * @param date 日期
     * @param fmt 格式
     * @return String 格式化后的日期
     */
    public static synchronized String format(Date date, String fmt) {
        // A new formatter is made for each call. For example, the pattern HH:mm applied to 9:05 pm
        // gives 21:05.
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern(fmt);
        return formatter.format(date);
    }
}
