/*
 * Sits between a login call and the caller's callback. On success it marks the process logged in
 * through LoginStatusCache, starts saving the result's UUID through LoginInfoCache, then passes
 * the result on. On failure it logs, marks the process logged out and passes the error on. The
 * save runs asynchronously and is not awaited, so the caller's onSuccess can run before it
 * finishes.
 */
package com.huawei.hwmbiz.login;

import android.app.Application;

import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

/**
 * Wraps the caller's login callback: a successful login is recorded in the login cache before the
 * caller hears of it; a failed one leaves the user logged out.
 */
public class LoginCallbackWrapper implements SdkCallback<LoginPrivateResultInfo> {
    private static final String TAG = LoginCallbackWrapper.class.getSimpleName();

    /**
     * Used only to reach the LoginInfoCache instance when a login result is saved.
     */
    private final Application application;

    /**
     * May be null; each forward checks it, so with null the wrapper only updates the caches.
     */
    private final SdkCallback<LoginPrivateResultInfo> sdkCallback;

    public LoginCallbackWrapper(Application application, SdkCallback<LoginPrivateResultInfo> sdkCallback) {
        this.application = application;
        this.sdkCallback = sdkCallback;
    }

    @Override
    public void onSuccess(LoginPrivateResultInfo result) {
        // Set before the null check, so a success with a null result still counts as logged in,
        // though nothing is saved.
        LoginStatusCache.setLoginStatus(LoginInfoModel.LoginStatus.LOGIN_SUCCESS);
        if (result != null) {
            // A failed save is only logged and does not undo the LOGIN_SUCCESS status set above.
            LoginInfoCache.getInstance(application).updateLoginCompletedResult(result.getUuid(), false)
                .subscribe(saved -> HCLog.i(TAG, "login result saved: " + saved),
                    throwable -> HCLog.e(TAG, "login result save failed: " + throwable.toString()));
        }
        if (sdkCallback != null) {
            sdkCallback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(SDKERR retCode) {
        // Status goes to UN_LOGIN before the caller is told, so isLogin is already false inside
        // the caller's onFailed.
        handleLoginFailed(retCode);
        if (sdkCallback != null) {
            sdkCallback.onFailed(retCode);
        }
    }

    /**
     * Static, so it needs no wrapper instance; onFailed calls it before forwarding the error code.
     */
    public static void handleLoginFailed(SDKERR sDKERR) {
        HCLog.e(TAG, "login failed: " + sDKERR);
        LoginStatusCache.setLoginStatus(LoginInfoModel.LoginStatus.UN_LOGIN);
    }

}
