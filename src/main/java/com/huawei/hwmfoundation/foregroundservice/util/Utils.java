/*
 * Static helpers for list emptiness and notification channels: isEmpty treats null and size zero
 * alike, and the channel helpers scan NotificationManager.getNotificationChannels() to delete or
 * find a channel by id. deleteHistoryChannels runs deleteNoNumberNotification once per id, so the
 * channel list is re-read for every id.
 */
package com.huawei.hwmfoundation.foregroundservice.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 通用工具类
 */

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * 判断集合是否为空（null或没有元素）
     *
     * @param list 集合
     * @return true 集合为空，false 集合不是空
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 删除历史版本创建的channel
     *
     * @param notificationManager 通知管理器
     * @param deleteChannelIds 需要删除的ChannelId
     */
    public static void deleteHistoryChannels(NotificationManager notificationManager, String[] deleteChannelIds) {
        // Each id is handled independently; a null id inside the array matches nothing and only
        // produces the not-found log.
        for (String deleteChannelId : deleteChannelIds) {
           deleteNoNumberNotification(notificationManager, deleteChannelId);
        }
    }

    /**
     * Deletes at most the first channel whose id equals deleteChannelId and returns at once.
     * Channels with a null id are skipped, and an empty channel list returns without logging.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void deleteNoNumberNotification(@NonNull NotificationManager notificationManager, String deleteChannelId) {
        List<NotificationChannel> notificationChannelList = notificationManager.getNotificationChannels();
        if (isEmpty(notificationChannelList)){
            return;
        }
        for (NotificationChannel channel : notificationChannelList) {
            if (channel.getId() == null){
                continue;
            }
            if (deleteChannelId == null || !channel.getId().equals(deleteChannelId)) {
                HCLog.d(TAG, "continue");
                continue;
            }
            HCLog.i(TAG, "deleteNoNumberNotification: " + channel.getId());
            notificationManager.deleteNotificationChannel(channel.getId());
            return;
        }
        HCLog.i(TAG, "deleteNoNumberNotification: no channel found !");
    }

    /**
     * Returns true on the first channel whose id equals channelId and stops scanning. An empty
     * list leaves found false, and a null channelId never matches because equals(null) is false.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean existedChanel(NotificationManager notificationManager, String channelId){
        boolean found = false;

        List<NotificationChannel> notificationChannelList = notificationManager.getNotificationChannels();

        for (NotificationChannel channel : notificationChannelList) {
           if (channel.getId() == null){
               continue;
           }
           if (channel.getId().equals(channelId)){
               found = true;
               HCLog.i(TAG, "founded channel: " + channel.getId());
               break;
           }
        }

        return found;
    }


}
