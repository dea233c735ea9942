package com.huawei.hwmbiz.login.api.impl;

import android.app.Application;
import android.content.pm.PackageManager;

import com.huawei.hwmbiz.login.model.UpgradeInfoModel;

import io.reactivex.Observable;

/**
 * Upgrade check. The meeting module has no upgrade server of its own, so the check reports the
 * installed version; a host app's upgrade runs through its own screens.
 */
public class UpgradeImpl {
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
        return Observable.fromCallable(() -> {
            try {
                return new UpgradeInfoModel(application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                return new UpgradeInfoModel("");
            }
        });
    }
}
