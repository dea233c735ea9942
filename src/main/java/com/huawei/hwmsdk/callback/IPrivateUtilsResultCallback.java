/*
 * Relays private utility results, given as raw JSON strings, to CallbackManager from inside a task
 * passed to runOnMainThread, keyed by an operation name. Each dispatch passes a no-op
 * ActionRunnable and null as the last argument, so the JSON is forwarded unparsed.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsResultCallback;

import java.util.List;

public class IPrivateUtilsResultCallback extends BaseCallback {
    List<IHwmPrivateUtilsResultCallback> callbacks;


    public IPrivateUtilsResultCallback(List<IHwmPrivateUtilsResultCallback> list) {
        super("IHwmPrivateUtilsResultCallback");
        this.callbacks = list;
    }

    public synchronized void onNetDetectResult(String resultJson) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = (data) -> {

            };

            CallbackManager.getInstance().
                    doCallbackWithResult("netDetect", resultJson, actionRunnable, null);
        });
    }

    public synchronized void onGetProxyResult(String resultJson) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = (data) -> {

            };

            CallbackManager.getInstance().
                    doCallbackWithResult("getProxy", resultJson, actionRunnable, null);
            // The same proxy result JSON is dispatched a second time under the networkChange key,
            // right after the getProxy dispatch.
            CallbackManager.getInstance().
                    doCallbackWithResult("networkChange", resultJson, actionRunnable, null);
        });
    }
}
