/*
 * Native result entry points that post each raw JSON result to the main thread and pass it to
 * CallbackManager, keyed by the request's name.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsResultCallback;

import java.util.List;

/**
 * Relays the native results of the utils requests (network detection, proxy) to the callbacks
 * IUtils parked in CallbackManager under the same names.
 */
public class IUtilsResultCallback extends BaseCallback {
    List<IHwmUtilsResultCallback> callbacks;

    public IUtilsResultCallback(List<IHwmUtilsResultCallback> list) {
        // The name goes to BaseCallback, which also registers this object under a fresh handle
        // that the native side uses to find it.
        super("IHwmUtilsResultCallback");
        this.callbacks = list;
    }

    /**
     * The synchronized lock covers only the posting step; the callback lookup and delivery run
     * later on the main thread.
     */
    public synchronized void onNetDetectResult(String resultJson) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // The empty action adds no side effect, so only the caller's callback sees the result.
            ActionRunnable actionRunnable = (data) -> {
            };
            // The key "netDetect" must equal the name the request was stored under, or no callback
            // is found.
            CallbackManager.getInstance().doCallbackWithResult("netDetect", resultJson, actionRunnable, null);
        });
    }

    public synchronized void onGetProxyResult(String resultJson) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = (data) -> {
            };
            // Same path as the net detect result, keyed by "getProxy" instead.
            CallbackManager.getInstance().doCallbackWithResult("getProxy", resultJson, actionRunnable, null);
        });
    }
}
