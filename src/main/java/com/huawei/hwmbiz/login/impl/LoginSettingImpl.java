/*
 * Wraps PublicDB reads and writes for login settings and login records in Observables. Settings
 * are key/value system-config entries; records go through addLoginInfo, querylogininfo and
 * deleteLogininfo. Most methods subscribe to the PublicDB call inside Observable.create and
 * forward its value or error. cancelAutoLogin clears the auto-login flag on each record and saves
 * each one again through saveLoginRecord(LoginRecord), combining the results into a single
 * Boolean. The methods that take input handle empty input differently: saveLoginSettings emits an
 * error, saveLoginRecord(LoginRecord) emits true, and cancelAutoLogin emits false.
 */
package com.huawei.hwmbiz.login.impl;

import android.app.Application;

import com.huawei.cloudlink.db.impl.PublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.login.LoginSettingApi;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login setting impl
 */
public class LoginSettingImpl implements LoginSettingApi {

    private static final String TAG = "LoginSettingImpl";

    private Application mApplication;

    /**
     * The instance comes from ApiFactory; callers get it typed as LoginSettingApi.
     */
    public static synchronized LoginSettingApi getInstance(final Application application) {
        return ApiFactory.getInstance().getApiInstance(LoginSettingImpl.class, application, true);
    }

    public LoginSettingImpl(Application app) {
        this.mApplication = app;
        HCLog.i(TAG, " new LoginSettingImpl " + this);
    }

    /**
     * save loginSettings
     */
    @Override
    public Observable<Boolean> saveLoginSettings(JSONArray loginSettings) {
        // This line is logged when the method is called, not when the Observable is subscribed.
        HCLog.i(TAG, " saveLoginSettings start ");
        return Observable.create(emitter -> {
            // Empty input is an error here, whereas LoginInfoImpl.saveLoginInfo treats empty input
            // as success.
            if (loginSettings == null || loginSettings.length() == 0) {
                HCLog.e(TAG, " saveLoginSettings fail  loginSettings is empty ");
                emitter.onError(new IllegalArgumentException("param loginSettings is null or length is 0 "));
                return;
            }

            // Each array element is emitted as its own item, so every key/value pair becomes one
            // addSysConfig call.
            Observable.<JSONObject>create(i -> {
                for (int index = 0; index < loginSettings.length(); index++) {
                    i.onNext(loginSettings.getJSONObject(index));
                }
            }).flatMap(onNext -> PublicDB.getInstance(mApplication).addSysConfig(onNext.getString("key"),
                    onNext.getString("value")))
                    .buffer(loginSettings.length())
                    .subscribe(onNext -> {
                        HCLog.i(TAG, " saveLoginSettings success ");
                        emitter.onNext(true);
                    }, error -> {
                        HCLog.e(TAG, " saveLoginSettings fail " + error.toString());
                        emitter.onError(error);
                    });
        });
    }

    /**
     * add loginRecord
     *
     * @param loginRecord JsonObject
     */
    @Override
    public Observable<Boolean> saveLoginRecord(JSONObject loginRecord) {
        HCLog.i(TAG, " saveLoginRecord start ");
        return Observable.create(emitter -> {
            if (loginRecord == null) {
                HCLog.e(TAG, " saveLoginRecord fail loginRecord is null ");
                emitter.onError(new IllegalArgumentException("param loginRecord is null"));
                return;
            }
            PublicDB.getInstance(mApplication).addLoginInfo(loginRecord).subscribe(onNext -> {
                HCLog.i(TAG, " saveLoginRecord success ");
                // Only a database result code of exactly 1 is reported as true; any other code
                // gives false.
                emitter.onNext(onNext.getResult() == 1);
            }, error -> {
                HCLog.e(TAG, " saveLoginRecord fail " + error.toString());
                emitter.onError(error);
            });
        });
    }

    /**
     * add loginRecord
     *
     * @param loginRecord LoginRecord
     */
    @Override
    public Observable<Boolean> saveLoginRecord(LoginRecord loginRecord) {
        HCLog.i(TAG, " saveLoginRecord start ");
        return Observable.create(emitter -> {
            // A null record emits true and completes, unlike the JSONObject overload, which emits
            // an error.
            if (loginRecord == null) {
                emitter.onNext(true);
                emitter.onComplete();
                HCLog.e(TAG, " saveLoginRecord fail loginRecord is null ");
                return;
            }
            // The record is converted with toJsonObject and stored the same way as the JSONObject
            // overload stores its input. A success always emits true because the database result
            // code is not checked here.
            PublicDB.getInstance(mApplication).addLoginInfo(loginRecord.toJsonObject()).subscribe(onNext -> {
                HCLog.i(TAG, " saveLoginRecord success ");
                emitter.onNext(true);
            }, error -> {
                HCLog.e(TAG, " saveLoginRecord fail " + error.toString());
                emitter.onError(error);
            });
        });
    }

    @Override
    public Observable queryLoginRecordList() {
        return null;
    }

