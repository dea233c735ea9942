/*
 * Bridges the private-login JNI singleton IHwmPrivateLogin to Java callers. Each asynchronous
 * method first stores the caller's callback in CallbackManager under a fixed key equal to its own
 * name, then calls the native method. A nonzero native return code removes that key again and
 * reports the error at once through onFailed, while a zero code leaves the callback stored for
 * later completion. The constructor hands one result-listener list and one notify-listener list to
 * the native layer, and the notify list can then be changed at run time. The synchronous getters
 * either return the native value directly or parse a JSON envelope.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateLoginResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateLogin;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginResultCallback;
import com.huawei.hwmsdk.model.param.CheckVerifyCodeParam;
import com.huawei.hwmsdk.model.param.PreVerifyParam;
import com.huawei.hwmsdk.model.param.RegisterCorpParam;
import com.huawei.hwmsdk.model.param.RegisterPwdParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.param.ResetPasswordParam;
import com.huawei.hwmsdk.model.param.UserRegParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AuthCodeAuthInfo;
import com.huawei.hwmsdk.model.result.BindAccountInfo;
import com.huawei.hwmsdk.model.result.BindWechatInfo;
import com.huawei.hwmsdk.model.result.CheckSliderInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.CheckVerifyCodeResult;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.PreVerifyResult;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterVerifyInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfoResult;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance wraps one native handle (kept by SdkApi), but every native call below goes through
 * the IHwmPrivateLogin singleton rather than using that handle directly.
 */
public class IPrivateLogin extends SdkApi {
    /**
     * Passed by reference to the native result-callback wrapper in the constructor; no method in
     * this class adds to or removes from it. CopyOnWriteArrayList allows the list to be iterated
     * while another thread changes it.
     */
    CopyOnWriteArrayList<IHwmPrivateLoginResultCallback> mPrivateLoginResultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Starts as null and is only given a list inside the constructor, so the notify wrapper must
     * be built after that assignment.
     */
    CopyOnWriteArrayList<IHwmPrivateLoginNotifyCallback> mPrivateLoginNotifyCallbacks = null;

    /**
     * Registers both listener lists with the native layer once, as soon as the wrapper object is
     * created; building a second instance registers a new pair of wrappers.
     */
    public IPrivateLogin(long nativeHandle) {
        super(nativeHandle);
        // Register the Java-side callback lists with the native layer
        IHwmPrivateLogin.getInstance().setPrivateLoginResultCallback(new IPrivateLoginResultCallback(this.mPrivateLoginResultCallbacks).getcPointer());
        // Must be assigned before the next line, because the notify wrapper receives this
        // reference when it is built; built first, the wrapper would hold null.
        this.mPrivateLoginNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmPrivateLogin.getInstance().setPrivateLoginNotifyCallback(new IPrivateLoginNotifyCallback(this.mPrivateLoginNotifyCallbacks).getcPointer());
    }

    /**
     * Synchronized together with remove so that the contains-then-add check cannot interleave with
     * another add. A null listener is ignored, and adding the same listener twice stores it only
     * once.
     */
    public synchronized void addPrivateLoginNotifyCallback(IHwmPrivateLoginNotifyCallback iHwmPrivateLoginNotifyCallback) {
        if (iHwmPrivateLoginNotifyCallback != null) {
            if (!this.mPrivateLoginNotifyCallbacks.contains(iHwmPrivateLoginNotifyCallback)) {
                this.mPrivateLoginNotifyCallbacks.add(iHwmPrivateLoginNotifyCallback);
            }
        }
    }

    /**
     * Removing a listener that is absent, or null, leaves the list unchanged.
     */
    public synchronized void removePrivateLoginNotifyCallback(IHwmPrivateLoginNotifyCallback iHwmPrivateLoginNotifyCallback) {
        this.mPrivateLoginNotifyCallbacks.remove(iHwmPrivateLoginNotifyCallback);
    }

