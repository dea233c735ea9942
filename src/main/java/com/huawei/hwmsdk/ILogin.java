/*
 * Wraps the native login interface for Java: loginByAppId and logout follow the put-callback,
 * call, remove-and-fail-on-error sequence through CallbackManager, while foreground and background
 * switches return SDKERR directly. Login state and corporate configuration are fetched as JSON
 * text and unpacked from a named key into model objects, returning null when the key is absent or
 * the text does not parse. Construction wires a result list and a notify list to native wrappers.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.ILoginNotifyCallback;
import com.huawei.hwmsdk.callback.ILoginResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmLogin;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmLoginResultCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginByAppIdResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ILogin extends SdkApi {
    CopyOnWriteArrayList<IHwmLoginResultCallback> mLoginResultCallbacks = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<IHwmLoginNotifyCallback> mLoginNotifyCallbacks;

    public ILogin(long cPointer) {
        super(cPointer);
        IHwmLogin.getInstance().setLoginResultCallback(new ILoginResultCallback(mLoginResultCallbacks).getcPointer());
        // Assigned before the notify wrapper is created from it.
        mLoginNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmLogin.getInstance().setLoginNotifyCallback(new ILoginNotifyCallback(mLoginNotifyCallbacks).getcPointer());
    }

    /**
     * Skips null and duplicate listeners; synchronized makes the contains check and the add one
     * step with respect to other add and remove calls.
     */
    public synchronized void addLoginNotifyCallback(IHwmLoginNotifyCallback callback) {
        if (callback != null && !this.mLoginNotifyCallbacks.contains(callback)) {
            this.mLoginNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removeLoginNotifyCallback(IHwmLoginNotifyCallback callback) {
        this.mLoginNotifyCallbacks.remove(callback);
    }

    /**
     * 通过AppId登录
     * @param authInfoParam 鉴权信息
     * @param loginResultCallback 登录结果回调
     */
    public void loginByAppId(AppIdAuthInfo authInfoParam, SdkCallback<LoginByAppIdResultInfo> loginResultCallback) {
        // Stored under loginByAppId before the native call; a nonzero code removes the entry and
        // reports onFailed with the mapped SDKERR.
        CallbackManager.getInstance().putCallback("loginByAppId", loginResultCallback);
        int sdkerr = IHwmLogin.getInstance().loginByAppId(authInfoParam);
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("loginByAppId");
            if (loginResultCallback != null) {
                loginResultCallback.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }

    /**
     * 登出
     * @param logoutCallBack 登出结果回调
     */
    public void logout(SdkCallback<Void> logoutCallBack) {
        CallbackManager.getInstance().putCallback("logout", logoutCallBack);
        //Chat模块单独退出
        ConfChatHelper.logout();
        // Chat logout has already run by this point and is not reversed when the native logout
        // returns an error.
        int sdkerr = IHwmLogin.getInstance().logout();
        if (sdkerr != 0) {
            CallbackManager.getInstance().removeCallback("logout");
            if (logoutCallBack != null) {
                logoutCallBack.onFailed(SDKERR.enumOf(sdkerr));
            }
        }
    }


    /**
     * App切换到前台时SDK处理相关业务
     * @return 错误码
     */
    public SDKERR switchToForeground() {
        return SDKERR.enumOf(IHwmLogin.getInstance().switchToForeground());
    }


    /**
     * App切换到后台时SDK处理相关业务
     * @return 错误码
     */
    public SDKERR switchToBackground() {
        return SDKERR.enumOf(IHwmLogin.getInstance().switchToBackground());
    }


    public LoginStateInfo getLoginStateInfo() {
        String loginStateInfo = IHwmLogin.getInstance().getLoginStateInfo();
        try {
            JSONObject jsonObject = new JSONObject(loginStateInfo);
            // Returns null, not an empty object, both when loginStateInfo is absent and when the
            // text is not JSON, so callers must null-check; for {} optJSONObject yields null.
            JSONObject jsonResult = jsonObject.optJSONObject("loginStateInfo");
            if (jsonResult != null) {
                return GsonUtil.fromJson(jsonResult.toString(), LoginStateInfo.class);
            } else {
                return null;
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    public CorpConfigParam getCorpConfigInfo() {
        String corpConfigParam = IHwmLogin.getInstance().getCorpConfigInfo();
        try {
            JSONObject jsonObject = new JSONObject(corpConfigParam);
            // Same scheme as getLoginStateInfo, under the key corpConfigParam, with null on a
            // missing key or a parse failure.
            JSONObject jsonResult = jsonObject.optJSONObject("corpConfigParam");
            if (jsonResult != null) {
                return GsonUtil.fromJson(jsonResult.toString(), CorpConfigParam.class);
            } else {
                return null;
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return null;
        }
    }

    public boolean getSupportWaitingRoom(boolean WaitingRoom) {
        // The boolean argument is passed unchanged to the native call and its result returned as
        // is.
        return IHwmLogin.getInstance().getSupportWaitingRoom(WaitingRoom);
    }
}
