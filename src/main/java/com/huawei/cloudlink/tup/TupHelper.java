package com.huawei.cloudlink.tup;

import android.app.Application;

import com.huawei.cloudlink.db.DBConfig;

/**
 * Holds the application the native engine's Java side works with.
 */
public final class TupHelper {
    private static final TupHelper INSTANCE = new TupHelper();

    private Application app;

    private TupHelper() {
    }

    public static TupHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.app = application;
        // the engine's databases and server settings are read through the same application
        DBConfig.setApplication(application);
    }

    public Application getApp() {
        return app;
    }
}
