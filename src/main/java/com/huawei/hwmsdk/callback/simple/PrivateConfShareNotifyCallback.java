/*
 * Implements IHwmPrivateConfShareNotifyCallback with empty bodies, so screen-share start,
 * annotation availability changes and reconnect timeout are received and ignored.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;

/**
 * 共享回调
 */
public class PrivateConfShareNotifyCallback implements IHwmPrivateConfShareNotifyCallback {
    @Override
    public void onScreenShareStarted() {
    }

    @Override
    public void onAnnotationAvailableChanged(boolean isAnnotationAvailable) {
    }

    @Override
    public void onReconnectTimeout() {
    }

}
