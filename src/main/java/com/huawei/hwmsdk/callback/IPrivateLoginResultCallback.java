/*
 * Forwards raw result strings for private login, verification, registration and account operations
 * to CallbackManager under request-name keys, always from a task given to HwmContext's
 * runOnMainThread. Nothing is parsed here. Each handler only chooses the key or keys and which
 * CallbackManager method to call. Three patterns appear. Operations with one combined result use
 * doCallbackWithResult with an empty action. The two verify-code requests report success and
 * failure in separate handlers, each calling doCallbackSuccess or doCallbackFailed with null
 * actions. One login handler sends a single result to many keys.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginResultCallback;

import java.util.List;

public class IPrivateLoginResultCallback extends BaseCallback {
    List<IHwmPrivateLoginResultCallback> callbacks;

    public IPrivateLoginResultCallback(List<IHwmPrivateLoginResultCallback> sdkCallbacks) {
        super("IHwmPrivateLoginResultCallback");
        this.callbacks = sdkCallbacks;
    }

    /**
     * One login result string is handed to ten keys in turn, from loginPrivate through
     * loginByAppIdPrivate, with the same empty action. A login entry point whose key is not listed
     * here gets no result from this handler.
     */
    public synchronized void onLoginPrivateResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("loginPrivate", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByAccount", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByMiddleToken", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByRegister", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByUsgToken", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByVerifyCode", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByWechat", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginBySSO", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByAuthCode", result,
                    actionSuccessRunnable, null);
            CallbackManager.getInstance().doCallbackWithResult("loginByAppIdPrivate", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * Success and failure of sending a verify code arrive as separate notifications. Each one
     * calls its own CallbackManager method with both action arguments null.
     */
    public synchronized void onSendReqVerifyCodeSuccess(String result) {
        HwmContext.getInstance().runOnMainThread(() -> CallbackManager.getInstance().doCallbackSuccess("sendReqVerifyCode", result, null, null));
    }

    /**
     * Uses the same key as onSendReqVerifyCodeSuccess, so both outcomes are addressed to
     * "sendReqVerifyCode".
     */
    public synchronized void onSendReqVerifyCodeFailed(String result) {
        HwmContext.getInstance().runOnMainThread(() -> CallbackManager.getInstance().doCallbackFailed("sendReqVerifyCode", result, null, null));
    }

    /**
     * The slider request and the slider check each forward to their own key. A check result is
     * never delivered under "requestSlider".
     */
    public synchronized void onRequestSliderResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("requestSlider", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onCheckSliderResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("checkSlider", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * Password reset, WeChat binding and corporate registration each report one combined result
     * under one key with an empty action.
     */
    public synchronized void onResetPasswordResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("resetPassword", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onBindAccountByWeChatResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("bindAccountByWeChat", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onRegisterCorpResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("registerCorp", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * The verify-code check result goes to "checkVerifyCode", a different key from the
     * "sendReqVerifyCode" pair above.
     */
    public synchronized void onCheckVerifyCodeResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("checkVerifyCode", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * User registration and its pre-verification step report under separate keys, so each step's
     * result is addressed independently.
     */
    public synchronized void onUserRegisterResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("userRegister", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onUserRegisterPreVerifyResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("userRegisterPreVerify", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * Like the sendReqVerifyCode pair, registration verify-code success and failure come in as two
     * notifications that share the "registerRequestVerifyCode" key.
     */
    public synchronized void onRegisterRequestVerifyCodeSuccess(String result) {
        HwmContext.getInstance().runOnMainThread(() -> CallbackManager.getInstance().doCallbackSuccess("registerRequestVerifyCode", result, null, null));
    }

    public synchronized void onRegisterRequestVerifyCodeFailed(String result) {
        HwmContext.getInstance().runOnMainThread(() -> CallbackManager.getInstance().doCallbackFailed("registerRequestVerifyCode", result, null, null));
    }

    /**
     * Changing the registration password, cancelling a corporation and removing a device binding
     * each forward one raw result with an empty action.
     */
    public synchronized void onChangeRegisterPwdResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("changeRegisterPwd", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onCancelCorpResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("cancelCorp", result,
                    actionSuccessRunnable, null);
        });
    }

    public synchronized void onRemoveDeviceBindingResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("removeDeviceBinding", result,
                    actionSuccessRunnable, null);
        });
    }

    /**
     * The SSO authorize URL result is passed as the raw string. Nothing in it, including any URL,
     * is extracted here.
     */
    public synchronized void onGetSSOAuthorizeUrlResult(String result) {
        HwmContext.getInstance().runOnMainThread(() -> {
            ActionRunnable actionSuccessRunnable = (data) -> {};

            CallbackManager.getInstance().doCallbackWithResult("getSSOAuthorizeUrl", result,
                    actionSuccessRunnable, null);
        });
    }
}
