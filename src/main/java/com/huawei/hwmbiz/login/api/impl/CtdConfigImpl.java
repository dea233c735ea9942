/*
 * Reads and writes the current user's CTD configuration as RxJava Observables. saveCTDConfig and
 * queryCtdConfig first resolve the user uuid from LoginInfoCache, then use that user's PrivateDB.
 * The call-type and callback-number getters read the model from CtdConfigCache on the sub-thread
 * scheduler. The setters load that cached model, change one field, upload it, and save it locally
 * only when the upload reports true. Every method wraps an inner subscription in
 * Observable.create, so no work starts until the returned Observable is subscribed. No emitter
 * here ever calls onComplete, and the setters report failure as false rather than through onError.
 */
package com.huawei.hwmbiz.login.api.impl;

import android.app.Application;

import com.huawei.cloudlink.db.impl.PrivateDB;
import com.huawei.hwmbiz.exception.DBException;
import com.huawei.hwmbiz.login.api.CtdConfigApi;
import com.huawei.hwmbiz.login.cache.CtdConfigCache;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.setting.cache.model.CtdConfigModel;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

public class CtdConfigImpl implements CtdConfigApi {

    private static final String TAG = CtdConfigImpl.class.getSimpleName();

    private Application mApplication;

    public CtdConfigImpl(Application application) {
        mApplication = application;
    }

    /**
     * Gets the object from ApiFactory, keyed by this class and the application, rather than
     * calling the constructor directly.
     */
    public synchronized static CtdConfigApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(CtdConfigImpl.class, application, true);
    }

    @Override
    public Observable<Boolean> saveCTDConfig(final CtdConfigModel ctdConfigModel) {
        // The uuid lookup is chained through flatMap into that user's PrivateDB, and the model is
        // stored as the JSON array it produces. Each item addUserConfigList emits becomes a true.
        // A failure becomes a DBException that keeps only the original error's toString text.
        return Observable.create(emitter -> {
            LoginInfoCache.getInstance(mApplication).getUserUuidBlock().flatMap(userId -> PrivateDB.getInstance(mApplication,
                    userId).addUserConfigList(ctdConfigModel.toJSONArray())).subscribe(userConfigModel -> {
                        emitter.onNext(true);
            }, throwable -> {
                        emitter.onError(new DBException(throwable.toString()));
            });
        });
    }

    @Override
    public Observable<CtdConfigModel> queryCtdConfig() {
        // Errors are logged and forwarded to onError.
        return Observable.create(emitter -> {
            // 3: CTD 配置类型
            LoginInfoCache.getInstance(mApplication).getUserUuidBlock().flatMap(userId -> PrivateDB.getInstance(mApplication,
                    userId).queryUserConfig(3, "")).subscribe(userConfigList -> {
                        // Builds the model from the user config rows returned for type 3, using
                        // the application as context.
                        CtdConfigModel result = CtdConfigModel.newInstance(userConfigList, mApplication);
                        emitter.onNext(result);
            }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                        emitter.onError(throwable);
            });
        });
    }

    /**
     * 获取呼叫类型
     */
    @Override
    public Observable<Integer> getCallType() {
        return Observable.create(emitter -> {
            // Loads the cached model on the sub-thread scheduler and emits only its call type;
            // nothing is cached or changed here.
            CtdConfigCache.getInstance(mApplication).getCacheDataAsyncBlock()
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(result -> {
                // Errors are logged and passed to onError.
                emitter.onNext(result.getCallType());
            }, throwable -> {
                HCLog.e(TAG, "[getCallType]: " + throwable.toString());
                emitter.onError(throwable);
            });
        });
    }

    @Override
    public Observable<Boolean> setCallType(int callType) {
        return Observable.create(emitter -> {
            // A one-element array lets the later flatMap steps reach the model loaded in the first
            // step, because locals captured by lambdas must be effectively final.
            CtdConfigModel[] model = new CtdConfigModel[1];
            CtdConfigCache.getInstance(mApplication).getCacheDataAsyncBlock()
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(result -> {
                        // The call type is set on the object the cache emitted before the upload
                        // is tried.
                        model[0] = result;
                        model[0].setCallType(callType);
                        return CtdConfigCache.getInstance(mApplication).uploadCTDConfig(model[0]);
                    }).flatMap(result -> {
                        // The local save runs only after the upload reports true.
                        if (result) {
                            return CtdConfigCache.getInstance(mApplication).saveCTDConfig(model[0]);
                        }
                        // A false upload skips the local save and yields false.
                        return Observable.just(false);
                    }).subscribe(result -> {
                        // A null result counts as false. True is emitted only when both the upload
                        // and the local save reported true.
                        if (result != null && result) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }, throwable -> {
                        // An error in any step becomes false rather than onError, so subscribers
                        // never see the exception.
                        emitter.onNext(false);
                    });
        });
    }

    @Override
    public Observable<String> getCallbackNumber() {
        return Observable.create(emitter -> {
            CtdConfigCache.getInstance(mApplication).getCacheDataAsyncBlock()
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .subscribe(result -> {
                        // Emits the cached model's callback number without changing the cache.
                        emitter.onNext(result.getCallbackNumber());
            }, throwable -> {
                        HCLog.e(TAG, "[getCallbackNumber]: " + throwable.toString());
                        emitter.onError(throwable);
            });
        });
    }

    @Override
    public Observable<Boolean> setCallbackNumber(String callbackNumber) {
        return Observable.create(emitter -> {
            // Follows the same load, change, upload, then save sequence as setCallType, here for
            // the callback number.
            CtdConfigModel[] model = new CtdConfigModel[1];
            CtdConfigCache.getInstance(mApplication).getCacheDataAsyncBlock()
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(result -> {
                        model[0] = result;
                        model[0].setCallbackNumber(callbackNumber);
                        return CtdConfigCache.getInstance(mApplication).uploadCTDConfig(model[0]);
                    }).flatMap(result -> {
                        if (result) {
                            return CtdConfigCache.getInstance(mApplication).saveCTDConfig(model[0]);
                        }
                        return Observable.just(false);
                    }).subscribe(result -> {
                        // Emits true only when the upload and the save both succeeded; null or
                        // false gives false.
                        if (result != null && result) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }, throwable -> {
                        // Errors are turned into false, the same as in setCallType.
                        emitter.onNext(false);
                    });
        });
    }
}
