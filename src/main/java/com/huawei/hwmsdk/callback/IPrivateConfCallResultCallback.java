/*
 * Forwards each call-operation result, as a raw JSON string, to CallbackManager on the main thread
 * under an operation name such as "startCall" or "endCall". Where a result affects media, the
 * action lambda given to CallbackManager does local follow-up with the object o it hands back.
 * That is RenderHelper.init for results that set up video, and AudioRouteHelper.setInCall followed
 * by resetAudioRoute for results that join a call. The listener list is stored but never read in
 * this class.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfCallResultCallback;

import java.util.List;

public class IPrivateConfCallResultCallback extends BaseCallback {
    List<IHwmPrivateConfCallResultCallback> callbacks;

    public IPrivateConfCallResultCallback(List<IHwmPrivateConfCallResultCallback> list) {
        super("IHwmPrivateConfCallResultCallback");
        this.callbacks = list;
    }

    @SuppressWarnings("unused")
    public synchronized void onStartCtdCallResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Empty action: CallbackManager handles this result with no local follow-up.
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("startCtdCall", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onAcceptCallResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Accepting enters call audio mode and then resets the route from o. setInCall comes
            // first, the same order used by onCallConnectedNotify.
            ActionRunnable actionRunnable = o -> {
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(o);
            };
            CallbackManager.getInstance().doCallbackWithResult("acceptCall", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onEndCallResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("endCall", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onStartCallResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Starting a call is the only result here that needs all three steps: renderer setup
            // first, then call audio mode, then a route reset from the same object.
            ActionRunnable actionRunnable = o -> {
                RenderHelper.init(o);
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(o);
            };
            CallbackManager.getInstance().doCallbackWithResult("startCall", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onCallTransferToConfResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("callTransferToConf", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onSwitchCallTypeResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Switching call type reinitialises the renderer with o but leaves audio routing
            // untouched.
            ActionRunnable actionRunnable = o -> {
                RenderHelper.init(o);
            };
            CallbackManager.getInstance().doCallbackWithResult("switchCallType", str, actionRunnable, null);
        });
    }

    @SuppressWarnings("unused")
    public synchronized void onAcceptTransferVideoResult(String str) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionRunnable = o -> {
                // Accepting a video transfer only sets up rendering, the same as switching call
                // type.
                RenderHelper.init(o);
            };
            CallbackManager.getInstance().doCallbackWithResult("acceptTransferVideo", str, actionRunnable, null);
        });
    }

}
