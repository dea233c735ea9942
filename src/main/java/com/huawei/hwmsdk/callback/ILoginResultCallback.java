/*
 * Hands the raw JSON results of login by app id, logout and nonce query to CallbackManager on the
 * main thread, keyed by an operation name. Each action lambda is empty, so nothing runs here
 * beyond CallbackManager's own handling, and the stored listener list is never read in this class.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmLoginResultCallback;

import java.util.List;

public class ILoginResultCallback extends BaseCallback {

    List<IHwmLoginResultCallback> callbacks;

    public ILoginResultCallback(List<IHwmLoginResultCallback> list) {
        super("IHwmLoginResultCallback");
        this.callbacks = list;
    }

    @SuppressWarnings("unused")
    public synchronized void onLoginByAppIdResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            // No parsing happens here; the raw string goes straight to CallbackManager with a null
            // fourth argument.
            CallbackManager.getInstance().doCallbackWithResult("loginByAppId", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onLogoutResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("logout", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onQueryNonceResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            // Uses the two-success-result variant of CallbackManager, unlike the other two results
            // in this class.
            CallbackManager.getInstance().doCallbackWithTwoSuccessResult("queryNonce", str, actionRunnable, null);
        });
    }

}
