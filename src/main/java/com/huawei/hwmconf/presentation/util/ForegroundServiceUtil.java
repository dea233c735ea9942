package com.huawei.hwmconf.presentation.util;

public class ForegroundServiceUtil {
    public static void stopForegroundService(Object obj, boolean value) {
    }

    public static void startForegroundService(Object obj) {
    }

    public static boolean callNotificationEnable() {
        return false;
    }

    public static void restartForegroundService(Object obj) {
    }

}
