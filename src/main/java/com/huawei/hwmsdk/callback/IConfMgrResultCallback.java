/*
 * Routes the results of conference-manager requests to CallbackManager, keyed by an operation name
 * such as createConf or joinConfById. Each handler hands a lambda to HwmContext.runOnMainThread.
 * Inside it, the handler passes the raw msgParam unparsed, together with an ActionRunnable, and
 * null as the last argument. Most actions are empty. Only conference creation, acceptance, and
 * join success or failure carry audio, rendering or data-conference side effects.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrResultCallback;

import java.util.List;

public class IConfMgrResultCallback extends BaseCallback {
    List<IHwmConfMgrResultCallback> callbacks;

    public IConfMgrResultCallback(List<IHwmConfMgrResultCallback> callbacks) {
        super("IHwmConfMgrResultCallback");
        this.callbacks = callbacks;
    }

    /**
     * The only handler that uses doCallbackWithTwoSuccessResult; every other handler uses the
     * result, success or failed variants.
     */
    public synchronized void onQueryVmrInfoResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                // Empty action, so a VMR query result changes no local helper state.
                ActionRunnable queryVmrInfoResult = data -> {};
                CallbackManager.getInstance().doCallbackWithTwoSuccessResult("queryVmrInfo", msgParam,
                    queryVmrInfoResult, null);
            }
        );
    }

    public synchronized void onQueryConfInfoResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                ActionRunnable queryConfInfoResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("queryConfInfo", msgParam, queryConfInfoResult,
                    null);
            }
        );
    }

    public synchronized void onCreateConfResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                // The action initialises rendering, switches audio to in-call and then resets the
                // route, each step using the data that CallbackManager passes in.
                ActionRunnable createConfResult = data -> {
                    RenderHelper.init(data);
                    AudioRouteHelper.setInCall();
                    AudioRouteHelper.resetAudioRoute(data);
                };
                CallbackManager.getInstance().doCallbackWithResult("createConf", msgParam, createConfResult, null);
            }
        );
    }

    public synchronized void onBookConfResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                ActionRunnable bookConfResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("bookConf", msgParam, bookConfResult, null);
            }
        );
    }

    public synchronized void onModifyConfResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                ActionRunnable modifyConfResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("modifyConf", msgParam, modifyConfResult, null);
            }
        );
    }

    public synchronized void onModifyVmrInfoResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                ActionRunnable modifyVmrInfoResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("modifyVmrInfo", msgParam, modifyVmrInfoResult,
                    null);
            }
        );
    }

    public synchronized void onCancelConfResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                ActionRunnable cancelConfResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("cancelConf", msgParam, cancelConfResult,
                    null);
            }
        );
    }

    public synchronized void onRejectConfResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                ActionRunnable rejectConfResult = data -> {};
                CallbackManager.getInstance().doCallbackWithResult("rejectConf", msgParam, rejectConfResult,
                    null);
            }
        );
    }

    public synchronized void onAcceptConfResult(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                // Acceptance only resets the audio route. It does not call setInCall or
                // RenderHelper.init as the create and join actions do.
                ActionRunnable acceptConfResult = data -> {
                    AudioRouteHelper.resetAudioRoute(data);
                };
                CallbackManager.getInstance().doCallbackWithResult("acceptConf", msgParam, acceptConfResult,
                    null);
            }
        );
    }

    public synchronized void onJoinConfSuccess(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                // The same action and msgParam go to doCallbackSuccess under joinConfById and then
                // joinConfAnonymouslyById, so both ID-based join paths share one set of side
                // effects.
                ActionRunnable joinConfByIdSuccess = data -> {
                    RenderHelper.init(data);
                    AudioRouteHelper.setInCall();
                    AudioRouteHelper.resetAudioRoute(data);
                };
                CallbackManager.getInstance().doCallbackSuccess("joinConfById", msgParam, joinConfByIdSuccess,
                    null);
                CallbackManager.getInstance().doCallbackSuccess("joinConfAnonymouslyById", msgParam,
                    joinConfByIdSuccess, null);
            }
        );
    }

    public synchronized void onJoinConfFailed(String msgParam) {
        HwmContext.getInstance().runOnMainThread(() -> {
                // Performs the same teardown as onConfEndedNotify: leave the data conference,
                // uninitialise rendering, then set audio out of call.
                ActionRunnable joinConfByIdFailed = data -> {
                    DataConfHelper.leaveDataConf();
                    RenderHelper.unInit();
                    AudioRouteHelper.setOutCall();
                };
                CallbackManager.getInstance().doCallbackFailed("joinConfById", msgParam, joinConfByIdFailed,
                    null);
                CallbackManager.getInstance().doCallbackFailed("joinConfAnonymouslyById", msgParam,
                    joinConfByIdFailed, null);
            }
        );
    }
}
