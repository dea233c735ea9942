/*
 * A lazily created singleton holds the platform's time zone id list, and positions index into it.
 * getDefaultTimeZonePos finds the device zone's position, and getTimeZoneDesByPos turns a position
 * into the offset text plus the localized long name.
 */
package com.huawei.hwmconf.presentation.util;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The time zones a meeting time can be shown in, by position, and the description shown after a
 * meeting time, e.g. "GMT+08:00 中国标准时间".
 */
public class TimeZoneUtil {
    private static TimeZoneUtil instance;

    /**
     * The list is read once per instance, so positions stay stable while the instance lives.
     */
    private final String[] timeZoneIds = TimeZone.getAvailableIDs();

    public static synchronized TimeZoneUtil getInstance() {
        if (instance == null) {
            instance = new TimeZoneUtil();
        }
        return instance;
    }

    public int getDefaultTimeZonePos() {
        String id = TimeZone.getDefault().getID();
        for (int i = 0; i < timeZoneIds.length; i++) {
            if (timeZoneIds[i].equals(id)) {
                return i;
            }
        }
        // -1 is returned when the default id is not in the list, and getTimeZoneDesByPos turns it
        // into "".
        return -1;
    }

    public String getTimeZoneDesByPos(int pos) {
        if (pos < 0 || pos >= timeZoneIds.length) {
            return "";
        }
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneIds[pos]);
        // The raw offset leaves daylight saving out. Example: -12600000 ms gives 210 minutes, and
        // 210 / 60 = 3 and 210 % 60 = 30 produce "GMT-03:30".
        int minutes = Math.abs(timeZone.getRawOffset()) / 60000;
        String offset = String.format(Locale.ENGLISH, "GMT%s%02d:%02d", timeZone.getRawOffset() < 0 ? "-" : "+",
            minutes / 60, minutes % 60);
        return offset + " " + timeZone.getDisplayName(false, TimeZone.LONG, Locale.getDefault());
    }
}
