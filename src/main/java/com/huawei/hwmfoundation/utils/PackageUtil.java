/*
 * Compares the version code stored in preferences with the installed one; isNewVersion only reads,
 * and updateVersion must be called to record the current code.
 */
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether the app runs a version other than the one seen last time.
 */
public final class PackageUtil {
    private static final String PREF_NAME = "hwm_package";

    private static final String KEY_VERSION = "last_version_code";

    private PackageUtil() {
    }

    private static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a failed lookup; after updateVersion stores it, later checks compare -1
            // with -1 and give false.
            return -1;
        }
    }

    public static boolean isNewVersion(Context context) {
        // The default -2 means nothing is stored yet; it matches neither a real version code nor
        // -1, so a first run counts as new.
        return PreferenceUtils.read(PREF_NAME, KEY_VERSION, -2, context) != getVersionCode(context);
    }

    public static void updateVersion(Context context) {
        PreferenceUtils.save(PREF_NAME, KEY_VERSION, getVersionCode(context), context);
    }
}
