/*
 * Declares the conference share operations as abstract methods. Callers add and remove notify
 * listeners, read the connection, watching and sharer state, and start screen sharing with a
 * permission intent. Sharing is stopped with a direct error code.
 */
package com.huawei.hwmsdk;

import android.content.Intent;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

/**
 * Screen and document sharing in a conference.
 */
public abstract class IConfShare {
    public abstract void addConfShareNotifyCallback(IHwmConfShareNotifyCallback listener);

    public abstract void removeConfShareNotifyCallback(IHwmConfShareNotifyCallback listener);

    public abstract ShareConnectStatus getShareConnectStatus();

    public abstract SharingInfo getSharingInfo();

    public abstract ShareWatchingStatus getWatchingShareStatus();

    public abstract AttendeeInfo getSharingUserInfo();

    /**
     * Unlike startShareScreen, the outcome is returned at once as an SDKERR instead of arriving
     * through a callback.
     */
    public abstract SDKERR stopShare();

    /**
     * The result arrives later through sdkCallback; with Void as its type, onSuccess carries no
     * data and only signals success.
     */
    public abstract void startShareScreen(Intent permissionIntent, SdkCallback<Void> sdkCallback);

    public abstract ShareView getShareView();
}
