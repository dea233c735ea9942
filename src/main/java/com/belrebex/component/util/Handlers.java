/*
 * Keeps one Handler bound to the main looper and uses it to run, delay or cancel runnables on the
 * main thread.
 */
package com.belrebex.component.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class Handlers {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postMain(Runnable runnable) {
        // On the main thread the runnable runs synchronously, before this returns, instead of
        // queuing behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeRunnable(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