    /**
     * queryAllLoginRecord
     */
    @Override
    public Observable<List<LoginRecord>> queryAllLoginRecord() {
        HCLog.i(TAG, " queryAllLoginRecord start ");
        return Observable.create(emitter -> {
            // Every stored record is read in one query and converted into a list by
            // LoginRecord.newArray.
            PublicDB.getInstance(mApplication).querylogininfo(8, "")
                    .subscribe(onNext -> {
                        HCLog.i(TAG, " queryAllLoginRecord success ");
                        emitter.onNext(LoginRecord.newArray(onNext));
                    }, error -> {
                        HCLog.e(TAG, " queryAllLoginRecord fail " + error.toString());
                        emitter.onError(error);
                    });
        });
    }

    /**
     * cancel autoLogin
     */
    @Override
    public Observable<Boolean> cancelAutoLogin(final List<LoginRecord> loginRecords) {
        HCLog.i(TAG, " cancelAutoLogin start ");

        // Null or empty input yields false without touching the database.
        if (loginRecords == null || loginRecords.size() == 0) {
            HCLog.e(TAG, " cancelAutoLogin fail ");
            return Observable.just(false);
        } else {
            // The flags are cleared on the caller's own objects as soon as this method is called,
            // even if the returned Observable is never subscribed.
            for (LoginRecord loginRecord : loginRecords) {
                loginRecord.setIsAutoLogin(false);
            }
        }

        return Observable.create(emitter -> {
            if (loginRecords.size() > 0) {
                // fromArray emits the whole list as a single item, and fromIterable then splits it
                // into one record per item.
                Observable
                        .fromArray(loginRecords)
                        .flatMap(Observable::fromIterable)
                        .flatMap(onNext -> saveLoginRecord(onNext))
                        .buffer(loginRecords.size())
                        .subscribe(success -> {
                                    HCLog.i(TAG, " cancelAutoLogin success ");
                                    // The result is the AND of all save results; for example,
                                    // [true, false, true] gives false.
                                    boolean result = true;
                                    for (Boolean saveloginResult : success) {
                                        if (result && saveloginResult) {
                                            result = true;
                                        } else {
                                            result = false;
                                        }
                                    }
                                    emitter.onNext(result);
                                },
                                error -> {
                                    // Any failed save arrives here as an error and is passed on.
                                    HCLog.e(TAG, " cancelAutoLogin fail " + error.toString());
                                    emitter.onError(error);
                                });
            } else {
                HCLog.i(TAG, " cancelAutoLogin loginRecords is empty ");
                emitter.onNext(true);
            }
        });
    }

    /**
     * query loginRecord
     */
    @Override
    public Observable<LoginRecord> queryLoginRecord(String userName) {
        // Errors are logged and then passed on to the subscriber.
        return Observable.create(emitter ->
                PublicDB.getInstance(mApplication).querylogininfo(2, userName)
                        .subscribe(onNext -> emitter.onNext(LoginRecord.newInstance(onNext)), error -> {
                            // Query errors are logged and then passed on to the subscriber.
                            HCLog.e(TAG, error.toString());
                            emitter.onError(error);
                        }));
    }

    /**
     * delete loginRecord
     */
    @Override
    public Observable<Boolean> deleteLoginRecord(String userName) {
        // Delete failures are logged and passed on as an error; only a success emits true.
        return Observable.create(emitter ->
                PublicDB.getInstance(mApplication)
                        .deleteLogininfo(1, userName)
                        .subscribe(onNext -> emitter.onNext(true), error -> {
                            HCLog.e(TAG, error.toString());
                            emitter.onError(error);
                        }));
    }

    /**
     * query all loginSetting
     */
    @Override
    public Observable<LoginSetting> queryAllLoginSetting() {
        HCLog.i(TAG, " queryAllLoginSetting start ");
        return Observable.create(emitter -> {
            // Every system-config row is read, and LoginSetting.newInstance builds one
            // LoginSetting from the rows together with the Application.
            PublicDB.getInstance(mApplication).querySysConfig(3, "")
                    .subscribe(onNext -> {
                        HCLog.i(TAG, " queryAllLoginSetting success ");
                        LoginSetting loginSetting = LoginSetting.newInstance(onNext, mApplication);
                        emitter.onNext(loginSetting);
                    }, error -> {
                        HCLog.e(TAG, " queryAllLoginSetting fail " + error.toString());
                        emitter.onError(error);
                    });
        });
    }

    /**
     * query setting by key
     */
    @Override
    public Observable<TupResult> queryLoginSetting(String key) {
        return Observable.create(emitter -> {
            // The raw TupResult for the one key is forwarded unchanged, and errors are logged and
            // then passed on.
            PublicDB.getInstance(mApplication).querySysConfig(1, key)
                    .subscribe(onNext -> emitter.onNext(onNext), error -> {
                        HCLog.e(TAG, error.toString());
                        emitter.onError(error);
                    });
        });
    }

    @Override
    public Observable bulkPutLoginSetting() {
        return null;
    }

    @Override
    public Observable saveEncryptValue() {
        return null;
    }
}
