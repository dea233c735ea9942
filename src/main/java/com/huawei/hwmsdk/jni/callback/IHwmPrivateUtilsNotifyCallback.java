package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmPrivateUtilsNotifyCallback {
    void onNetDetectInfoNotify(UtilsNetDetectResult utilsNetDetectResult);
}
