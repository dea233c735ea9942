/*
 * Tells whether the app may draw overlay windows. On Android 6.0 and later it asks
 * Settings.canDrawOverlays; earlier versions always return true.
 */
package com.belrebex.minisinglesdk.minifloat.Permission;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class PermissionUtils {

    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(activity);
        }
        return true;
    }
}
