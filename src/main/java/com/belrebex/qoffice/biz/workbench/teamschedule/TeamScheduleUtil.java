/*
 * Converts between schedule times, half-day periods and reminder settings. A static block fills
 * two pairs of mirror maps at class load: reminder labels to type codes, and period labels to type
 * codes. The reminder labels come from app resources, so ApplicationContext must be ready before
 * this class is first used. Every time helper goes through getTime(long,int,int,int,int), which
 * keeps an instant's date and pins it to a fixed clock time. The morning window (8:30–11:30) and
 * afternoon window (14:00–17:00) are repeated in getTimeType, getTimeQuantum and the
 * default-reminder methods, so changing one window means changing all of them.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.uban.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TeamScheduleUtil {


    /**
     * Label-to-code and code-to-label for reminder types are always written together by putRemind.
     * If two resource strings are equal, the later put overwrites the earlier one in the label
     * map.
     */
    private static Map<String, Integer> remindStringMap = new HashMap<>();
    private static Map<Integer, String> remindTypeMap = new HashMap<>();

    /**
     * Period label to code (上午 → 2, 下午 → 3) and the reverse, kept in step by putCustonTime.
     */
    private static Map<String, Integer> custonTimeStringMap = new HashMap<>();
    private static Map<Integer, String> custonTimeMap = new HashMap<>();

    static {
        // Labels are read once, in the locale active at class load; a later locale change is not
        // reflected in the maps.
        putRemind(ApplicationContext.getInstance().getResources().getString(R.string.teamremind_type_sms), 1);
        putRemind(ApplicationContext.getInstance().getResources().getString(R.string.teamremind_type_none), 2);
        putRemind(ApplicationContext.getInstance().getResources().getString(R.string.teamremind_type_app), 0);
        putRemind(ApplicationContext.getInstance().getResources().getString(R.string.teamremind_type_sms_and_app), 3);

        putCustonTime("上午", 2);
        putCustonTime("下午", 3);
    }

    private static void putRemind(String s, int type) {
        remindStringMap.put(s, type);
        remindTypeMap.put(type, s);
    }

    private static void putCustonTime(String s, int type) {
        custonTimeStringMap.put(s, type);
        custonTimeMap.put(type, s);
    }

    /**
     * 获取标准时间
     * @param time
     * @param hour
     * @param minute
     * @param secondy
     * @param mills
     * @return
     */
    public static long getTime(long time, int hour, int minute, int secondy, int mills) {
        // Keeps the year, month and day of time in the calendar from getCalByDefTZ and replaces
        // only the clock fields. For example, any instant on a given day with (8, 30, 0, 0) yields
        // 08:30:00.000 of that same day.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTime(new Date(time));
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, secondy);
        calendar.set(Calendar.MILLISECOND, mills);
        return calendar.getTimeInMillis();
    }

    public static String getRemindTimeByBeginTime(long time, int status) {
        // The result is formatToDay(time), a space, and a clock string chosen by status. For
        // example, status 3 gives the day string followed by " 11:30"; any status outside 2–5
        // leaves only the trailing space.
        String remindTime = TimeUtils.formatToDay(time) + " ";
        if (status == 2 || status == 5) {
            remindTime += "08:30";
        } else if (status == 3) {
            remindTime += "11:30";
        } else if (status == 4) {
            remindTime += "18:00";
        }
        return remindTime;
    }

    public static long getDefRemindTime(long time) {
        // getTimeType only returns 2 or 3, so the result is 14:00 for afternoon starts and 8:30 on
        // the same day otherwise.
        int status = getTimeType(time);
        if (status == 2 || status == 5) {
            return getTime(time, 8, 30, 0, 0);
        } else if (status == 3) {
            return getTime(time, 14, 0, 0, 0);
        }
        return getTime(time, 8, 30, 0, 0);
    }

    /**
     * 获取标准时间
     *
     * @param time
     * @param period
     * @return
     */
    public static long getTime(long time, String period) {
        // period must be non-null because equals is called on it. Any label other than the two
        // periods falls back to 8:30.
        if (period.equals("上午")) {
            return getTime(time, 8, 30, 0, 0);
        } else if (period.equals("下午")) {
            return getTime(time, 14, 0, 0, 0);
        }

        return getTime(time, 8, 30, 0, 0);
    }

    /**
     * 获取上下午开始/结束时间(毫秒); 数组长度为2,第一个是开始时间;第2个是结束时间
     *
     * @param time
     * @param period
     * @return
     */
    public static long[] getTimeQuantum(long time, String period) {
        long[] quantum = new long[2];
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTime(new Date(time));

        // Returns {start, end} of the half-day window. An unknown or null period leaves both
        // entries at 0.
        if ("上午".equals(period)) {
            quantum[0] = getTime(time, 8, 30, 0, 0);
            quantum[1] = getTime(time, 11, 30, 0, 0);
        } else if ("下午".equals(period)) {
            quantum[0] = getTime(time, 14, 0, 0, 0);
            quantum[1] = getTime(time, 17, 0, 0, 0);
        }

        return quantum;
    }


    /**
     * Negative values move the reminder later once passed to getRemindTime: -480 puts it 8 hours
     * after the given time, and -30 puts it 30 minutes after.
     */
    public static int getRemindMin(String period) {
        if ("上午".equals(period)) {
            return -480;
        } else if ("下午".equals(period)) {
            return -30;
        } else {
            return 0;
        }
    }

    public static long getRemindTime(long time, int remindMin) {
        // Subtracts remindMin minutes, so positive values mean before the time. The multiplication
        // is done in int, so it overflows when remindMin goes beyond about ±35,791. For example,
        // remindMin 30 gives time − 1,800,000 ms.
        return time - remindMin * 60 * 1000;
    }

    public static int getTimeType(long beginTime) {
        TimeUtils.getCalByDefTZ().setTime(new Date(beginTime));
        long morningBegin = getTime(beginTime, 8, 30, 0, 0);
        long morningEnd = getTime(beginTime, 11, 30, 0, 0);
        long afternoonBegin = getTime(beginTime, 14, 0, 0, 0);
        long afternoonEnd = getTime(beginTime, 17, 0, 0, 0);
        // Both window bounds are inclusive. Times before 8:30 count as morning (2), times after
        // 17:00 count as afternoon (3), and the 11:30–14:00 gap falls to the final branch as
        // morning. For example, 12:45 → 2 and 18:00 → 3.
        if (beginTime >= morningBegin && beginTime <= morningEnd) {//上午
            return 2;
        } else if (beginTime >= afternoonBegin && beginTime <= afternoonEnd) {//下午
            return 3;
        } else if (beginTime < morningBegin) {//上午
            return 2;
        } else if (beginTime > afternoonEnd) {//下午
            return 3;
        } else {
            return 2;
        }
    }

    public static String calcuteTimePeriod(long beginTime) {

        if (getTimeType(beginTime) == 2) {
            return "上午";
        } else {
            return "下午";
        }
    }


    public static String getName(MemberVo memberVo) {
        String showName = "";
        // getUserId() must be non-null because equals is called on it. The current user is shown
        // with the "me" string instead of their own name.
        if (AccountManager.getInstance().getUserId().equals(memberVo.getUid())) {
            showName = ApplicationContext.getInstance().getResources().getString(com.belrebex.hwm.R.string.me);
        } else {
            showName = memberVo.getName();
        }
        return showName;
    }


    public static int getRemindMin(long start, long remindTime) {


        // This is the inverse of getRemindTime: it gives the minutes the reminder sits before
        // start, truncated toward zero and cast to int. For example, start 10:00 and reminder
        // 09:30 → 30; a reminder after start gives a negative value.
        long min = start - remindTime;

        return (int) (min / 1000 / 60);
    }

    public static int getRemindTypeByString(String type) {
        int remindType = 0;
        // Unknown or null labels give 0, which is also the code for the teamremind_type_app label,
        // so the two cannot be told apart from the result.
        if (remindStringMap.get(type) == null) {
            remindType = 0;
        } else {
            remindType = remindStringMap.get(type);
        }
        return remindType;
    }

    public static String getRemindStringBytype(int type) {
        String typeString = "";
        // Unknown codes give "" rather than null.
        if (TextUtils.isEmpty(remindTypeMap.get(type))) {
            typeString = "";
        } else {
            typeString = remindTypeMap.get(type);
        }
        return typeString;
    }

    public static int getCustonTimeByString(String custonTime) {
        int customTimeType = 0;
        // Unknown labels give 0, which is neither period code (2 or 3).
        if (custonTimeStringMap.get(custonTime) == null) {
            customTimeType = 0;
        } else {
            customTimeType = custonTimeStringMap.get(custonTime);
        }
        return customTimeType;
    }

    public static String getCustonTimeString(int type) {
        String timePeriod = "";
        if (TextUtils.isEmpty(custonTimeMap.get(type))) {
            timePeriod = "";
        } else {
            timePeriod = custonTimeMap.get(type);
        }
        return timePeriod;
    }


}
