package com.belrebex.component;

import android.app.Application;

/**
 * Holds the running Application, set by it at start.
 */
public class ApplicationContext {

    private static Application sInstance;

    public static Application getInstance() {
        return sInstance;
    }

    public static void setInstance(Application application) {
        sInstance = application;
    }
}
