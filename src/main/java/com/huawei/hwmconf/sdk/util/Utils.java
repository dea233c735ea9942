/*
 * Keeps the process-wide Application in a static field and supplies a Context for resources,
 * preferring the activity HCActivityManager reports as current. init or setApplication must run
 * before getResContext can fall back to the Application; until then that fallback is null.
 */
package com.huawei.hwmconf.sdk.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private static final String TAG = Utils.class.getSimpleName();

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        // A null context is logged and leaves any stored Application unchanged; otherwise its
        // application context is stored, cast to Application.
        if (context == null) {
            HCLog.e(TAG, "context is null");
            return;
        }
        sApplication = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        Utils.sApplication = application;
    }

    public static Context getResContext() {
        Context context = HCActivityManager.getInstance().getCurActivity();
        if (context != null) {
            return context;
        }
        HCLog.i(TAG, "getResContext get cur Activity null");
        return getApp();
    }
}
