package com.huawei.hwmbiz.login.api.impl;

import android.app.Application;
import android.content.pm.PackageManager;

import com.huawei.cloudlink.tup.impl.TupLogin;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.UpgradeInfoModel;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

/**
 * Upgrade check: the installed version is sent to the login server's version query (the engine's
 * queryVersionInfo, with the server of the login settings and the user's account); the model comes
 * once the server has answered, and a failed query fails the check.
 */
public class UpgradeImpl {
    private static final String TAG = "UpgradeImpl";

    private static UpgradeImpl instance;

    private final Application application;

    private UpgradeImpl(Application application) {
        this.application = application;
    }

    public static synchronized UpgradeImpl getInstance(Application application) {
        if (instance == null) {
            instance = new UpgradeImpl(application);
        }
        return instance;
    }

    public Observable<UpgradeInfoModel> checkUpgrade() {
        String version;
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        String currentVersion = version;
        return LoginSettingCache.getInstance(application).getCacheDataAsyncBlock().take(1)
            .flatMap(setting -> LoginInfoCache.getInstance(application).getUUid().take(1).flatMap(account -> {
                int port = 0;
                try {
                    port = Integer.parseInt(setting.getServerPort());
                } catch (NumberFormatException e) {
                    HCLog.e(TAG, "checkUpgrade port " + e);
                }
                return TupLogin.getInstance().queryVersionInfo(setting.getServerAddress(), port, account,
                    "Android", currentVersion, 0).take(1);
            }))
            .map(result -> new UpgradeInfoModel(currentVersion));
    }
}
