package com.huawei.cloudlink.tup.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers who sent each pending command ("native" for the SDK's own, "js" for the web pages).
 */
public final class CallBackId {
    private static final Map<String, String> ORIGINS = new ConcurrentHashMap<>();

    private CallBackId() {
    }

    public static void addCallbackId(String rspKey, String origin) {
        ORIGINS.put(rspKey, origin);
    }

    /**
     * Registers a command of the web pages and returns its key.
     */
    public static String buildCallbackId(int subcmd, int resultCode, String resultDomain) {
        String id = subcmd + "_" + resultCode + "_" + resultDomain;
        ORIGINS.put(id, "js");
        return id;
    }

    /**
     * The origin of the command with this key, forgetting it; null when unknown.
     */
    public static String removeCallbackId(String rspKey) {
        return ORIGINS.remove(rspKey);
    }
}
