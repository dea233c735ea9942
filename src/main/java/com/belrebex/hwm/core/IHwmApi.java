/*
 * Declares the conference operations the app relies on: login and logout, creating, joining,
 * booking, editing and cancelling conferences, starting calls, reading user state, listing
 * conferences, fetching details and uploading an avatar. createConf, joinConf and startCall take
 * cancelable callbacks, and other writes take plain callbacks. The last three operations return
 * Observables instead.
 */
package com.belrebex.hwm.core;

import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParam;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

import io.reactivex.Observable;

import java.util.List;

public interface IHwmApi {

    void login(AppIdAuthParam param, HwmCallback<LoginResult> callback);

    void editConf(EditConfParam param, HwmCallback<Integer> callback);

    void createConf(CreateConfParam param, HwmCancelableCallBack<ConfInfo> back);

    void joinConf(JoinConfParam param, HwmCancelableCallBack<Void> back);

    void bookConf(BookConfParam param, HwmCallback<ConfInfo> callback);

    void cancelConf(String confId, HwmCallback<Integer> callback);

    void startCall(CallParam param, HwmCancelableCallBack<Void> back);

    void logout(HwmCallback<Void> callback);

    /**
     * The only synchronous member. It returns the SDK's current state directly.
     */
    HWMUserState getUserState();

    Observable<List<ConfBaseInfo>> getConfList();

    Observable<ConfDetailModel> getConfDetail(String confId);

    /**
     * In HwmApi, success emits one empty string instead of a value.
     */
    Observable<String> uploadSelfAvatar(String path);
}
