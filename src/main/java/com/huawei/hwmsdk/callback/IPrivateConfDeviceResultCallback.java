package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceResultCallback;

import java.util.List;

/**
 * Receives the native layer's private device results and holds the IHwmPrivateConfDeviceResultCallback listeners registered for them.
 */
public class IPrivateConfDeviceResultCallback extends BaseCallback {
    List<IHwmPrivateConfDeviceResultCallback> callbacks;

    public IPrivateConfDeviceResultCallback(List<IHwmPrivateConfDeviceResultCallback> callbacks) {
        super("IHwmPrivateConfDeviceResultCallback");
        this.callbacks = callbacks;
    }
}
