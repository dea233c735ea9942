/*
 * Thin wrappers over SharedPreferences files opened by name; each save writes one key in its own
 * edit.
 */
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the named SharedPreferences file. save commits at once, asyncSave
 * writes in the background.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(String name, Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String read(String name, String key, String defaultValue, Context context) {
        return prefs(name, context).getString(key, defaultValue);
    }

    public static boolean read(String name, String key, boolean defaultValue, Context context) {
        return prefs(name, context).getBoolean(key, defaultValue);
    }

    public static int read(String name, String key, int defaultValue, Context context) {
        // A key stored with another type makes the getter throw ClassCastException, so read each
        // key with the type it was saved with.
        return prefs(name, context).getInt(key, defaultValue);
    }

    public static boolean save(String name, String key, String value, Context context) {
        // commit writes to disk on the calling thread and returns whether it worked.
        return prefs(name, context).edit().putString(key, value).commit();
    }

    public static boolean save(String name, String key, boolean value, Context context) {
        return prefs(name, context).edit().putBoolean(key, value).commit();
    }

    public static boolean save(String name, String key, int value, Context context) {
        return prefs(name, context).edit().putInt(key, value).commit();
    }

    public static void asyncSave(String name, String key, String value, Context context) {
        // apply updates the in-memory values at once and writes to disk later, reporting no
        // result.
        prefs(name, context).edit().putString(key, value).apply();
    }

    public static void asyncSave(String name, String key, boolean value, Context context) {
        prefs(name, context).edit().putBoolean(key, value).apply();
    }

    public static void asyncSave(String name, String key, int value, Context context) {
        prefs(name, context).edit().putInt(key, value).apply();
    }
}
