/*
 * Keeps device-wide conference settings in the private SharedPreferences file "hwmconf_sys_dao"
 * behind one lazily created instance. Every read and write is wrapped in Observable.fromCallable,
 * so the store is touched only when a subscriber arrives, and each write emits the boolean result
 * of commit. The history list uses ConfUserDaoImpl's key and JSON reader, so both stores keep it
 * the same way, each in its own file.
 */
package com.huawei.hwmconf.sdk.dao.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmfoundation.utils.GsonUtil;

import io.reactivex.Observable;

/**
 * The device's conference settings: the nickname for anonymous joins, camera and microphone on at
 * join, the verified phone number and country code, and the history list of other joins.
 */
public class ConfSysDaoImpl {
    private static final String KEY_NICK_NAME = "nick_name";

    private static final String KEY_TURN_ON_CAMERA = "turn_on_camera";

    private static final String KEY_TURN_ON_MIC = "turn_on_mic";

    private static final String KEY_PHONE_NUMBER = "phone_number";

    private static final String KEY_COUNTRY_CODE = "country_code";

    /**
     * Created on the first getInstance call; later calls get this object and their application
     * argument is not used.
     */
    private static ConfSysDaoImpl instance;

    private final SharedPreferences preferences;

    private ConfSysDaoImpl(Application application) {
        this.preferences = application.getSharedPreferences("hwmconf_sys_dao", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call at once still end up with a single
     * instance.
     */
    public static synchronized ConfSysDaoImpl getInstance(Application application) {
        if (instance == null) {
            instance = new ConfSysDaoImpl(application);
        }
        return instance;
    }

    public Observable<Boolean> saveNickName(String nickName) {
        return saveString(KEY_NICK_NAME, nickName);
    }

    public Observable<String> getNickName() {
        // A nickname that was never saved reads as the empty string.
        return Observable.fromCallable(() -> preferences.getString(KEY_NICK_NAME, ""));
    }

    /**
     * Camera and microphone read as on when their keys have never been written.
     */
    public Observable<Boolean> isTurnOnCamera() {
        return Observable.fromCallable(() -> preferences.getBoolean(KEY_TURN_ON_CAMERA, true));
    }

    public Observable<Boolean> isTurnOnMic() {
        return Observable.fromCallable(() -> preferences.getBoolean(KEY_TURN_ON_MIC, true));
    }

    public Observable<Boolean> savePhoneNumber(String phoneNumber) {
        return saveString(KEY_PHONE_NUMBER, phoneNumber);
    }

    public Observable<Boolean> saveCountryCode(String countryCode) {
        return saveString(KEY_COUNTRY_CODE, countryCode);
    }

    public Observable<ConfListDaoModel> queryConfList() {
        // Delegates to ConfUserDaoImpl's static reader over this file, so a missing entry gives a
        // new empty ConfListDaoModel, not null.
        return ConfUserDaoImpl.queryConfList(preferences);
    }

    public Observable<Boolean> saveConfList(ConfListDaoModel model) {
        // Serializes the whole model to JSON and replaces any list saved before under the shared
        // key.
        return Observable.fromCallable(() -> preferences.edit()
            .putString(ConfUserDaoImpl.KEY_CONF_LIST, GsonUtil.toJson(model)).commit());
    }

    public Observable<Boolean> deleteConfList() {
        return Observable.fromCallable(() -> preferences.edit().remove(ConfUserDaoImpl.KEY_CONF_LIST).commit());
    }

    /**
     * A null value is stored as "", so a later read gets "" either way; commit writes
     * synchronously on the subscribing thread.
     */
    private Observable<Boolean> saveString(String key, String value) {
        return Observable.fromCallable(() -> preferences.edit().putString(key, value == null ? "" : value).commit());
    }
}
