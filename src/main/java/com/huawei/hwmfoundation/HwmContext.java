package com.huawei.hwmfoundation;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives the meeting layer the app's main thread.
 */
public final class HwmContext {
    private static final HwmContext INSTANCE = new HwmContext();

    private HwmContext() {
    }

    public static HwmContext getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task at once when already on the main thread, else posts it there.
     */
    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    public void runOnMainThread(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
