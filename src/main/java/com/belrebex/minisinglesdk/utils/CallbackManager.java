/*
 * Single shared registry mapping function names to bridge handlers, plus one share handler slot.
 * Registering a name again replaces its handler, and get returns null for unregistered names;
 * put(ShareHandler) likewise overwrites the previous share handler.
 */
package com.belrebex.minisinglesdk.utils;

import com.belrebex.minisinglesdk.coreinterface.BridgeHandler;
import com.belrebex.minisinglesdk.coreinterface.ShareHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 宿主注册的 js 桥接方法与分享实现
 */
public class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private ShareHandler shareHandler;

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public void put(String functionName, BridgeHandler handler) {
        handlers.put(functionName, handler);
    }

    public BridgeHandler get(String functionName) {
        return handlers.get(functionName);
    }

    public void put(ShareHandler handler) {
        shareHandler = handler;
    }

    public ShareHandler getShareHandler() {
        return shareHandler;
    }
}
