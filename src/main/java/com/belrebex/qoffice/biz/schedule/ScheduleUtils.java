/*
 * Turns a schedule's repeat rule into the concrete times it falls on inside a query window, and
 * computes the bounds of parts of a day. parseScheduleTimeRule narrows the window to the
 * schedule's own start and end, then picks a parser by frequency type; every parser appends
 * millisecond times to one shared list. Rule strings are split into key-to-time pairs by
 * parseTimeRule, and each time string is read as hours, minutes and seconds by parseExactTime. A
 * malformed entry is skipped without stopping the rest, and entries come in HashMap order, so the
 * list is unsorted across entries.
 */
package com.belrebex.qoffice.biz.schedule;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.RFrequency;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleUtils {

    /**
     * Returns null when the window is inverted, the schedule starts after the window, a positive
     * schedule end lies before the window, or there is no frequency; otherwise returns a list that
     * may be empty, also for a type no case handles.
     */
    public static List<Long> parseScheduleTimeRule(long startTime, long endTime, ContentDetail contentDetail) {
        if (startTime > endTime || contentDetail.getStartTime() > endTime ||
                (contentDetail.getEndTime() > 0 && contentDetail.getEndTime() < startTime) ||
                null == contentDetail.getRfrequency()) {

            return null;
        }

        // Takes the later of the two starts and the earlier end, but a schedule end of 0 or less
        // counts as open-ended. Example: window 100..500 with schedule 200..0 becomes 200..500.
        startTime = contentDetail.getStartTime() > startTime ? contentDetail.getStartTime() : startTime;
        endTime = contentDetail.getEndTime() < endTime && contentDetail.getEndTime() > 0 ? contentDetail.getEndTime() : endTime;

        List<Long> timeList = new ArrayList<>();
        RFrequency frequency = contentDetail.getRfrequency();

        switch (frequency.getType()) {
            case 0:
                parseOneTimeRule(startTime, endTime, frequency.getRemindTime(), timeList);
                break;

            case 1:
                parseEveryDayRule(startTime, endTime, frequency.getRemindTime(), timeList);
                break;

            // Types 2 and 4 share the weekly parser.
            case 2:
            case 4:
                parseEveryWeekRule(startTime, endTime, frequency.getRemindTime(), timeList);
                break;

            case 3:
                parseEveryMonthRule(startTime, endTime, frequency.getRemindTime(), timeList);
                break;

            case 5:
                parseEveryYearRule(startTime, endTime, frequency.getRemindTime(), timeList);
                break;
            case 6:
                // Also passes the schedule's own start, so the day steps count from the schedule's
                // first day rather than from the clamped window start.
                parseCustomRule(contentDetail.getStartTime(), startTime, endTime, frequency.getRemindTime(), timeList);
                break;

        }
        return timeList;
    }

    //自定义日程
    private static void parseCustomRule(long scheduleStart, long startTime, long endTime, String rule, List<Long> timeList) {
        // Keys are intervals in days and values times of day. Example: {"3": "080000"} with a
        // schedule starting on a Monday gives 08:00:00 on Monday, Thursday, Sunday and onward,
        // keeping those inside the window.
        Map<String, String> map = parseTimeRule(rule);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                String daysStr = entry.getKey();
                String timeStr = entry.getValue();
                int days = Integer.parseInt(daysStr);

                int[] timeSlot = new int[3];

                // An entry with an interval of 0 or less, or an unreadable time, adds nothing.
                if (days > 0 && parseExactTime(timeStr, timeSlot)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(scheduleStart);
                    calendar.set(Calendar.HOUR_OF_DAY, timeSlot[0]);
                    calendar.set(Calendar.MINUTE, timeSlot[1]);
                    calendar.set(Calendar.SECOND, timeSlot[2]);
                    while (calendar.getTimeInMillis() <= endTime) {
                        if (calendar.getTimeInMillis() >= startTime) {
                            timeList.add(calendar.getTimeInMillis());
                        }
                        // Only a step above 0 reaches here, since a step of 0 or less would never pass endTime.
                        calendar.add(Calendar.DAY_OF_MONTH, days);
                    }

                }
            } catch (RuntimeException e) {

            }
        }
    }

    //每月的某天某时
    private static void parseEveryMonthRule(long startTime, long endTime, String rule, List<Long> timeList) {
        // Keys are days of the month and values times of day.
        Map<String, String> map = parseTimeRule(rule);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String days = entry.getKey();
            String time = entry.getValue();
            try {
                int d = Integer.parseInt(days);

                int[] timeSlot = new int[3];

                if (parseExactTime(time, timeSlot)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTime);
                    calendar.set(Calendar.HOUR_OF_DAY, timeSlot[0]);
                    calendar.set(Calendar.MINUTE, timeSlot[1]);
                    calendar.set(Calendar.SECOND, timeSlot[2]);
                    while (calendar.getTimeInMillis() <= endTime) {
                        // A month shorter than the wanted day is skipped, not rolled over, so day
                        // 31 yields nothing in February or April.
                        if (d > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            calendar.add(Calendar.MONTH, 1);
                            continue;
                        }
                        calendar.set(Calendar.DAY_OF_MONTH, d);
                        long current = calendar.getTimeInMillis();
                        // Setting the day can move the time before startTime or past endTime
                        // within the current month, so both ends are checked. Example: window Mar
                        // 15 to Apr 10 with day 5 drops Mar 5 and keeps Apr 5.
                        if (current >= startTime && current <= endTime) {
                            timeList.add(current);
                        }
                        calendar.add(Calendar.MONTH, 1);
                    }

                }
            } catch (RuntimeException e) {

            }

        }
    }

    //每周的某天某时
    private static void parseEveryWeekRule(long startTime, long endTime, String rule, List<Long> timeList) {
        // Keys are weekdays 1 to 7, with 7 standing for Sunday, and values times of day.
        Map<String, String> map = parseTimeRule(rule);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String day = entry.getKey();
            String time = entry.getValue();
            try {

                int d = Integer.parseInt(day);

                int[] timeSlot = new int[3];

                if (parseExactTime(time, timeSlot)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTime);

                    calendar.set(Calendar.HOUR_OF_DAY, timeSlot[0]);
                    calendar.set(Calendar.MINUTE, timeSlot[1]);
                    calendar.set(Calendar.SECOND, timeSlot[2]);

                    // w runs from Sunday as 0 to Saturday as 6, and d is mapped into that range
                    // before the forward gap is taken. Example: a Thursday start (w = 4) with key
                    // 2 makes d = 9 and moves 5 days to Tuesday; key 4 moves 0 days, and if that
                    // time is before startTime the loop skips to the next week.
                    int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    d = d == 7 ? 0 : d;
                    if (w > d) {
                        d += 7;
                        calendar.add(Calendar.DAY_OF_MONTH, d - w);
                    } else {
                        calendar.add(Calendar.DAY_OF_MONTH, d - w);
                    }

                    while (calendar.getTimeInMillis() <= endTime) {
                        if (calendar.getTimeInMillis() >= startTime) {
                            timeList.add(calendar.getTimeInMillis());
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 7);
                    }
                }
            } catch (RuntimeException e) {

            }
        }
    }

    //每日对应的时
    private static void parseEveryDayRule(long startTime, long endTime, String rule, List<Long> timeList) {
        // Keys are ignored; each value is a time of day repeated on every day of the window, and
        // the first day's time is dropped when it falls before startTime.
        Map<String, String> map = parseTimeRule(rule);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String time = entry.getValue();
            try {

                int timeSlot[] = new int[3];

                if (parseExactTime(time, timeSlot)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTime);
                    calendar.set(Calendar.HOUR_OF_DAY, timeSlot[0]);
                    calendar.set(Calendar.MINUTE, timeSlot[1]);
                    calendar.set(Calendar.SECOND, timeSlot[2]);
                    while (calendar.getTimeInMillis() <= endTime) {
                        if (calendar.getTimeInMillis() >= startTime) {
                            timeList.add(calendar.getTimeInMillis());
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }

                }
            } catch (RuntimeException e) {

            }
        }
    }

    //一次性日程
    private static void parseOneTimeRule(long startTime, long endTime, String rule, List<Long> timeList) {
        // The rule is converted with TimeUtils.timeToSecond and kept only when the result lies
        // inside the window.
        long time = TimeUtils.timeToSecond(rule);
        if (time >= startTime && time <= endTime) {
            timeList.add(time);
        }
    }

    //每年的某一天
    private static void parseEveryYearRule(long startTime, long endTime, String rule, List<Long> timeList) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(TimeUtils.fullTimeStrToLong(rule));
        // Steps one year at a time from the rule's date up to the window end, so every yearly
        // date inside the window is checked.
        while (calendar.getTimeInMillis() <= endTime) {
            if (calendar.getTimeInMillis() >= startTime) {
                timeList.add(calendar.getTimeInMillis());
            }
            calendar.add(Calendar.YEAR, 1);
        }
    }

    /**
     * Reads the first six characters as HHmmss, e.g. "093000" fills 9, 30, 0; a null, shorter or
     * non-numeric string returns false and leaves time_slot untouched, since it is written only
     * after all three parse.
     */
    private static boolean parseExactTime(String time, int[] time_slot) {
        boolean rz = false;
        try {
            if (time.length() >= 6) {
                int hh = Integer.parseInt(time.substring(0, 2));
                int mm = Integer.parseInt(time.substring(2, 4));
                int ss = Integer.parseInt(time.substring(4, 6));
                time_slot[0] = hh;
                time_slot[1] = mm;
                time_slot[2] = ss;
                rz = true;
            }
        } catch (RuntimeException e) {
            rz = false;
        }
        return rz;
    }


    /**
     * Splits on '|' or '-' and pairs consecutive tokens as key and value, e.g. "1-090000|3-143000"
     * gives {1=090000, 3=143000}; an odd trailing token is dropped, a repeated key keeps its last
     * value, and a null rule gives an empty map.
     */
    private static Map<String, String> parseTimeRule(String rule) {
        Map<String, String> rz = new HashMap<>();
        try {
            String[] tmp = rule.split("\\||-");
            if (tmp != null) {
                int nums = tmp.length / 2;
                for (int i = 0; i < nums; i++) {
                    String key = tmp[2 * i];
                    String values = tmp[2 * i + 1];
                    rz.put(key, values);
                }
            }
        } catch (RuntimeException e) {

        }
        return rz;
    }

    /**
     * Day-part codes accepted by calculateTimeFrame.
     */
    public static final int MORNING = 1;
    public static final int AFTERNOON = 2;
    public static final int NIGHT = 3;
    public static final int FULL_DAY = 4;

    //计算上午，下午，晚上，全天 时间段
    public static boolean calculateTimeFrame(int timeType, Calendar day, long[] timeFrame) {
        long res = 0;

        int startHour = -1;
        int endHour = -1;

        // Any other type returns false before timeFrame is touched.
        switch (timeType) {
            case MORNING:
                startHour = 0;
                endHour = 12;
                break;
            case AFTERNOON:
                startHour = 12;
                endHour = 18;
                break;
            case NIGHT:
                startHour = 18;
                endHour = 24;
                break;
            case FULL_DAY:
                startHour = 0;
                endHour = 24;
                break;
            default:
                return false;
        }

        try {
            // Works on a copy so the caller's day is not changed; the start is startHour:00:00.000
            // and the end is the last millisecond before endHour, e.g. AFTERNOON gives
            // 12:00:00.000 to 17:59:59.999 on that date.
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(day.getTimeInMillis());
            ca.set(Calendar.HOUR_OF_DAY, startHour);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            ca.set(Calendar.MILLISECOND, 0);

            res = ca.getTimeInMillis();
            timeFrame[0] = res;

            // Using endHour - 1 with 59:59.999 makes NIGHT and FULL_DAY end at 23:59:59.999 on the
            // same date, not on the next one.
            ca.set(Calendar.HOUR_OF_DAY, endHour - 1);
            ca.set(Calendar.MINUTE, 59);
            ca.set(Calendar.SECOND, 59);
            ca.set(Calendar.MILLISECOND, 999);

            res = ca.getTimeInMillis();
            timeFrame[1] = res;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
