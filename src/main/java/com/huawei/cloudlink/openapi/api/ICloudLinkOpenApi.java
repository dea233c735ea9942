/*
 * Declares the meeting operations a host app calls: app-id login, creating or joining a
 * conference, starting a call, logging out, and reading the user's current state. Every operation
 * except the state query answers through a callback. Extending UnClearableApi lets OpenApiProvider
 * obtain it through ApiFactory, hooked or not.
 */
package com.huawei.cloudlink.openapi.api;

import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

/**
 * The meeting functions the host app calls: log in, create or join a conference, call, log out.
 */
public interface ICloudLinkOpenApi extends UnClearableApi {
    void loginByAppId(AppIdAuthParam param, HwmCallback<LoginResult> callback);

    void createConf(CreateConfParam param, HwmCancelableCallBack<ConfInfo> callBack);

    void joinConf(JoinConfParam param, HwmCancelableCallBack<Void> callBack);

    void startCall(CallParam param, HwmCancelableCallBack<Void> callBack);

    void logout(HwmCallback<Void> callback);

    /**
     * Answers at once, without a callback.
     */
    HWMUserState getHWMUserState();
}
