/*
 * Keeps one app-wide listener and forwards page start, page close and view click events from this
 * package to it.
 */
package com.huawei.hwmfoundation.hook.uihook;

import com.huawei.hwmfoundation.hook.UiHookListener;

/**
 * Hands the UI events the hook catches to the listener the app sets.
 */
public final class UiHookDispatcher {
    /**
     * Static, so one listener serves the whole process and a later set replaces it; setting null
     * silences events, since each dispatch checks for null and drops the event.
     */
    private static UiHookListener listener;

    private UiHookDispatcher() {
    }

    public static void setUiHookListener(UiHookListener uiHookListener) {
        listener = uiHookListener;
    }

    static void dispatchPageStart(String pageName) {
        if (listener != null) {
            listener.onPageStart(pageName);
        }
    }

    static void dispatchPageClose(String pageName) {
        if (listener != null) {
            listener.onPageClose(pageName);
        }
    }

    static void dispatchViewClick(String path, String viewName) {
        if (listener != null) {
            listener.onViewClick(path, viewName);
        }
    }
}
