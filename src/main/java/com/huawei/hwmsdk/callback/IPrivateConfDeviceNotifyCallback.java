package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfDeviceNotifyCallback;

import java.util.List;

/**
 * Receives the native layer's private device notifications and holds the IHwmPrivateConfDeviceNotifyCallback listeners registered for them.
 */
public class IPrivateConfDeviceNotifyCallback extends BaseCallback {
    List<IHwmPrivateConfDeviceNotifyCallback> callbacks;

    public IPrivateConfDeviceNotifyCallback(List<IHwmPrivateConfDeviceNotifyCallback> callbacks) {
        super("IHwmPrivateConfDeviceNotifyCallback");
        this.callbacks = callbacks;
    }
}
