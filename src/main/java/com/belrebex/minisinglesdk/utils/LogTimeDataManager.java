/*
 * Static store of timing values by key: logTimes is guarded by its own lock, while isDebug and
 * cardTimeMap are public fields accessed directly.
 */
package com.belrebex.minisinglesdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 小程序启动各阶段耗时记录
 */
public class LogTimeDataManager {
    public static boolean isDebug = false;
    public static Map<String, Long> cardTimeMap = new HashMap<>();
    private static final Map<String, Long> logTimes = new HashMap<>();

    public static void saveLogTime(String key, long time) {
        synchronized (logTimes) {
            logTimes.put(key, time);
        }
    }

    public static long getLogTime(String key) {
        synchronized (logTimes) {
            Long time = logTimes.get(key);
            // A missing key reads as 0, the same as a stored 0.
            return time == null ? 0 : time;
        }
    }

    public static void clearAllLogTime() {
        synchronized (logTimes) {
            logTimes.clear();
        }
    }
}
