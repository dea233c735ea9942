package com.huawei.hwmfoundation.utils;

import android.os.SystemClock;

/**
 * Tells a click that comes within the interval after the last accepted one.
 */
public class FastClickJudge {
    private long interval = 500L;

    private long lastClickTime;

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
