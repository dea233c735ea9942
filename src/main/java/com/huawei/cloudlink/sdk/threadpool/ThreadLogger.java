/*
 * Sends thread pool log messages under one fixed tag to an optional tracker, and also to the
 * Android log when the debug flag is set. Each method returns the tracker's result, or -1 when no
 * tracker has been installed.
 */
package com.huawei.cloudlink.sdk.threadpool;

import android.util.Log;

public class ThreadLogger {

    /**
     * Public and mutable, so any code can switch Android log output at runtime; it does not affect
     * the tracker path.
     */
    public static boolean DEBUG = false;

    private static final String sTAG = "ThreadLogger";

    private static ICloudLinkThreadPoolTracker tracker;

    public static int i(String msg) {
        if (DEBUG) {
            Log.i(sTAG, nvl(msg));
        }
        // Read into a local once so the null check and the call use the same tracker even if it is
        // replaced meanwhile.
        ICloudLinkThreadPoolTracker tracker = ThreadLogger.tracker;
        return tracker == null ? -1 : tracker.i(sTAG, nvl(msg));
    }

    public static int e(String msg) {
        if (DEBUG) {
            Log.e(sTAG, msg);
        }

        ICloudLinkThreadPoolTracker tracker = ThreadLogger.tracker;
        return tracker == null ? -1 : tracker.e(sTAG, msg);
    }

    public static int d(String msg) {
        if (DEBUG) {
            Log.d(sTAG, msg);
        }

        ICloudLinkThreadPoolTracker tracker = ThreadLogger.tracker;
        return tracker == null ? -1 : tracker.d(sTAG, msg);
    }

    public static int w(String msg) {

        if (DEBUG) {
            Log.w(sTAG, msg);
        }

        ICloudLinkThreadPoolTracker tracker = ThreadLogger.tracker;
        return tracker == null ? -1 : tracker.w(sTAG, msg);
    }

    public static void setThreadPoolTracker(ICloudLinkThreadPoolTracker tracker) {
        ThreadLogger.tracker = tracker;
    }

    /**
     * Only i applies this substitution; the other levels pass a null message through unchanged.
     */
    public static String nvl(String msg) {
        if (msg == null) {
            return "PARAM ERROR, MSG CANNOT BE NULL";
        } else {
            return msg;
        }
    }
}
