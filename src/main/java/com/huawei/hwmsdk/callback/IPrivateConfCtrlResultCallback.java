/*
 * Passes the raw JSON results of three conference-control operations to CallbackManager on the
 * main thread, each under its operation name, with an empty action and a null fourth argument.
 * Nothing here parses the strings or reads the stored listener list, so any decoding and delivery
 * are left to CallbackManager.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCtrlResultCallback;

import java.util.List;

public class IPrivateConfCtrlResultCallback extends BaseCallback {
    List<IHwmPrivateConfCtrlResultCallback> callbacks;

    public IPrivateConfCtrlResultCallback(List<IHwmPrivateConfCtrlResultCallback> list) {
        super("IHwmPrivateConfCtrlResultCallback");
        this.callbacks = list;
    }

    @SuppressWarnings("unused")
    public synchronized void onInviteHardTerminalResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // The empty lambda leaves CallbackManager's handling as the only effect of this
            // result, unlike the call results that set up rendering or audio.
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("inviteHardTerminal", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onAiConfRecordResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("aiConfRecord", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onMuteChatResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("muteChat", str, actionRunnable, null);
        });
    }

}
