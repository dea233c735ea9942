/*
 * Reports whether a call comes within an interval of the last accepted call, using one timestamp
 * shared by all callers.
 */
package com.belrebex.minisinglesdk.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static synchronized boolean isFastDoubleClick(long interval) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < interval) {
            return true;
        }
        // Only accepted clicks move the timestamp: at 500 ms, clicks at 1000, 1300 and 1600 give
        // false, true, false.
        lastClickTime = time;
        return false;
    }
}
