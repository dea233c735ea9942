/*
 * Shows short toasts centered on the screen, building and showing them directly on the main thread
 * and otherwise posting that work to the main thread through Handlers. The overload that takes a
 * filterTime drops repeat calls while a static flag is set, and a delayed task clears the flag.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.belrebex.component.util.Handlers;

public class ToastUtil {
    /**
     * Set once a filtered toast is shown and cleared by the delayed task, so while it is true the
     * filtered overload shows nothing.
     */
    private static boolean filter;

    public static void show(Context context, final String content, long filterTime) {
        if (!filter) {
            show(context, content);
            filter = true;
        }
        // The reset is scheduled on every call, suppressed ones too, so with 1000 ms, calls at 0
        // and 500 ms clear the flag at 1000 ms, from the first call's task.
        Handlers.postDelayed(() -> filter = false, filterTime);
    }

    public static void show(Context context, final String content) {
        if (context == null) {
            return;
        }
        // Equal loopers mean the caller already runs on the main thread, so the toast is shown at
        // once instead of being posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Handlers.postMain(() -> {
                Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            });
        }
    }

    public static void show(final Context context, final int resId) {
        if (context == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            realShow(context, resId);
        } else {
            Handlers.postMain(() -> {
                realShow(context, resId);
            });
        }
    }

    private static void realShow(final Context context, final int resId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
