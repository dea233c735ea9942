/*
 * Reads MIUI-specific state in three ways: the MIUI version from a system property through a
 * getprop process, the overlay permission through the standard settings check, and the
 * background-start op through a reflective call to AppOpsManager.checkOpNoThrow. The failure paths
 * fall back to fixed values: -1 for the version and true for the op check.
 */
package com.huawei.hwmfoundation.utils.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Permission checks MIUI adds to Android.
 */
public final class MiuiUtils {
    private static final String TAG = "MiuiUtils";

    /** The MIUI app-op for starting screens from the background. */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private MiuiUtils() {
    }

    /**
     * The MIUI version number ("V12" gives 12), or -1 off MIUI.
     */
    public static int getMiuiVersion() {
        try {
            Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8), 1024)) {
                String line = reader.readLine();
                // A missing or empty line, as when the property is unset, gives -1.
                if (TextUtils.isEmpty(line)) {
                    return -1;
                }
                // Non-digits are dropped before parsing, so "V12" becomes 12. A line with no
                // digits leaves "", and the NumberFormatException path then returns -1.
                return Integer.parseInt(line.trim().replaceAll("[^0-9]", ""));
            } finally {
                // Destroying the process in finally ends it whether reading succeeds or throws.
                p.destroy();
            }
        } catch (IOException | NumberFormatException e) {
            HCLog.e(TAG, "getMiuiVersion " + e.toString());
            return -1;
        }
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Whether MIUI lets the app open screens from the background; true where the op is unknown.
     */
    public static boolean checkBackgroundPopUpWinPermission(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (ops == null) {
            return true;
        }
        try {
            // Called through reflection because the int-op overload of checkOpNoThrow is not part
            // of the public SDK.
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = method.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(),
                context.getPackageName());
            // Only MODE_ALLOWED counts as granted; any other mode, or a result that is not an
            // Integer, gives false.
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException | RuntimeException e) {
            HCLog.e(TAG, "checkBackgroundPopUpWinPermission " + e.toString());
            return true;
        }
    }
}
