package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCtrlNotifyCallback;

import java.util.List;

/**
 * Receives the native layer's private conference control notifications and holds the IHwmPrivateConfCtrlNotifyCallback listeners registered for them.
 */
public class IPrivateConfCtrlNotifyCallback extends BaseCallback {
    List<IHwmPrivateConfCtrlNotifyCallback> callbacks;

    public IPrivateConfCtrlNotifyCallback(List<IHwmPrivateConfCtrlNotifyCallback> callbacks) {
        super("IHwmPrivateConfCtrlNotifyCallback");
        this.callbacks = callbacks;
    }
}
