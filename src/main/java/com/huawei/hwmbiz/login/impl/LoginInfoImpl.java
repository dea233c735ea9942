/*
 * Stores one user's login info as system-config entries in PublicDB: one "userUuid" entry plus one
 * entry per item, keyed as "<userUuid>_<key>". The info is read back into a LoginInfoModel. Saving
 * and querying both check Login.isSaveLoginInfo() first; when it returns false, a save reports
 * true and a query yields an empty LoginInfoModel, and neither touches the database. Save and
 * delete report failure as false and never as an error, while the query passes errors on to its
 * subscriber.
 */
package com.huawei.hwmbiz.login.impl;

import android.app.Application;

import com.huawei.cloudlink.db.impl.PublicDB;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.login.LoginInfoApi;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login Info
 */
public class LoginInfoImpl implements LoginInfoApi {
    private static final String TAG = "LoginInfoImpl";

    private Application mApplication;

    /**
     * The instance comes from ApiFactory rather than from the constructor.
     */
    public static synchronized LoginInfoImpl getInstance(final Application application) {
        return ApiFactory.getInstance().getApiInstance(LoginInfoImpl.class, application, false);
    }

    public LoginInfoImpl(Application app) {
        this.mApplication = app;
    }

    /**
     * Save Login Info
     */
    @Override
    public Observable<Boolean> saveLoginInfo(final String userUuid, JSONArray loginInfo) {
        return Observable.create(emitter -> {
            // When saving is switched off, the save still reports success, so callers treat it as
            // done.
            if (!Login.isSaveLoginInfo()) {
                HCLog.i(TAG, "not save login info.");
                emitter.onNext(true);
                return;
            }

            // A null or empty array counts as saved and writes nothing, not even the userUuid
            // entry.
            if (loginInfo == null || loginInfo.length() == 0) {
                emitter.onNext(true);
                return;
            }

            // The userUuid entry is written first; the items are only written after that write
            // emits.
            PublicDB.getInstance(mApplication)
                    .addSysConfig("userUuid", userUuid)
                    .flatMap(onNext -> Observable.<JSONObject>create(ui -> {
                        // The inner Observable emits each element but never completes, so the
                        // result depends on buffer below and not on completion.
                        for (int i = 0; i < loginInfo.length(); i++) {
                            ui.onNext(loginInfo.getJSONObject(i));
                        }
                    }))
                    .flatMap(onNext -> PublicDB.getInstance(mApplication)
                            .addSysConfig(userUuid + "_" + onNext.getString("key"),
                                    onNext.getString("value")))
                    .buffer(loginInfo.length())
                    .subscribe(onNext -> emitter.onNext(true), error -> {
                        HCLog.e(TAG, error.toString());
                        emitter.onNext(false);
                    });
        });
    }

    /**
     * Query All Login Info
     */
    @Override
    public Observable<LoginInfoModel> queryAllLoginInfo() {
        return Observable.create(emitter -> {
            HCLog.i(TAG, "[queryAllLoginInfo] start");

            if (!Login.isSaveLoginInfo()) {
                HCLog.i(TAG, "not save login info.");
                emitter.onNext(new LoginInfoModel());
                return;
            }

            // A one-element array lets the first step hand the uuid to the final step.
            final String userUuid[] = {""};

            PublicDB.getInstance(mApplication)
                    .querySysConfig(1, "userUuid")
                    .flatMap(onNext -> {
                        HCLog.i(TAG, "[queryAllLoginInfo] querySysConfig ");
                        userUuid[0] = LoginInfoModel.fetchUuidFromJson(onNext);
                        return PublicDB.getInstance(mApplication).querySysConfig(3, "");
                    })
                    .subscribe(onNext -> {
                        HCLog.i(TAG, "[queryAllLoginInfo] success ");
                        // Combines the uuid found in the first query with the rows from the second
                        // query.
                        emitter.onNext(LoginInfoModel.newInstance(userUuid[0], onNext));
                    }, error -> {
                        HCLog.e(TAG, "[queryAllLoginInfo] error:" + error.toString());
                        emitter.onError(error);
                    });
        });
    }

    @Override
    public Observable<Boolean> deleteAllLoginInfo() {
        return Observable.create(emitter -> {
            HCLog.i(TAG, "[queryAllLoginInfo] start");
            // A failed delete emits false rather than an error.
            PublicDB.getInstance(mApplication).deleteSysConfig(3, "")
                    .subscribe(onNext -> {
                        HCLog.i(TAG, "[deleteAllLoginInfo] deleteSysConfig success. ");
                        emitter.onNext(true);
                    }, error -> {
                        HCLog.i(TAG, "[deleteAllLoginInfo] deleteSysConfig failed:" + error.toString());
                        emitter.onNext(false);
                    });
        });
    }
}
