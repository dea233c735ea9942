/*
 * Reads and writes the private configuration in the logged-in user's own database. Both methods
 * first wait for the user's UUID from the login cache, open that user's PrivateDB, then query or
 * store the whole configuration as one list.
 */
package com.huawei.hwmbiz.setting.db;

import android.app.Application;

import com.huawei.cloudlink.db.impl.PrivateDB;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.setting.cache.model.PrivateConfigModel;

import io.reactivex.Observable;

/**
 * The private configuration in the current user's database (the user-config table).
 */
public class DbPrivateConfigApi {
    /** keytype of a user-config query that matches every row. */
    private static final int QUERY_ALL = 0;

    private final Application application;

    public DbPrivateConfigApi(Application application) {
        this.application = application;
    }

    public Observable<PrivateConfigModel> queryPrivateConfig() {
        return LoginInfoCache.getInstance(application).getUserUuidBlock()
            .flatMap(userId -> PrivateDB.getInstance(application, userId).queryUserConfig(QUERY_ALL, ""))
            .map(result -> PrivateConfigModel.newInstance(result, application));
    }

    public Observable<Boolean> savePrivateConfig(PrivateConfigModel data) {
        // Success is reported only for result code 0; any other code becomes false rather than an
        // error.
        return LoginInfoCache.getInstance(application).getUserUuidBlock()
            .flatMap(userId -> PrivateDB.getInstance(application, userId).addUserConfigList(data.toJSONArray()))
            .map(result -> result.getResult() == 0);
    }
}
