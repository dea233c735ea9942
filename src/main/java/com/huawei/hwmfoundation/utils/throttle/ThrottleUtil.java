package com.huawei.hwmfoundation.utils.throttle;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops an event that repeats the same key within a short time.
 */
public final class ThrottleUtil {
    private static final long THROTTLE_INTERVAL = 500L;

    private static final Map<String, Long> LAST_TIMES = new HashMap<>();

    private ThrottleUtil() {
    }

    /**
     * True when the same key came less than the interval ago; the event should then be dropped.
     */
    public static synchronized boolean isInvalideEvent(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_TIMES.get(key);
        if (last != null && now - last < THROTTLE_INTERVAL) {
            return true;
        }
        LAST_TIMES.put(key, now);
        return false;
    }
}
