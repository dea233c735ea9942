/*
 * Login entry point with one login overload per SDK auth info type, each reporting through an
 * SdkCallback of LoginPrivateResultInfo, plus logout, init and a token refresh.
 * LoginCallbackWrapper and LogoutCallbackWrapper have the matching callback types. Either one can
 * be passed to bring LoginStatusCache up to date before the caller's own callback runs. Results
 * arrive through callbacks rather than return values, except for refreshToken.
 */
package com.huawei.hwmbiz.login.api;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.eventbus.PrivacyState;
import com.huawei.hwmbiz.login.LoginCallbackWrapper;
import com.huawei.hwmbiz.login.LogoutCallbackWrapper;
import com.huawei.hwmbiz.login.api.LoginApiV2;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.impl.LoginSettingImpl;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.PlatformType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AuthCodeAuthInfo;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.annotations.NonNull;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface LoginApiV2 extends UnClearableApi {
    void init();

    /**
     * The overload is picked at compile time from the static type of the auth info argument, so a
     * bare null first argument does not compile, since it matches every overload.
     */
    void login(AccountAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(AppIdAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(AuthCodeAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(RegisterAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(UsgTokenAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(VerifyCodeAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(MiddleTokenAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(WechatAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    void login(SSOAuthInfo authInfo,SdkCallback<LoginPrivateResultInfo> sdkCallback);

    /**
     * With a LogoutCallbackWrapper, the in-logout flag is cleared on both outcomes, but UN_LOGIN
     * is only set on success.
     */
    void logout(SdkCallback<Void> sdkCallback);

    /**
     * The only synchronous call here; the boolean is its whole result, with no callback to carry
     * an error code.
     */
    boolean refreshToken();
}
