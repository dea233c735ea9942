/*
 * Reads the platform "status_bar_height" dimension in pixels, or returns 0 when getIdentifier
 * finds no such resource and returns 0.
 */
package com.belrebex.base.core.utils;

import android.content.Context;

/**
 * 状态栏高度
 */
public class StatusBarHeightUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
