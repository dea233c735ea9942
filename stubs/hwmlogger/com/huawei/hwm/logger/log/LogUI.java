// Stand-in for the meeting SDK's logger com.huawei.hwm.logger, not served: logs through android.util.Log.
package com.huawei.hwm.logger.log;

import android.util.Log;

public final class LogUI {
    private static final String TAG = "HWM";

    private LogUI() {
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** JSON text, logged at info level. */
    public static void j(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
