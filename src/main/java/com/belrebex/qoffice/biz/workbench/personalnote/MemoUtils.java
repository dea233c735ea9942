package com.belrebex.qoffice.biz.workbench.personalnote;

import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import java.util.Calendar;
import java.util.Locale;

/**
 * Builds the frequency text sent with a remind: the time of day "HH:mm", preceded by the day it
 * repeats on and a "-": day of week (1 Sunday .. 7) for weekly, day of month for monthly,
 * "month-day" for yearly and the day interval for the custom type, e.g. "3-09:30".
 */
public class MemoUtils {

    private MemoUtils() {
    }

    public static String transformFrequency(int frequencyType, long remindTime, int dayInterval) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(remindTime);
        String time = String.format(Locale.US, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        switch (frequencyType) {
            case MemoVO.FREQUENCY_TYPE_EVERYWEEK:
                return calendar.get(Calendar.DAY_OF_WEEK) + "-" + time;
            case MemoVO.FREQUENCY_TYPE_EVERYMONTH:
                return calendar.get(Calendar.DAY_OF_MONTH) + "-" + time;
            case MemoVO.FREQUENCY_TYPE_EVERYYEAR:
                return (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "-" + time;
            case MemoVO.FREQUENCY_TYPE_CUSTOM:
                return dayInterval + "-" + time;
            default:
                return time;
        }
    }
}
