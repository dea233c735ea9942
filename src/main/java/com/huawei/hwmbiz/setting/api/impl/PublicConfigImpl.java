/*
 * Keeps app-wide settings. Two methods fill the shared system-config table with the camera and mic
 * on/off values, and the rest read or write entries in the "mjet_preferences" preference store.
 * For camera and mic, the table is queried for the item's key. Only when no stored string is found
 * is a value taken from PrivateConfigImpl and written back with addSysConfig, and true is emitted
 * after that write succeeds. Every method works through the Application given to the constructor.
 */
package com.huawei.hwmbiz.setting.api.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.impl.TupPublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.setting.DBConfigItem;
import com.huawei.hwmbiz.setting.SiteType;
import com.huawei.hwmbiz.setting.api.PublicConfigApi;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublicConfigImpl implements PublicConfigApi {
    private static final String TAG = PublicConfigImpl.class.getSimpleName();

    private Application mApplication;

    public PublicConfigImpl(Application application) {
        this.mApplication = application;
    }

    /**
     * Instances are obtained through ApiFactory for this class, with the application handed on as
     * the constructor argument.
     */
    public static PublicConfigImpl getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(PublicConfigImpl.class, application, false);
    }

    /**
     * update db for public config for camera
     *
     * @return true if result is success
     */
    @Override
    public Observable<Boolean> updateDbCamera() {
        // The query, the fallback lookup and the write run in a chain subscribed inside create.
        // Each successful write becomes one true on the returned Observable, and an error at any
        // step is logged and passed to onError.
        return Observable.create(emitter ->
            TupPublicDB.getInstance()
                    .querySysConfig(1, DBConfigItem.IS_TURN_ON_CAMERA.getKey())
                    .flatMap((Function<TupResult, ObservableSource<Integer>>) jsonObject -> {
                        HCLog.i(TAG, "enter updateDbCamera");
                        String strValue = "";
                        JSONObject result = jsonObject.getParam();
                        // The value comes from the query result's param object, and _retlen gives
                        // the number of rows returned.
                        int retLen = result.optInt("_retlen");

                        // When _retlen is missing, optInt yields 0, which is treated the same as
                        // no rows. A missing "param" object gives null and optInt throws, which
                        // reaches the error path below.
                        if (retLen > 0) {
                            // If _retlen is positive but _sysconfiglist is absent, getJSONArray
                            // throws, so the call ends on the error path.
                            JSONArray confArray = result.getJSONArray("_sysconfiglist");
                            if (confArray.length() > 0) {
                                // Only the first row of the list is read. Any further rows are
                                // ignored.
                                JSONObject valueJsonObject = confArray.getJSONObject(0);
                                strValue = valueJsonObject.optString("strvalue");
                            }
                        } else {
                            HCLog.d(TAG, "retlen is <= 0");
                        }

                        // Example: a stored "1" is not empty, so the chain stops here and nothing
                        // is written or emitted. With no rows, or an empty strvalue, the private
                        // setting is used, and an Integer of 0 is written as "0".
                        if (TextUtils.isEmpty(strValue)) {
                            return PrivateConfigImpl.getInstance(mApplication).getIsTurnOnCamera();
                        } else {
                            return Observable.empty();
                        }
                    }).flatMap((Function<Integer, ObservableSource<TupResult>>) integer ->
                    TupPublicDB.getInstance().addSysConfig(DBConfigItem.IS_TURN_ON_CAMERA.getKey(), String.valueOf(integer)))
                    .subscribe(tupResult -> {
                                HCLog.i(TAG, "addSysConfig IS_TURN_ON_CAMERA success ");
                                emitter.onNext(true);
                            },
                            throwable -> {
                                HCLog.e(TAG, "updateDbCamera error " + throwable);
                                emitter.onError(throwable);
                            }));
    }

    /**
     * update db for public config for mic
     *
     * @return true if result is success
     */
    @Override
    public Observable<Boolean> updateDbMic() {
        // Follows the same steps as updateDbCamera, using the mic key and the private mic setting.
        return Observable.create(emitter ->
            TupPublicDB.getInstance()
                    .querySysConfig(1, DBConfigItem.IS_TURN_ON_MIC.getKey())
                    .flatMap((Function<TupResult, ObservableSource<Integer>>) jsonObject -> {
                        HCLog.i(TAG, "enter updateDbMic");
                        String strValue = "";
                        JSONObject result = jsonObject.getParam();
                        int retLen = result.optInt("_retlen");

                        // A missing _retlen gives 0 here, which is handled the same as no rows.
                        if (retLen > 0) {
                            JSONArray confArray = result.getJSONArray("_sysconfiglist");
                            if (confArray.length() > 0) {
                                JSONObject valueJsonObject = confArray.getJSONObject(0);
                                strValue = valueJsonObject.optString("strvalue");
                            }
                        } else {
                            HCLog.d(TAG, "retlen is <= 0");
                        }

                        // Only an empty public value leads to a fallback read and a write. Any
                        // non-empty value is left as stored.
                        if (TextUtils.isEmpty(strValue)) {
                            return PrivateConfigImpl.getInstance(mApplication).getIsTurnOnMic();
                        } else {
                            return Observable.empty();
                        }
                    }).flatMap((Function<Integer, ObservableSource<TupResult>>) integer ->
                    TupPublicDB.getInstance().addSysConfig(DBConfigItem.IS_TURN_ON_MIC.getKey(), String.valueOf(integer)))
                    .subscribe(tupResult -> {
                                HCLog.i(TAG, "addSysConfig IS_TURN_ON_MIC success");
                                emitter.onNext(true);
                            },
                            throwable -> {
                                HCLog.e(TAG, "updateDbMic error " + throwable);
                                emitter.onError(throwable);
                            }));
    }

    @SuppressLint("RxjavaEmitterDetector")
    @Override
    public Observable<Boolean> isAutoCollectLogUser() {
        // Emits the stored flag once per subscription. It is true when the key has never been
        // saved.
        return Observable.create(emitter -> emitter.onNext(
                PreferenceUtils.read("mjet_preferences",
                        "pref_auto_connect_log", true, mApplication)));
    }

    @SuppressLint("RxjavaEmitterDetector")
    @Override
    public Observable<Boolean> setAutoCollectLogUser(boolean isAutoCollectLog) {
        return Observable.create(emitter -> {
            // The flag is saved before true is emitted, so a subscriber seeing true can read the
            // new value through isAutoCollectLogUser.
            PreferenceUtils.save("mjet_preferences", "pref_auto_connect_log",
                    isAutoCollectLog, mApplication);
            emitter.onNext(true);
        });
    }

    @Override
    public boolean isChinaSite() {
        // An unset edition reads as the empty string.
        String version = PreferenceUtils.read("mjet_preferences", "app_edition", "", mApplication);
        // An unset edition counts as the China site, as does a match on the HEC CN site
        // description or the literal "China". For example, "International" returns false.
        return version.isEmpty() || version.equals(SiteType.SITE_TYPE_HEC_CN.getDescription())
                || version.equals("China");
    }

    @Override
    public int getAssetsVersion() {
        // Returns -1 when no asset version has been saved yet.
        return PreferenceUtils.read("mjet_preferences", "asset_version", -1, mApplication);
    }


    @Override
    public void setAssetsVersion(int assetsVersion) {
        // Writes the same key that getAssetsVersion reads, through PreferenceUtils.asyncSave
        // rather than save.
        PreferenceUtils.asyncSave("mjet_preferences", "asset_version", assetsVersion, mApplication);
    }
}
