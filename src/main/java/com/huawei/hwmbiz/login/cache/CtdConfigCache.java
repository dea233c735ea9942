/*
 * Keeps the CTD config cached and in step with the server. forceLoad reads the locally stored
 * config through CtdConfigImpl, downloads the server copy with downloadCTDConfig, stores that copy
 * locally, and emits it; if the download or the save fails, it emits the stored copy instead.
 * downloadCTDConfig and uploadCTDConfig both wait for ContactRequestDepency to supply the host,
 * port and token before they send their HTTP request. The two directions map the call mode the
 * same way: a callType of 1 matches "CallBack" and 0 matches any other mode.
 */
package com.huawei.hwmbiz.login.cache;

import android.annotation.SuppressLint;
import android.app.Application;

import com.huawei.hwmbiz.aspect.CheckToken;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmbiz.login.api.impl.CtdConfigImpl;
import com.huawei.hwmbiz.setting.cache.model.CtdConfigModel;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import java.util.Locale;

import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * ctd config cache
 */
public class CtdConfigCache extends AbsCache<CtdConfigModel> {
    private static final String TAG = CtdConfigCache.class.getSimpleName();

    /**
     * Used to reach CtdConfigImpl and ContactRequestDepency, which both take the Application.
     */
    Application mApplication;

    /**
     * Returns the instance held by ApiFactory, so callers share one cache instead of constructing
     * their own.
     */
    public static synchronized CtdConfigCache getInstance(Application app) {
        return ApiFactory.getInstance().getCacheInstane(CtdConfigCache.class, app);
    }

    /**
     * The key string is handed to AbsCache unchanged.
     */
    public CtdConfigCache(Application application) {
        super("loadCtdConfigM");
        this.mApplication = application;
    }

    /**
     * Get Cached CTD Config Observable
     */
    @Override
    @SuppressLint("RxjavaEmitterDetector")
    protected Observable<CtdConfigModel> forceLoad() {
        // Errors reach the subscriber only when the local query fails: any later failure emits
        // the stored config instead.
        return Observable.create(emitter -> {
            // Lambdas can only capture effectively final variables, so this array carries results
            // between steps: slot 0 holds the local config and slot 1 the downloaded one.
            final CtdConfigModel[] data = new CtdConfigModel[2];
            // The local query runs first, and its result is only recorded; mapping it to true lets
            // the chain go on to the download.
            CtdConfigImpl.getInstance(mApplication).queryCtdConfig()
                .map(ctdConfig -> {
                    data[0] = ctdConfig;
                    return true;
                })
                .flatMap(result -> downloadCTDConfig())
                .flatMap(ctdModel -> {
                    // The success handler below emits this downloaded model and does not check the
                    // Boolean that the save returns.
                    data[1] = ctdModel;
                    return CtdConfigImpl.getInstance(mApplication).saveCTDConfig(ctdModel);
                })
                .subscribe(result -> {emitter.onNext(data[1]);}
                , error -> {
                    //下载成功，保存数据失败
                    //下载失败
                    if (data[0] != null) {
                        // The local config from slot 0 stands in when the download or the save
                        // fails.
                        emitter.onNext(data[0]);
                    } else {
                        emitter.onError(error);
                    }
                });
        });
    }

    /**
     * Get CTD Config from Cloud
     */
    @CheckToken
    public Observable<CtdConfigModel>  downloadCTDConfig() {
        // Emits a value or an error only once the contact request dependency supplies host, port
        // and token; an error in that wait is logged and passed on.
        return Observable.create(emitter -> {
            HCLog.i(TAG, "[downloadCTDConfig] ");
            ContactRequestDepency.waitContactRequestDepency(mApplication).subscribe((depency) -> {
                // Locale.ENGLISH keeps the port rendered in ASCII digits whatever the device
                // locale is.
                RxHttp.get(String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/ctds", depency.getHost(), depency.getPort()))
                    .addHeader("X-Auth-Token", depency.getToken())
                    .asString()
                    .subscribe((response) -> {
                                HCLog.i(TAG, "[downloadCTDConfig] succeed.");
                                // Each getString throws JSONException when its key is absent;
                                // RxJava routes that exception to the error handler below, which
                                // reports it as the unknown-error BizException.
                                JSONObject json = new JSONObject(response);
                                // The comparison is exact and case-sensitive: "CallBack" gives 1,
                                // while "callback" or any other mode gives 0.
                                int callType = json.getString("callMode").equals("CallBack") ? 1 : 0;
                                String callBackNumber = json.getString("callBackNumber");
                                String country = json.getString("country");
                                emitter.onNext(new CtdConfigModel(callType, callBackNumber, country));
                            },
                            (error) -> {
                                HCLog.e(TAG, "[downloadCTDConfig] failed: " + error.toString());
                                // HTTP status failures keep their status code and the x-request-id
                                // response header in a ServerException; every other failure
                                // becomes a generic BizException.
                                if (error instanceof HttpStatusCodeException) {
                                    HttpStatusCodeException exc = (HttpStatusCodeException) error;
                                    emitter.onError(new ServerException(exc.getStatusCode(),
                                        exc.getResponseHeaders().get("x-request-id")));
                                } else {
                                    emitter.onError(new BizException(
                                        com.huawei.hwmbiz.exception.Error.Setting_BASIC_UnknownError));
                                }
                            });
                },
                    (error) -> {
                        // A failure while waiting for the host, port and token is passed on
                        // unchanged.
                        HCLog.e(TAG, error.toString());
                        emitter.onError(error);
                    });
        });
    }


    /**
     * Upload CTD Config to cloud
     */
    @CheckToken
    public Observable<Boolean> uploadCTDConfig(CtdConfigModel ctdModel) {
        // Every failure is reported as false instead of an error, so subscribers only ever receive
        // a Boolean.
        return Observable.create(emitter -> {
            HCLog.i(TAG, "[uploadCTDConfig] ");
            ContactRequestDepency.waitContactRequestDepency(mApplication).subscribe((depency) -> {
                // The body uses the same field names the download reads, so a config that is
                // uploaded and then downloaded again comes back intact.
                RxHttp.putJson(String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/ctds", depency.getHost(), depency.getPort()))
                        .addHeader("X-Auth-Token", depency.getToken())
                        .setJsonParams(new JSONObject()
                         .put("country", ctdModel.getCountry())
                         .put("callMode",ctdModel.getCallType() == 0 ? "DirectVoIP" : "CallBack")
                         .put("callBackNumber", ctdModel.getCallbackNumber()).toString())
                        .asString()
                        .subscribe((response) -> {
                                HCLog.i(TAG, "[uploadCTDConfig] succeed.");
                                emitter.onNext(true);
                            },
                                (error) -> {
                                    HCLog.e(TAG, "[uploadCTDConfig] failed: " + error.toString());
                                    emitter.onNext(false);
                            });

                },
                (error) -> {
                    HCLog.e(TAG, error.toString());
                    emitter.onNext(false);
                });
        });
    }


    /**
     * Save CTD Config
     */
    public Observable<Boolean> saveCTDConfig(CtdConfigModel ctdModel ) {
        // Writes only to local storage; nothing is sent to the server.
        return CtdConfigImpl.getInstance(mApplication).saveCTDConfig(ctdModel);
    }

    /**
     * No extra work is done when the cache takes new data.
     */
    @Override
    protected void beforeSetNewCacheData(CtdConfigModel data) {

    }
}
