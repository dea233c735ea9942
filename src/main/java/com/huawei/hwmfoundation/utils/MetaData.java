/*
 * Looks up a manifest meta-data value by key and returns it as text, with "" for every kind of
 * miss.
 */
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads meta-data of the app's manifest.
 */
public final class MetaData {
    private MetaData() {
    }

    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key, a missing meta-data block and an unknown package all give "", so
            // callers cannot tell them apart.
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return "";
            }
            Object value = info.metaData.get(key);
            // Values that are not strings come back through toString; an integer 5 gives "5".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
