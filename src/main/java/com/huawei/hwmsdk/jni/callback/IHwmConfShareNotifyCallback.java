/*
 * Receives screen-share events: connection and watching status changes, the reason sharing
 * stopped, and changes to the sharing user's AttendeeInfo.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmConfShareNotifyCallback {
    /**
     * Connection status and watching status come through separate methods with separate enum
     * types.
     */
    void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus);

    void onSharingStoppedNotify(SharingStopReason sharingStopReason);

    void onSharingUserInfoChanged(AttendeeInfo attendeeInfo);

    void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus);
}
