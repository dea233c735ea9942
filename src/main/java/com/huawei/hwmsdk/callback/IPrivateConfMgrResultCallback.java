/*
 * Forwards raw result strings for private conference-management requests to CallbackManager, keyed
 * by request names, always from a task given to HwmContext's runOnMainThread. No handler here
 * parses the string. Each one passes it through unchanged with an action object and a null fourth
 * argument. Most handlers use doCallbackWithResult under one key with an action that does nothing.
 * The join outcome handlers differ: they send one result to four join keys through
 * doCallbackSuccess or doCallbackFailed. Their actions set up or tear down rendering and audio
 * routing, and the failure action also leaves the data conference.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrResultCallback;

import java.util.List;

public class IPrivateConfMgrResultCallback extends BaseCallback {
    List<IHwmPrivateConfMgrResultCallback> callbacks;

    public IPrivateConfMgrResultCallback(List<IHwmPrivateConfMgrResultCallback> sdkCallbacks) {
        super("IHwmPrivateConfMgrResultCallback");
        this.callbacks = sdkCallbacks;
    }

    /**
     * The empty action is still a non-null lambda, so CallbackManager receives an action object
     * for "bookCtdConf" while the result text goes through unparsed.
     */
    public synchronized void onBookCtdConfResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("bookCtdConf", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onRequestVerifycodeResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("requestVerifycode", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onRefreshSliderResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("refreshSlider", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * The same result string and action object go to four keys in turn: joinConfByVerifyCode,
     * joinConfDirect, joinConfByLink and joinConfByNonce. A new join entry point needs its key
     * added both here and in onJoinConfFailed, or one of its outcomes is not forwarded.
     */
    public synchronized void onJoinConfSuccess(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // The action gets its data from CallbackManager. It first initialises rendering with
            // it, then marks audio as in call and resets the audio route from the same data.
            ActionRunnable actionSuccessRunnable = (data) -> {
                RenderHelper.init(data);
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(data);
            };

            CallbackManager.getInstance().doCallbackSuccess("joinConfByVerifyCode", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackSuccess("joinConfDirect", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackSuccess("joinConfByLink", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackSuccess("joinConfByNonce", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * Same four keys as onJoinConfSuccess, sent through doCallbackFailed with a teardown action
     * instead.
     */
    public synchronized void onJoinConfFailed(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Reverses the success action: it leaves the data conference, uninitialises rendering
            // and marks audio as out of call. It takes data but does not read it.
            ActionRunnable actionFailedRunnable = (data) -> {
                DataConfHelper.leaveDataConf();
                RenderHelper.unInit();
                AudioRouteHelper.setOutCall();
            };

            CallbackManager.getInstance().doCallbackFailed("joinConfByVerifyCode", result,
                    actionFailedRunnable, null);
            CallbackManager.getInstance().doCallbackFailed("joinConfDirect", result,
                    actionFailedRunnable, null);
            CallbackManager.getInstance().doCallbackFailed("joinConfByLink", result,
                    actionFailedRunnable, null);
            CallbackManager.getInstance().doCallbackFailed("joinConfByNonce", result,
                    actionFailedRunnable, null);
        });
    }

    /**
     * The slider-auth check result goes to its own key with an empty action, like the other
     * single-key handlers.
     */
    public synchronized void onCheckNeedSliderAuthResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("checkNeedSliderAuth", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * Start, forced start and end of QR pairing each forward to a separate key. A forced start
     * therefore never reports under "startQrCodePair".
     */
    public synchronized void onStartQrCodePairResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {
            };

            CallbackManager.getInstance().doCallbackWithResult("startQrCodePair", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onStartQrCodePairForceResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {
            };

            CallbackManager.getInstance().doCallbackWithResult("startQrCodePairForce", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onEndQrCodePairResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {
            };

            CallbackManager.getInstance().doCallbackWithResult("endQrCodePair", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * The result of joining the paired conference goes only to "joinPairConf". Unlike the
     * join-conference handlers, it runs no render or audio setup here.
     */
    public synchronized void onJoinPairConfResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {
            };

            CallbackManager.getInstance().doCallbackWithResult("joinPairConf", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * The history record-file query result is forwarded raw to "queryHistoryConfRecordFile" with
     * an empty action.
     */
    public synchronized void onQueryHistoryConfRecordFileResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {
            };

            CallbackManager.getInstance().doCallbackWithResult("queryHistoryConfRecordFile",
                    result, actionSuccessRunnable, null);
        });
    }
}
