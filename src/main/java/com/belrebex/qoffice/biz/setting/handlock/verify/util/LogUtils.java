package com.belrebex.qoffice.biz.setting.handlock.verify.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Error logging of the lock and fingerprint screens.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, byte[] data) {
        Log.e(tag, Arrays.toString(data));
    }
}
