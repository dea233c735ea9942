package com.huawei.cloudlink.tup;

import android.app.Application;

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
    }

    public Application getApp() {
        return app;
    }
}
