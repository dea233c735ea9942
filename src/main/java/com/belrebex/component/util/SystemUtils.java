/*
 * Answers two device questions: whether the screen size class is large or bigger, and whether an
 * su file exists at any of a fixed list of paths.
 */
package com.belrebex.component.util;

import android.content.Context;
import android.content.res.Configuration;

import java.io.File;

/**
 * Facts about the device.
 */
public class SystemUtils {

    public static boolean isPad(Context context) {
        // Masking keeps only the size bits, so large and xlarge both count as a pad.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether an su binary is present in the usual places. */
    public static boolean isDeviceRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
