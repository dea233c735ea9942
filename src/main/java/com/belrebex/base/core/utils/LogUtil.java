/*
 * Wraps android.util.Log behind a debug switch: d, i, w, e and both print overloads write only
 * while sDebug is true, while releasePrint, login and call always write. sDebug starts from the
 * build type and init can widen it, so init must run before the first messages it should affect.
 */
package com.belrebex.base.core.utils;

import android.util.Log;

import com.belrebex.base.BuildConfig;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG_LOGIN = "login";
    private static final String TAG_CALL = "call";
    private static final String TAG_RELEASE = "release";

    /**
     * 调试日志开关, 发布版只输出 releasePrint、login 和 call
     */
    private static boolean sDebug = BuildConfig.DEBUG;

    public static void init() {
        // Debug output also turns on in a release build when the "belrebex" tag is loggable at
        // DEBUG level on the device; this is checked only when init runs.
        sDebug = BuildConfig.DEBUG || Log.isLoggable("belrebex", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            // String.valueOf turns a null msg into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sDebug) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    public static void print(String msg) {
        // Although it uses the release tag, this goes through d and is dropped whenever sDebug is
        // false.
        d(TAG_RELEASE, msg);
    }

    public static void print(String tag, String msg) {
        d(tag, msg);
    }

    /**
     * 发布版也输出
     */
    public static void releasePrint(String msg) {
        Log.i(TAG_RELEASE, String.valueOf(msg));
    }

    public static void releasePrint(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void login(String tag, String msg) {
        // The caller's tag becomes a prefix of the message, so all such lines share the fixed
        // "login" tag; call does the same under "call".
        Log.i(TAG_LOGIN, tag + ": " + msg);
    }

    public static void call(String tag, String msg) {
        Log.i(TAG_CALL, tag + ": " + msg);
    }
}
