/*
 * Implements IHwmApi as a process-wide singleton that forwards each operation to the conference
 * SDK. Login, create, join, call, logout and user-state queries go through HWMSdk.getOpenApi with
 * the Application stored by init, which stays null until init runs. Booking, editing, cancelling,
 * listing, detail and avatar calls use HWMBizSdk.getBizOpenApi, which takes no Application.
 * Callback operations pass through unchanged. getConfList, getConfDetail and uploadSelfAvatar wrap
 * the SDK in RxJava Observables and turn SDK failures into HwmException errors.
 */
package com.belrebex.hwm.core;

import android.app.Application;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.HWMBizSdk;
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

public class HwmApi implements IHwmApi {

    /**
     * Declared volatile so a thread that sees a non-null INSTANCE outside the lock also sees a
     * fully constructed object.
     */
    private volatile static HwmApi INSTANCE;
    private Application application;

    public static HwmApi getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (HwmApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HwmApi();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Nothing guards this, so a second call replaces the stored Application.
     */
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public void login(AppIdAuthParam param, HwmCallback<LoginResult> callback) {
        HWMSdk.getOpenApi(application).loginByAppId(param, callback);
    }

    @Override
    public void editConf(EditConfParam param, HwmCallback<Integer> callback) {
        HWMBizSdk.getBizOpenApi().editConf(param, callback);
    }

    @Override
    public void createConf(CreateConfParam param, HwmCancelableCallBack<ConfInfo> back) {
        HWMSdk.getOpenApi(application).createConf(param, back);
    }

    @Override
    public void joinConf(JoinConfParam param, HwmCancelableCallBack<Void> back) {
        HWMSdk.getOpenApi(application).joinConf(param, back);
    }

    @Override
    public void bookConf(BookConfParam param, HwmCallback<ConfInfo> callback) {
        HWMBizSdk.getBizOpenApi().bookConf(param, callback);
    }

    @Override
    public void cancelConf(String confId, HwmCallback<Integer> callback) {
        HWMBizSdk.getBizOpenApi().cancelConf(confId, callback);
    }

    @Override
    public void startCall(CallParam param, HwmCancelableCallBack<Void> back) {
        HWMSdk.getOpenApi(application).startCall(param, back);
    }

    @Override
    public void logout(HwmCallback<Void> callback) {
        HWMSdk.getOpenApi(application).logout(callback);
    }

    @Override
    public HWMUserState getUserState() {
        return HWMSdk.getOpenApi(application).getHWMUserState();
    }

    @Override
    public Observable<List<ConfBaseInfo>> getConfList() {
        // The list is fetched synchronously on whatever thread subscribes, once per subscription.
        // RxJava's create routes an exception thrown by the SDK call to onError.
        return Observable.create(emitter -> {
            emitter.onNext(HWMBizSdk.getBizOpenApi().getConfList());
            emitter.onComplete();
        });
    }

    @Override
    public Observable<ConfDetailModel> getConfDetail(String confId) {
        // The SDK request starts only when the Observable is subscribed, and each subscription
        // starts a new request. On success one item is emitted, followed by completion.
        return Observable.create(emitter -> HWMBizSdk.getBizOpenApi().getConfDetail(confId, new HwmCallback<ConfDetailModel>() {
            @Override
            public void onSuccess(ConfDetailModel confDetailModel) {
                emitter.onNext(confDetailModel);
                emitter.onComplete();
            }

            @Override
            public void onFailed(int code, String des) {
                emitter.onError(new HwmException(code, des));
            }
        }));
    }

    @Override
    public Observable<String> uploadSelfAvatar(String path) {
        return Observable.create(emitter -> HWMBizSdk.getBizOpenApi().uploadSelfAvatar(path, new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // The SDK reports Void on success, so an empty string is emitted only as a single
                // success signal.
                emitter.onNext("");
                emitter.onComplete();
            }

            @Override
            public void onFailed(int code, String des) {
                emitter.onError(new HwmException(code, des));
            }
        }));
    }
}
