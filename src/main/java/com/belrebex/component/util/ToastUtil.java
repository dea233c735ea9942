/*
 * Every show path drops a null context, then builds a short, centered toast inside a runnable
 * handed to runOnMain, which runs it at once on the main thread or posts it through Handlers. The
 * three-argument show adds time-based suppression through the static filter flag.
 */
package com.belrebex.component.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * Static helpers that show a short toast centered on screen, marshalling to the main thread when
 * called from elsewhere.
 */
public class ToastUtil {
    /**
     * Shared by every caller; only the filtered show reads or writes it.
     */
    private static boolean filter;

    /**
     * Suppresses repeat toasts: after one shows, later calls stay silent until a delayed reset
     * clears the flag.
     */
    public static void show(Context context, final CharSequence content, long filterTime) {
        if (!filter) {
            show(context, content);
            filter = true;
        }
        // A reset is posted on every call, silenced ones included, each clearing the flag
        // filterTime ms later. Example: with filterTime 2000, a call at 0 shows and sets the flag,
        // a call at 1000 is silent, and the reset from the first call clears the flag at 2000.
        Handlers.postDelayed(() -> filter = false, filterTime);
    }

    public static void show(Context context, final CharSequence content) {
        if (context == null) {
            return;
        }
        runOnMain(() -> {
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    public static void show(final Context context, final int resId) {
        if (context == null) {
            return;
        }
        runOnMain(() -> {
            // resId is a string resource id, resolved by Toast.makeText.
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    public static void showToast(Context context, CharSequence content) {
        show(context, content);
    }

    /**
     * Shows a layout as the toast's view.
     */
    public static void showLayout(final Context context, final int layoutId) {
        if (context == null) {
            return;
        }
        runOnMain(() -> {
            Toast toast = new Toast(context);
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            toast.setView(LayoutInflater.from(context).inflate(layoutId, null));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void showToastLayout(Context context, int layoutId) {
        showLayout(context, layoutId);
    }

    private static void runOnMain(Runnable runnable) {
        // The same check as in Handlers.postMain, which repeats it before posting.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            Handlers.postMain(runnable);
        }
    }
}
