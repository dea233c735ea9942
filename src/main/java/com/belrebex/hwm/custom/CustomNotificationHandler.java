/*
 * Receives the conference SDK's business notifications and logs each one. Conference-list changes
 * are also passed on to listeners kept in a static registry. Listeners add and remove themselves
 * through the static methods, and that registry is shared by every instance of the handler. The
 * other notifications are only logged.
 */
package com.belrebex.hwm.custom;

import com.huawei.hwmbiz.BizNotificationHandler;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.belrebex.base.core.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomNotificationHandler implements BizNotificationHandler {

    private static final String TAG = "CustomNotificationHandler";

    /**
     * Copy-on-write list: each loop in onConfListChanged walks a snapshot, so listeners may
     * register or remove themselves during a notification without breaking the iteration.
     */
    private static final CopyOnWriteArrayList<IConfListUpdate> confListUpdates = new CopyOnWriteArrayList<>();

    /**
     * Adding the same listener twice stores it twice, so it is notified twice per change; remove
     * drops only the first occurrence.
     */
    public static void registerConfListUpdateListener(IConfListUpdate confListUpdate) {
        confListUpdates.add(confListUpdate);
    }

    public static void removeConfListUpdateListener(IConfListUpdate confListUpdate) {
        confListUpdates.remove(confListUpdate);
    }

    @Override
    public void onConfListChanged(List<ConfBaseInfo> confBaseInfos) {
        // A null list is logged as count 0 and is still passed to listeners as null.
        LogUtil.e(TAG, "onConfListChanged List<ConfBaseInfo> count is " + (confBaseInfos == null ? 0 : confBaseInfos.size()));
        for (IConfListUpdate update : confListUpdates) {
            // Each listener is called inside its own try, so a RuntimeException from one is logged
            // and the remaining listeners are still notified.
            try {
                update.onConfListUpdateNotify(confBaseInfos);
            } catch (RuntimeException x) {
                LogUtil.e(TAG, "onConfListChanged " + x.toString());
            }
        }
    }

    @Override
    public void onIsSelfChairManChanged(boolean b) {
        LogUtil.e(TAG, "BizNotificationHandler 事件：onIsSelfChairManChanged isChairman " + b);
    }

    @Override
    public void onAttendeeListChanged(List<AttendeeInfo> list) {
        LogUtil.e(TAG, "onAttendeeListChanged attendeeInfoList count is " + (list == null ? 0 : list.size()));
    }

    @Override
    public void onRecordPermissionChanged(boolean b) {
        LogUtil.e(TAG, "BizNotificationHandler 事件：onRecordPermissionChanged hasPermission " + b);
    }

    @Override
    public void onBookConfSmsPermissionChanged(boolean b) {
        LogUtil.e(TAG, "BizNotificationHandler 事件：onBookConfSmsPermissionChanged hasPermission " + b);
    }

    @Override
    public void onAIConfRecordStateChanged(int i) {
        LogUtil.e(TAG, "BizNotificationHandler 事件：onAIConfRecordStateChanged state " + i);
    }

    @Override
    public void onRecordTypeChanged(int i) {
        LogUtil.e(TAG, "BizNotificationHandler 事件：onRecordTypeChanged type " + i);
    }
}
