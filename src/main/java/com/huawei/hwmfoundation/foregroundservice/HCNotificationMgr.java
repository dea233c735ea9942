/*
 * Offers static shortcuts that pass each call unchanged to the notification manager singleton, so
 * callers can set, build, post and fetch notifications without holding an instance. Each call goes
 * through getInstance, which creates the singleton on first use.
 */
package com.huawei.hwmfoundation.foregroundservice;

import android.app.Notification;
import android.content.Context;

import com.huawei.hwmfoundation.foregroundservice.entity.Message;

public class  HCNotificationMgr {

    /**
     * Private constructor, because only the static methods are used.
     */
    private HCNotificationMgr() {
    }

    public static void init(Context context, String meetingNotificationName, String normalNotificationName, String meetingNotificationChannelId, String normalNotificationChannelId) {
        HWNotificationManager.getInstance().init(context, meetingNotificationName, normalNotificationName, meetingNotificationChannelId, normalNotificationChannelId);
    }

    public static void setNotification(Message notification, int level) {
        HWNotificationManager.getInstance().setNotification(notification, level);
    }

    public static Notification createNotification(Message notification, int level) {
        return HWNotificationManager.getInstance().createNotification(notification, level) ;
    }

    public static void notify(int id, Message notification, int level) {
        HWNotificationManager.getInstance().notify(id, notification, level);
    }

    public static Notification getNotification() {
        return HWNotificationManager.getInstance().getNotification();
    }

    /**
     * Clears the stored notification and channel choice, but the singleton's init state and
     * channels stay.
     */
    public static void release() {
        HWNotificationManager.getInstance().release();
    }

    public static void checkInit() {
        HWNotificationManager.getInstance().checkInit();
    }
}
