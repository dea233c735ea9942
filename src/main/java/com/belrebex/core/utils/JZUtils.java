/*
 * Changes the orientation, the full-screen window flag and the system-bar visibility of the
 * Activity behind any Context, for video shown full screen. Each public method first unwraps the
 * Context to its Activity and does nothing when it finds none.
 */
package com.belrebex.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

/**
 * Full-screen helpers for video played in a web page.
 */
public class JZUtils {

    /**
     * Follows ContextWrapper base contexts recursively until it reaches an Activity. Returns null
     * for a chain that wraps no Activity, such as the application context.
     */
    private static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void setRequestedOrientation(Context context, int orientation) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public static void hideStatusBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void showStatusBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void hideSystemUI(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            // Hides the navigation and status bars. With immersive sticky, a swipe shows the bars
            // only briefly, and they hide again on their own.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public static void showSystemUI(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null) {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag hideSystemUI set in one step.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
