/*
 * Single shared router for engine messages. A command registers a one-shot callback under its
 * response key, and listeners register for a notification id. trigeCallback parses each incoming
 * JSON text and delivers it. Both maps are concurrent, so registering and delivering may happen on
 * different threads.
 */
package com.huawei.cloudlink.tup.callback;

import com.huawei.cloudlink.tup.model.TupParam;
import com.huawei.hwmlogger.HCLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the JSON messages of the native engine: a response ("rsp" and "sno") goes once to the
 * callback of its command; a notification ("notify") goes to every callback registered for it.
 */
public final class TupCallbackManager {
    private static final String TAG = "TupCallbackManager";

    private static final TupCallbackManager INSTANCE = new TupCallbackManager();

    private final Map<String, TupCallback> apiCallbacks = new ConcurrentHashMap<>();

    private final Map<Integer, List<TupCallback>> globalCallbacks = new ConcurrentHashMap<>();

    private TupCallbackManager() {
    }

    public static TupCallbackManager getInstance() {
        return INSTANCE;
    }

    public void addApiCallback(String rspKey, TupCallback callback) {
        if (rspKey != null && callback != null) {
            apiCallbacks.put(rspKey, callback);
        }
    }

    public void addGlobalCallback(int notify, TupCallback callback) {
        if (callback == null) {
            return;
        }
        List<TupCallback> list;
        // Locked so that two threads registering the same notification cannot each create a list
        // and lose one of them.
        synchronized (globalCallbacks) {
            list = globalCallbacks.get(notify);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                globalCallbacks.put(notify, list);
            }
        }
        // Added outside the lock; the copy-on-write list lets delivery iterate while callbacks are
        // being added.
        list.add(callback);
    }

    public void trigeCallback(int msgId, String msgInfo) {
        JSONObject json;
        try {
            json = new JSONObject(msgInfo);
        } catch (JSONException | NullPointerException e) {
            HCLog.e(TAG, "trigeCallback bad message " + msgId);
            return;
        }
        if (json.has("rsp")) {
            // For example, {"rsp":7,"sno":12} gives "7_12", the same key that TupParam.getRspKey
            // built for the command.
            String rspKey = TupParam.buildRspKey(json.optInt("rsp"), json.optInt("sno"));
            CallBackId.removeCallbackId(rspKey);
            // remove makes delivery one-shot: a repeated response with the same key finds no
            // callback.
            TupCallback callback = apiCallbacks.remove(rspKey);
            if (callback != null) {
                callback.onCallback(msgId, msgInfo);
            }
            return;
        }
        // A message without "notify" is looked up by its message id instead.
        List<TupCallback> list = globalCallbacks.get(json.optInt("notify", msgId));
        if (list != null) {
            for (TupCallback callback : list) {
                callback.onCallback(msgId, msgInfo);
            }
        }
    }
}
