package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallResultCallback;

import java.util.List;

/**
 * Receives the native layer's call results and holds the IHwmConfCallResultCallback listeners registered for them.
 */
public class IConfCallResultCallback extends BaseCallback {
    List<IHwmConfCallResultCallback> callbacks;

    public IConfCallResultCallback(List<IHwmConfCallResultCallback> callbacks) {
        super("IHwmConfCallResultCallback");
        this.callbacks = callbacks;
    }
}
