/*
 * Saves and reads the keyboard height in preferences under one key per orientation, chosen from
 * the activity's current configuration, so a portrait height is never returned in landscape.
 */
package com.huawei.hwmchat.util;

import android.app.Activity;
import android.content.res.Configuration;

import com.huawei.hwmfoundation.utils.PreferenceUtils;

/**
 * 记录软键盘高度（横竖屏分别保存），未记录过时取屏幕高度的1/4
 */
public class SoftBoardUtil {
    private static final String PREFERENCE_NAME = "hwmconf_chat_soft_board";

    private static final String KEY_PORTRAIT = "soft_board_height_portrait";

    private static final String KEY_LANDSCAPE = "soft_board_height_landscape";

    public static int getSoftBoardHeight(Activity activity) {
        if (activity == null) {
            // A null activity gives 0 rather than the default.
            return 0;
        }
        // Shifting right by 2 divides by four: a 2400-pixel-tall screen gives 600. Used only when
        // no height was saved for this orientation.
        int defaultHeight = activity.getResources().getDisplayMetrics().heightPixels >> 2;
        return PreferenceUtils.read(PREFERENCE_NAME, getKey(activity), defaultHeight, activity);
    }

    public static void saveSoftBoardHeight(int height, Activity activity) {
        if (activity == null) {
            return;
        }
        PreferenceUtils.save(PREFERENCE_NAME, getKey(activity), height, activity);
    }

    private static String getKey(Activity activity) {
        // Any orientation other than landscape, including undefined, uses the portrait key.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? KEY_LANDSCAPE : KEY_PORTRAIT;
    }
}
