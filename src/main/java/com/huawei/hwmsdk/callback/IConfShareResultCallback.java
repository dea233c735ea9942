/*
 * Completes a start-screen-share request. It hands the raw result JSON to CallbackManager under
 * the startShareScreen key, from a lambda passed to HwmContext.runOnMainThread.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareResultCallback;

import java.util.List;

public class IConfShareResultCallback extends BaseCallback {
    List<IHwmConfShareResultCallback> callbacks;

    public IConfShareResultCallback(List<IHwmConfShareResultCallback> callbacks) {
        super("IHwmConfShareResultCallback");
        this.callbacks = callbacks;
    }

    public synchronized void onStartShareScreenResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                // Empty action, so this result changes no local state before or after
                // CallbackManager handles it.
                ActionRunnable startShareScreenResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("startShareScreen", msgParam,
                    startShareScreenResult, null);
            }
        );
    }
}
