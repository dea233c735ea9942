package com.huawei.hwmfoundation.utils.route;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

/**
 * Opens a page by its address: cloudlink:// addresses go to the activity RouterMap binds to them,
 * other addresses to whatever app handles them.
 */
public final class Router {
    private static final String TAG = "Router";

    private Router() {
    }

    public static void openUrl(String url) {
        open(url, 0);
    }

    /**
     * Opens the page on top of the existing one of the same kind, clearing what is above it.
     */
    public static void openUrlClearTop(String url) {
        open(url, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Opens the page as the start of a new task.
     */
    public static void openUrlRestart(String url) {
        open(url, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Opens the page with one value handed to it as an intent extra.
     */
    public static void openUrlWithParam(String url, String key, java.io.Serializable value) {
        open(url, 0, key, value);
    }

    private static void open(String url, int flags) {
        open(url, flags, null, null);
    }

    private static void open(String url, int flags, String key, java.io.Serializable value) {
        Context ctx = HCActivityManager.getInstance().getCurActivity();
        if (ctx == null || TextUtils.isEmpty(url)) {
            HCLog.e(TAG, "openUrl no context or empty url");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        String className = RouterMap.getInstance().getActivityPackageName(url);
        if (!TextUtils.isEmpty(className)) {
            intent.setComponent(new ComponentName(ctx.getPackageName(), className));
        }
        intent.addFlags(flags);
        if (key != null) {
            intent.putExtra(key, value);
        }
        try {
            ctx.startActivity(intent);
        } catch (RuntimeException e) {
            HCLog.e(TAG, "openUrl failed: " + e.toString());
        }
    }
}
