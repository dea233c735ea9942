/*
 * Stores the user's conference history list as JSON in the private SharedPreferences file
 * "hwmconf_user_dao", through one lazily created instance. Reads and writes are deferred
 * Observables over that file, and the static reader is package-visible so ConfSysDaoImpl reads its
 * own file the same way.
 */
package com.huawei.hwmconf.sdk.dao.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmfoundation.utils.GsonUtil;

import io.reactivex.Observable;

/**
 * The user's store of conferences joined by id or VMR: the history list, kept as JSON.
 */
public class ConfUserDaoImpl {
    /**
     * Shared with ConfSysDaoImpl; changing it leaves lists already saved in both files unread.
     */
    static final String KEY_CONF_LIST = "conf_list";

    private static ConfUserDaoImpl instance;

    private final SharedPreferences preferences;

    /**
     * Takes the preferences file name; getInstance always passes "hwmconf_user_dao".
     */
    ConfUserDaoImpl(Application application, String name) {
        this.preferences = application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized ConfUserDaoImpl getInstance(Application application) {
        if (instance == null) {
            instance = new ConfUserDaoImpl(application, "hwmconf_user_dao");
        }
        return instance;
    }

    public Observable<ConfListDaoModel> queryConfList() {
        return queryConfList(preferences);
    }

    public Observable<Boolean> saveConfList(ConfListDaoModel model) {
        return Observable.fromCallable(() -> preferences.edit().putString(KEY_CONF_LIST, GsonUtil.toJson(model)).commit());
    }

    public Observable<Boolean> deleteConfList() {
        return Observable.fromCallable(() -> preferences.edit().remove(KEY_CONF_LIST).commit());
    }

    /**
     * Runs on subscribe: a missing key gives "", which skips parsing; that or a parse returning
     * null yields a new ConfListDaoModel whose list is still null, so callers must null-check
     * getConfInfoDaoModels.
     */
    static Observable<ConfListDaoModel> queryConfList(SharedPreferences preferences) {
        return Observable.fromCallable(() -> {
            String json = preferences.getString(KEY_CONF_LIST, "");
            ConfListDaoModel model = json.isEmpty() ? null : GsonUtil.fromJson(json, ConfListDaoModel.class);
            return model == null ? new ConfListDaoModel() : model;
        });
    }
}
