package com.huawei.cloudlink.security;

import android.app.Application;

import com.huawei.hwmfoundation.utils.FileUtil;

/**
 * Where the key management stores live: the store shipped with the app (copied to the files
 * folder at start), the app's own store and the KMC log.
 */
public final class KmcConfig {
    /**
     * Values kept between the steps of a store migration.
     */
    public static final class Temp {
        public static String sKmcPlaintext;

        private Temp() {
        }
    }

    private KmcConfig() {
    }

    public static String getKmcApkPath(Application application) {
        return FileUtil.getFileDirPath(application);
    }

    public static String getKmcPath(Application application) {
        return FileUtil.getFileDirPath(application) + "/kmc";
    }

    public static String getKmcLogPath(Application application) {
        return FileUtil.getFileDirPath(application) + "/kmc/kmc.log";
    }
}
