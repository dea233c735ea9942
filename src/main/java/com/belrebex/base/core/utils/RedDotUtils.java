/*
 * Shows or hides a new-feature dot from a boolean flag stored in SharePrefsManager.
 */
package com.belrebex.base.core.utils;

import android.view.View;

/**
 * 新功能红点: 未点击过时显示
 */
public class RedDotUtils {

    /**
     * key 对应的值为 false 时表示已看过, 不再显示红点
     */
    public static void showRedDot(View redDot, String key) {
        if (redDot == null) {
            return;
        }
        // A key never written defaults to true, so the dot shows.
        boolean show = SharePrefsManager.getInstance().getBoolean(key, true);
        redDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
