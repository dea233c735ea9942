/*
 * init takes the names and channel ids of two notifications, one for meetings and one normal; the
 * service is started with a level and stopped by stopForegroundService.
 */
package com.huawei.hwmfoundation.depency;

import android.content.Context;

import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.foregroundservice.listener.IServiceStatusListener;

/**
 * Keeps the app in the foreground with a notification while a meeting runs.
 */
public interface IForegroundServiceHandle {
    void init(Context context, String meetingNotificationName, String normalNotificationName,
        String meetingNotificationChannelId, String normalNotificationChannelId);

    void addStatusChangeListener(IServiceStatusListener listener);

    void removeListener(IServiceStatusListener listener);

    void startForegroundService(int level);

    /**
     * Overload that also takes the Message whose title, text, icon and intent the notification
     * shows.
     */
    void startForegroundService(Message notification, int level);

    void stopForegroundService();
}
