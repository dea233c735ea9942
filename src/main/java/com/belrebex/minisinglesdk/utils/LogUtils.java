/*
 * Writes debug messages under the SDK tag only while MiniSdk.DEBUG is set; a null message prints
 * as "null".
 */
package com.belrebex.minisinglesdk.utils;

import android.util.Log;

import com.belrebex.minisinglesdk.config.Constants;
import com.belrebex.minisinglesdk.config.MiniSdk;

/**
 * SDK 日志输出，仅在 debug 时打印
 */
public class LogUtils {

    public static void log(String msg) {
        if (MiniSdk.DEBUG) {
            Log.d(Constants.LOG_TAG, String.valueOf(msg));
        }
    }
}
