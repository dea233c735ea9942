/*
 * Implements IHwmConfShareNotifyCallback with empty bodies, so changes to the sharing user, the
 * share connection status, the share-watching status and the share-stop reason are accepted and
 * dropped. A subclass can override only the ones it needs.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * 共享回调
 */
public class ConfShareNotifyCallback implements IHwmConfShareNotifyCallback {
    @Override
    public void onSharingUserInfoChanged(AttendeeInfo attendeeInfo) {

    }

    @Override
    public void onShareConnectStatusChanged(ShareConnectStatus shareConnectStatus) {

    }

    @Override
    public void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {

    }

    @Override
    public void onSharingStoppedNotify(SharingStopReason sharingStopReason) {

    }
}
