package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallNotifyCallback;

import java.util.List;

/**
 * Receives the native layer's call notifications and holds the IHwmConfCallNotifyCallback listeners registered for them.
 */
public class IConfCallNotifyCallback extends BaseCallback {
    List<IHwmConfCallNotifyCallback> callbacks;

    public IConfCallNotifyCallback(List<IHwmConfCallNotifyCallback> callbacks) {
        super("IHwmConfCallNotifyCallback");
        this.callbacks = callbacks;
    }
}
