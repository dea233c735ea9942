/*
 * Reads screen heights in pixels from the activity's default display, with and without system
 * decorations, and forwards status bar height to StatusBarHeightUtil.
 */
package com.belrebex.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 导航栏(虚拟按键)高度相关
 */
public class NavigationBarHeightUtil {

    /**
     * 包含虚拟按键的屏幕高度
     */
    public static int getHasVirtualKey(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics covers the whole display, unlike getMetrics in getNoHasVirtualKey, which
        // leaves out the area used by system decorations.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 不含虚拟按键的屏幕高度
     */
    public static int getNoHasVirtualKey(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarHeightUtil.getStatusBarHeight(context);
    }
}
