/*
 * Multiplies by the display density and adds 0.5 before the cast, so positive values round to the
 * nearest pixel.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;

import com.huawei.hwmconf.sdk.util.Utils;

/**
 * Converts dp and sp to pixels, rounded to the nearest pixel.
 */
public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dpValue) {
        // Uses the context returned by Utils.getApp().
        return dp2px(Utils.getApp(), dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: density 2.75 and 10 dp give 27.5 + 0.5, which yields 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
