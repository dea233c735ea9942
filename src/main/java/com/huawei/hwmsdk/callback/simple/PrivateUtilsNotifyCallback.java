/*
 * Implements IHwmPrivateUtilsNotifyCallback with an empty handler, so each network-detection
 * result it receives is ignored.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

/**
 * 工具回调
 */
public class PrivateUtilsNotifyCallback implements IHwmPrivateUtilsNotifyCallback {
    @Override
    public void onNetDetectInfoNotify(UtilsNetDetectResult utilsNetDetectResult) {

    }
}
