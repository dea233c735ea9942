/*
 * Converts between JSON and objects through one shared Gson, which is thread-safe, so the static
 * instance serves every caller; malformed JSON is logged and gives null.
 */
package com.huawei.hwmfoundation.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Type;

/**
 * JSON to objects and back with one shared Gson; bad JSON gives null.
 */
public final class GsonUtil {
    private static final String TAG = "GsonUtil";

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            HCLog.e(TAG, "fromJson " + e.toString());
            return null;
        }
    }

    /**
     * Takes a Type, such as a TypeToken's, for generic targets like List<User> that a Class cannot
     * describe.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            HCLog.e(TAG, "fromJson " + e.toString());
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
