/*
 * Wraps the blocking app-center protocol calls in RxJava sources so callers can choose the thread.
 * Each method builds a lazy Completable or Observable. On subscribe, the source runs the inherited
 * connectivity check and calls the shared BaasAppClientClient. A return code of 0 becomes
 * completion, after emitting any output the client filled in. Any other code becomes an
 * AceException carrying that code. Nothing is sent until subscription, and each new subscription
 * repeats the network call.
 */
package com.belrebex.qoffice.biz.function.data;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.protocol.baasappclient.BaasAppClientClient;
import com.belrebex.protocol.baasappclient.BaasAppDetail;
import com.belrebex.protocol.baasappclient.BaasGroupApp;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * do: 调用协议层。
 */

public class AppCenterApiWrapper extends BaseManager {

    /**
     * Volatile so that the double-checked lazy init in getInstance never hands a half-built
     * instance to another thread.
     */
    private static volatile AppCenterApiWrapper instance;

    public static AppCenterApiWrapper getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AppCenterApiWrapper.class) {
                if (instance == null) {
                    instance = new AppCenterApiWrapper();
                }
            }
        }
        return instance;
    }

    private AppCenterApiWrapper() {

    }

    public Completable modifyNormalApps(final Long orgId,final ArrayList<Long> appList) {
        return Completable.create(emitter -> {
            // The emitter is handed to the inherited connectivity check; when it returns false
            // this lambda emits nothing itself, so any terminal signal for that case must come
            // from the check.
            if (isThereInternetConnection(emitter)) {
                int ret = BaasAppClientClient.get().modifyNormalApps(orgId, appList);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable revertNormalApps(final Long orgId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = BaasAppClientClient.get().revertNormalApps(orgId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<BaasAppDetail> previewApp(final Long orgId,final Long appId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The client fills this empty object as an output parameter, and it is only
                // emitted when the call returns 0.
                BaasAppDetail vo = new BaasAppDetail();
                int ret = BaasAppClientClient.get().previewApp(orgId,appId, vo);
                if (ret == 0) {
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<List<BaasAppDetail>> getAppsByIdList(final Long orgId, final ArrayList<Long> appList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BaasAppDetail> vo = new ArrayList<>();
                int ret = BaasAppClientClient.get().getAppsByIdList(orgId, appList, vo);
                if (ret == 0) {
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<TwoContainer<ArrayList<BaasGroupApp>, ArrayList<BaasAppDetail>>> getAllFunctions(final Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BaasGroupApp> groupList = new ArrayList<>();
                ArrayList<BaasAppDetail> appList = new ArrayList<>();
                // One call fills both lists for the same org id; TwoContainer keeps them paired
                // with groups first and apps second, which FunctionManager relies on when it
                // unpacks the result.
                int ret = BaasAppClientClient.get().getAllGroupApps(orgId, groupList, appList);
                if (ret == 0) {
                    LogUtil.e("functions", CommonUtils.toJson(appList));
                    emitter.onNext(TwoContainer.zip(groupList, appList));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
