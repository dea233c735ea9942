package com.huawei.hwmconf.presentation.util;

public class TimeZoneUtil {
    private static TimeZoneUtil instance;

    public static synchronized TimeZoneUtil getInstance() {
        if (instance == null) {
            instance = new TimeZoneUtil();
        }
        return instance;
    }

    public Object getDefaultTimeZonePos() {
        return null;
    }

    public Object getTimeZoneDesByPos(int value) {
        return null;
    }
}
