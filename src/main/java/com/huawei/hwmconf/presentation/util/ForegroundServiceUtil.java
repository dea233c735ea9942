package com.huawei.hwmconf.presentation.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;
import com.huawei.hwmlogger.HCLog;

/**
 * Keeps the app in the foreground (with the meeting notification) while a meeting or call runs.
 */
public class ForegroundServiceUtil {
    private static final String TAG = "ForegroundServiceUtil";

    /**
     * Notification level of a meeting or call; level 3 and above use the meeting channel.
     */
    private static final int MEETING_LEVEL = 3;

    public static void startForegroundService(Context context) {
        HCLog.i(TAG, " startForegroundService ");
        HWForegroundServiceManager.getInstance().startForegroundService(MEETING_LEVEL);
    }

    public static void stopForegroundService(Context context, boolean isIncoming) {
        HCLog.i(TAG, " stopForegroundService isIncoming: " + isIncoming);
        HWForegroundServiceManager.getInstance().stopForegroundService();
    }

    public static void restartForegroundService(Context context) {
        stopForegroundService(context, false);
        startForegroundService(context);
    }

    /**
     * Whether the app may post notifications, so an incoming call can be announced by one.
     */
    public static boolean callNotificationEnable() {
        return NotificationManagerCompat.from(com.huawei.hwmconf.sdk.util.Utils.getApp()).areNotificationsEnabled();
    }
}
