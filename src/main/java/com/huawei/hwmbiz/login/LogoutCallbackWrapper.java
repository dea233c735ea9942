package com.huawei.hwmbiz.login;

import android.app.Application;

import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Wraps the caller's logout callback: when the logout ends, either way, the logout flag is
 * cleared; a successful one leaves the user logged out.
 */
public class LogoutCallbackWrapper implements SdkCallback<Void> {
    private final Application application;

    private final SdkCallback<Void> sdkCallback;

    public LogoutCallbackWrapper(Application application, SdkCallback<Void> sdkCallback) {
        this.application = application;
        this.sdkCallback = sdkCallback;
    }

    @Override
    public void onSuccess(Void result) {
        LoginStatusCache.setIsInLogout(false);
        LoginStatusCache.setLoginStatus(LoginInfoModel.LoginStatus.UN_LOGIN);
        if (sdkCallback != null) {
            sdkCallback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(SDKERR retCode) {
        LoginStatusCache.setIsInLogout(false);
        if (sdkCallback != null) {
            sdkCallback.onFailed(retCode);
        }
    }

}
