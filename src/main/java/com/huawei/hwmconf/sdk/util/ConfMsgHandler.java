/*
 * Single process-wide dispatcher that keeps observers by int kind and delivers noticeDataChange
 * calls to them on the main thread. Registration and lookup lock the observer map; delivery works
 * on a copy of the list taken under that lock. runOnMainThread runs inline when already on the
 * main thread and posts otherwise, while postDelayed always posts.
 */
package com.huawei.hwmconf.sdk.util;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hwmconf.sdk.common.IViewDataObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main-thread handler of the conference UI: observers register per data kind and are told of
 * changes on the main thread.
 */
public class ConfMsgHandler {
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from making
     * two instances.
     */
    private static ConfMsgHandler instance;

    private final Handler globalHandler = new Handler(Looper.getMainLooper());

    private final Map<Integer, List<IViewDataObserver>> observers = new HashMap<>();

    public static synchronized ConfMsgHandler getInstance() {
        if (instance == null) {
            instance = new ConfMsgHandler();
        }
        return instance;
    }

    /**
     * Drops every registration of every kind, so observers must register again afterwards.
     */
    public void initUiRes() {
        synchronized (observers) {
            observers.clear();
        }
    }

    public Handler getGlobalHandler() {
        return globalHandler;
    }

    public void registerObserver(int kind, IViewDataObserver observer) {
        synchronized (observers) {
            List<IViewDataObserver> list = observers.get(kind);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(kind, list);
            }
            // An observer already in this kind's list is not added twice, so it gets one call per
            // change.
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    /**
     * Removes the observer from every kind; lists left empty stay in the map.
     */
    public void unregistDataChangeListenerObj(IViewDataObserver observer) {
        synchronized (observers) {
            for (List<IViewDataObserver> list : observers.values()) {
                list.remove(observer);
            }
        }
    }

    public void noticeDataChange(int kind, Object object) {
        List<IViewDataObserver> list;
        synchronized (observers) {
            List<IViewDataObserver> registered = observers.get(kind);
            if (registered == null) {
                return;
            }
            // The copy lets observers register or unregister during the loop without a
            // ConcurrentModificationException, and the lock is not held during the callbacks.
            list = new ArrayList<>(registered);
        }
        runOnMainThread(() -> {
            for (IViewDataObserver observer : list) {
                observer.viewDataChanged(kind, object);
            }
        });
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            globalHandler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        globalHandler.postDelayed(runnable, delayMillis);
    }
}
