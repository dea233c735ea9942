/*
 * Checks whether a package is installed by asking the application context's package manager for
 * its info.
 */
package com.belrebex.component.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;

/**
 * Installed apps.
 */
public class PackageUtils {

    public static boolean checkApkExist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // The returned info is ignored; only whether NameNotFoundException is thrown decides
            // the result.
            ApplicationContext.getInstance().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