    /**
     * The callback is stored before the native call so that it is already in place when the native
     * side completes.
     */
    public void loginPrivate(LoginInfoPrivate loginInfoPrivate, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginPrivate", sdkCallback);
        int loginPrivate = IHwmPrivateLogin.getInstance().loginPrivate(loginInfoPrivate);
        // A nonzero code means the native side rejected the request synchronously. The stored
        // callback is removed so no stale entry remains, and the code is mapped through
        // SDKERR.enumOf. If the caller passed a null callback, the failure goes unreported. With a
        // return of 0 nothing happens here and the callback stays stored.
        if (loginPrivate != 0) {
            CallbackManager.getInstance().removeCallback("loginPrivate");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginPrivate));
            }
        }
    }

    /**
     * Same store, call and roll-back sequence as loginPrivate, keyed "loginByAccount" and taking
     * account credentials.
     */
    public void loginByAccount(AccountAuthInfo accountAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByAccount", sdkCallback);
        int loginByAccount = IHwmPrivateLogin.getInstance().loginByAccount(accountAuthInfo);
        if (loginByAccount != 0) {
            CallbackManager.getInstance().removeCallback("loginByAccount");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByAccount));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByMiddleToken".
     */
    public void loginByMiddleToken(MiddleTokenAuthInfo middleTokenAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByMiddleToken", sdkCallback);
        int loginByMiddleToken = IHwmPrivateLogin.getInstance().loginByMiddleToken(middleTokenAuthInfo);
        if (loginByMiddleToken != 0) {
            CallbackManager.getInstance().removeCallback("loginByMiddleToken");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByMiddleToken));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByAuthCode".
     */
    public void loginByAuthCode(AuthCodeAuthInfo authCodeAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByAuthCode", sdkCallback);
        int loginByAuthCode = IHwmPrivateLogin.getInstance().loginByAuthCode(authCodeAuthInfo);
        if (loginByAuthCode != 0) {
            CallbackManager.getInstance().removeCallback("loginByAuthCode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByAuthCode));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByRegister"; on success it reports a LoginPrivateResultInfo like
     * the other login methods.
     */
    public void loginByRegister(RegisterAuthInfo registerAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByRegister", sdkCallback);
        int loginByRegister = IHwmPrivateLogin.getInstance().loginByRegister(registerAuthInfo);
        if (loginByRegister != 0) {
            CallbackManager.getInstance().removeCallback("loginByRegister");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByRegister));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByUsgToken".
     */
    public void loginByUsgToken(UsgTokenAuthInfo usgTokenAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByUsgToken", sdkCallback);
        int loginByUsgToken = IHwmPrivateLogin.getInstance().loginByUsgToken(usgTokenAuthInfo);
        if (loginByUsgToken != 0) {
            CallbackManager.getInstance().removeCallback("loginByUsgToken");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByUsgToken));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByVerifyCode".
     */
    public void loginByVerifyCode(VerifyCodeAuthInfo verifyCodeAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByVerifyCode", sdkCallback);
        int loginByVerifyCode = IHwmPrivateLogin.getInstance().loginByVerifyCode(verifyCodeAuthInfo);
        if (loginByVerifyCode != 0) {
            CallbackManager.getInstance().removeCallback("loginByVerifyCode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByVerifyCode));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByWechat".
     */
    public void loginByWechat(WechatAuthInfo wechatAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByWechat", sdkCallback);
        int loginByWechat = IHwmPrivateLogin.getInstance().loginByWechat(wechatAuthInfo);
        if (loginByWechat != 0) {
            CallbackManager.getInstance().removeCallback("loginByWechat");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByWechat));
            }
        }
    }

    /**
     * Same sequence, keyed "loginBySSO".
     */
    public void loginBySSO(SSOAuthInfo ssoAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginBySSO", sdkCallback);
        int loginBySSO = IHwmPrivateLogin.getInstance().loginBySSO(ssoAuthInfo);
        if (loginBySSO != 0) {
            CallbackManager.getInstance().removeCallback("loginBySSO");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginBySSO));
            }
        }
    }

    /**
     * Same sequence, keyed "loginByAppIdPrivate".
     */
    public void loginByAppIdPrivate(AppIdAuthInfo appIdAuthInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("loginByAppIdPrivate", sdkCallback);
        int loginByAppIdPrivate = IHwmPrivateLogin.getInstance().loginByAppIdPrivate(appIdAuthInfo);
        if (loginByAppIdPrivate != 0) {
            CallbackManager.getInstance().removeCallback("loginByAppIdPrivate");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(loginByAppIdPrivate));
            }
        }
    }

    /**
     * Reads the state synchronously from a JSON string that wraps it under the key
     * "loginPrivateStateInfo".
     */
    public LoginPrivateStateInfo getLoginPrivateStateInfo() {
        String loginPrivateStateInfo = IHwmPrivateLogin.getInstance().getLoginPrivateStateInfo();
        try {
            JSONObject jsonObject = new JSONObject(loginPrivateStateInfo);
            // Returns null when that key is missing or its value is not a JSON object. For
            // example, {} gives null, while {"loginPrivateStateInfo":{...}} has its inner object
            // turned back into text and parsed by Gson.
            if (jsonObject.optJSONObject("loginPrivateStateInfo") != null) {
                return GsonUtil.fromJson(jsonObject.optJSONObject("loginPrivateStateInfo").toString(), LoginPrivateStateInfo.class);
            }
            return null;
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * Unlike the other asynchronous methods, this one does not check the native return code. The
     * callback stays stored under "changeRegisterPwd" and onFailed is never called here, whatever
     * that code is.
     */
    public void changeRegisterPwd(RegisterPwdParam registerPwdParam, SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("changeRegisterPwd", sdkCallback);
        IHwmPrivateLogin.getInstance().changeRegisterPwd(registerPwdParam);
    }

    /**
     * Store, call and roll-back sequence keyed "resetPassword"; success carries no value (Void).
     */
    public void resetPassword(ResetPasswordParam resetPasswordParam, SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("resetPassword", sdkCallback);
        int resetPassword = IHwmPrivateLogin.getInstance().resetPassword(resetPasswordParam);
        if (resetPassword != 0) {
            CallbackManager.getInstance().removeCallback("resetPassword");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(resetPassword));
            }
        }
    }

    /**
     * Same sequence, keyed "userRegisterPreVerify", with a PreVerifyResult expected on success.
     */
    public void userRegisterPreVerify(PreVerifyParam preVerifyParam, SdkCallback<PreVerifyResult> sdkCallback) {
        CallbackManager.getInstance().putCallback("userRegisterPreVerify", sdkCallback);
        int userRegisterPreVerify = IHwmPrivateLogin.getInstance().userRegisterPreVerify(preVerifyParam);
        if (userRegisterPreVerify != 0) {
            CallbackManager.getInstance().removeCallback("userRegisterPreVerify");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(userRegisterPreVerify));
            }
        }
    }

    /**
     * Same sequence, keyed "userRegister"; the success value is a String.
     */
    public void userRegister(UserRegParam userRegParam, SdkCallback<String> sdkCallback) {
        CallbackManager.getInstance().putCallback("userRegister", sdkCallback);
        int userRegister = IHwmPrivateLogin.getInstance().userRegister(userRegParam);
        if (userRegister != 0) {
            CallbackManager.getInstance().removeCallback("userRegister");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(userRegister));
            }
        }
    }

    /**
     * Returns the native string as-is, with no JSON parsing, unlike getLoginPrivateStateInfo.
     */
    public String getConfigInfo() {
        return IHwmPrivateLogin.getInstance().getConfigInfo();
    }

    /**
     * This callback type's onFailed also takes error data. On a synchronous rejection that
     * argument is null, so a caller must not assume it holds a ReqVerifyCodeResultInfo.
     */
    public void sendReqVerifyCode(ReqVerifyCodeParam reqVerifyCodeParam, SdkCallbackWithErrorData<ReqVerifyCodeResultInfo, ReqVerifyCodeResultInfo> sdkCallbackWithErrorData) {
        CallbackManager.getInstance().putCallback("sendReqVerifyCode", sdkCallbackWithErrorData);
        int sendReqVerifyCode = IHwmPrivateLogin.getInstance().sendReqVerifyCode(reqVerifyCodeParam);
        if (sendReqVerifyCode != 0) {
            CallbackManager.getInstance().removeCallback("sendReqVerifyCode");
            if (sdkCallbackWithErrorData != null) {
                sdkCallbackWithErrorData.onFailed(SDKERR.enumOf(sendReqVerifyCode), null);
            }
        }
    }

    /**
     * Same sequence, keyed "checkVerifyCode".
     */
    public void checkVerifyCode(CheckVerifyCodeParam checkVerifyCodeParam, SdkCallback<CheckVerifyCodeResult> sdkCallback) {
        CallbackManager.getInstance().putCallback("checkVerifyCode", sdkCallback);
        int checkVerifyCode = IHwmPrivateLogin.getInstance().checkVerifyCode(checkVerifyCodeParam);
        if (checkVerifyCode != 0) {
            CallbackManager.getInstance().removeCallback("checkVerifyCode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(checkVerifyCode));
            }
        }
    }

    /**
     * Same sequence, keyed "registerCorp"; the success value is a String.
     */
    public void registerCorp(RegisterCorpParam registerCorpParam, SdkCallback<String> sdkCallback) {
        CallbackManager.getInstance().putCallback("registerCorp", sdkCallback);
        int registerCorp = IHwmPrivateLogin.getInstance().registerCorp(registerCorpParam);
        if (registerCorp != 0) {
            CallbackManager.getInstance().removeCallback("registerCorp");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(registerCorp));
            }
        }
    }

    /**
     * Passes the raw string straight to the native call, with no parameter object; the success
     * value is an Integer.
     */
    public void cancelCorp(String corpParam, SdkCallback<Integer> sdkCallback) {
        CallbackManager.getInstance().putCallback("cancelCorp", sdkCallback);
        int cancelCorp = IHwmPrivateLogin.getInstance().cancelCorp(corpParam);
        if (cancelCorp != 0) {
            CallbackManager.getInstance().removeCallback("cancelCorp");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(cancelCorp));
            }
        }
    }

    /**
     * Same as sendReqVerifyCode: a synchronous rejection passes null as the error data, even
     * though that data is typed Integer.
     */
    public void registerRequestVerifyCode(RegisterVerifyInfo registerVerifyInfo, SdkCallbackWithErrorData<Integer, Integer> sdkCallbackWithErrorData) {
        CallbackManager.getInstance().putCallback("registerRequestVerifyCode", sdkCallbackWithErrorData);
        int registerRequestVerifyCode = IHwmPrivateLogin.getInstance().registerRequestVerifyCode(registerVerifyInfo);
        if (registerRequestVerifyCode != 0) {
            CallbackManager.getInstance().removeCallback("registerRequestVerifyCode");
            if (sdkCallbackWithErrorData != null) {
                sdkCallbackWithErrorData.onFailed(SDKERR.enumOf(registerRequestVerifyCode), null);
            }
        }
    }

    /**
     * Same sequence, keyed "requestSlider".
     */
    public void requestSlider(RequestSliderInfo requestSliderInfo, SdkCallback<RequestSliderInfoResult> sdkCallback) {
        CallbackManager.getInstance().putCallback("requestSlider", sdkCallback);
        int requestSlider = IHwmPrivateLogin.getInstance().requestSlider(requestSliderInfo);
        if (requestSlider != 0) {
            CallbackManager.getInstance().removeCallback("requestSlider");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(requestSlider));
            }
        }
    }

    /**
     * Same sequence, keyed "checkSlider".
     */
    public void checkSlider(CheckSliderInfo checkSliderInfo, SdkCallback<CheckSliderResult> sdkCallback) {
        CallbackManager.getInstance().putCallback("checkSlider", sdkCallback);
        int checkSlider = IHwmPrivateLogin.getInstance().checkSlider(checkSliderInfo);
        if (checkSlider != 0) {
            CallbackManager.getInstance().removeCallback("checkSlider");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(checkSlider));
            }
        }
    }

    /**
     * Synchronous, with no callback stored: the native code is returned after mapping through
     * SDKERR.enumOf.
     */
    public SDKERR refreshMiddleGroundToken() {
        return SDKERR.enumOf(IHwmPrivateLogin.getInstance().refreshMiddleGroundToken());
    }

    /**
     * Same synchronous mapping as refreshMiddleGroundToken, for the access token.
     */
    public SDKERR refreshAccessToken() {
        return SDKERR.enumOf(IHwmPrivateLogin.getInstance().refreshAccessToken());
    }

    /**
     * Store, call and roll-back sequence keyed "bindAccountByWeChat", with a BindAccountInfo
     * expected on success.
     */
    public void bindAccountByWeChat(BindWechatInfo bindWechatInfo, SdkCallback<BindAccountInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("bindAccountByWeChat", sdkCallback);
        int bindAccountByWeChat = IHwmPrivateLogin.getInstance().bindAccountByWeChat(bindWechatInfo);
        if (bindAccountByWeChat != 0) {
            CallbackManager.getInstance().removeCallback("bindAccountByWeChat");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(bindAccountByWeChat));
            }
        }
    }

    /**
     * Takes no input; it stores the callback under "removeDeviceBinding" and rolls back on a
     * nonzero code like the others.
     */
    public void removeDeviceBinding(SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("removeDeviceBinding", sdkCallback);
        int removeDeviceBinding = IHwmPrivateLogin.getInstance().removeDeviceBinding();
        if (removeDeviceBinding != 0) {
            CallbackManager.getInstance().removeCallback("removeDeviceBinding");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(removeDeviceBinding));
            }
        }
    }

    /**
     * Same sequence, keyed "getSSOAuthorizeUrl"; the string result is delivered through the
     * callback, not returned.
     */
    public void getSSOAuthorizeUrl(String ssoParam, SdkCallback<String> sdkCallback) {
        CallbackManager.getInstance().putCallback("getSSOAuthorizeUrl", sdkCallback);
        int ssoAuthorizeUrl = IHwmPrivateLogin.getInstance().getSSOAuthorizeUrl(ssoParam);
        if (ssoAuthorizeUrl != 0) {
            CallbackManager.getInstance().removeCallback("getSSOAuthorizeUrl");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ssoAuthorizeUrl));
            }
        }
    }
}
