/*
 * Static entry that hands the notification names and channel ids, unchanged, to the
 * HWForegroundServiceManager singleton's init.
 */
package com.huawei.hwmfoundation.foregroundservice;

import android.content.Context;

/**
 * Static facade over the foreground service manager.
 */
public class HCFgService {
    /**
     * Private, so the class is used only through its static methods.
     */
    private HCFgService() {
    }

    public static void init(Context context, String meetingNotificationName, String normalNotificationName,
        String meetingNotificationChannelId, String normalNotificationChannelId) {
        HWForegroundServiceManager.getInstance().init(context, meetingNotificationName, normalNotificationName,
            meetingNotificationChannelId, normalNotificationChannelId);
    }
}
