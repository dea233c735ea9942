/*
 * Shared Gson instances for converting objects to and from JSON, with HTML escaping off so
 * characters such as < and & stay literal.
 */
package com.belrebex.minisinglesdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * json 与对象互转
 */
public class Jsons {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Serializes maps whose keys are objects as arrays of key-value pairs instead of using each
     * key's toString.
     */
    private static final Gson MAP_GSON = new GsonBuilder().disableHtmlEscaping().enableComplexMapKeySerialization().create();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toMapJson(Map<?, ?> map) {
        return MAP_GSON.toJson(map);
    }

    /**
     * 键值对转 json 对象字符串
     */
    public static String mapToJson(Map<String, ?> map) {
        // A null map becomes an empty object; otherwise org.json builds the text.
        if (map == null) {
            return "{}";
        }
        return new JSONObject(map).toString();
    }
}
