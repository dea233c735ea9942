/*
 * Wraps three shared Gson instances: a default one, one that writes complex map keys as arrays of
 * entries, and one that serializes only fields marked @Expose. Each method is a one-line
 * delegation, so parse errors propagate as Gson exceptions.
 */
package com.belrebex.component.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON through Gson.
 */
public class Jsons {

    private static final Gson GSON = new Gson();
    /**
     * enableComplexMapKeySerialization writes maps with object keys as arrays of key/value pairs
     * instead of calling toString on the keys.
     */
    private static final Gson MAP_GSON = new GsonBuilder().enableComplexMapKeySerialization().create();
    private static final Gson EXPOSE_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String toJsonExpose(Object obj) {
        return EXPOSE_GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String mapToJson(Map<?, ?> map) {
        return MAP_GSON.toJson(map);
    }

    public static String toMapJson(Map<?, ?> map) {
        return mapToJson(map);
    }

    public static <T> T mapFromJson(String json, Type type) {
        return MAP_GSON.fromJson(json, type);
    }
}
