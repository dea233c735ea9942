/*
 * Implements IHwmPrivateConfStateNotifyCallback with an empty handler, so a change in AI-record
 * support is received and ignored.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;

/**
 * 会议状态回调
 */
public class PrivateConfStateNotifyCallback implements IHwmPrivateConfStateNotifyCallback {
    @Override
    public void onConfSupportAiRecordChanged(boolean isSupportAiRecord) {

    }
}
