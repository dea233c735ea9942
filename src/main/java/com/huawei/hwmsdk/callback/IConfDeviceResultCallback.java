package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceResultCallback;

import java.util.List;

/**
 * Receives the native layer's device results and holds the IHwmConfDeviceResultCallback listeners registered for them.
 */
public class IConfDeviceResultCallback extends BaseCallback {
    List<IHwmConfDeviceResultCallback> callbacks;

    public IConfDeviceResultCallback(List<IHwmConfDeviceResultCallback> callbacks) {
        super("IHwmConfDeviceResultCallback");
        this.callbacks = callbacks;
    }
}
