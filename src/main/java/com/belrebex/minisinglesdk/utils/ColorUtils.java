/*
 * Color helpers: set the alpha of a resource or raw color, blend two colors channel by channel,
 * and make the status bar transparent with content drawn beneath it.
 */
package com.belrebex.minisinglesdk.utils;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belrebex.minisinglesdk.config.MiniSdk;

public class ColorUtils {

    /**
     * 取资源颜色并设置透明度，alpha 取 0~1
     */
    public static int getAlphaColor(float alpha, int colorRes) {
        // Resolves the resource through MiniSdk's context, so that context must already be set.
        int color = ContextCompat.getColor(MiniSdk.getContext(), colorRes);
        // Alpha is scaled to 0–255 and rounded: 0.5 gives 128.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 颜色透明度设为 percent%
     */
    public static int getAlphaColorValue(int percent, int color) {
        // Percent 50 gives round(127.5) = 128; 100 gives 255.
        return Color.argb(Math.round(percent * 255 / 100f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 两色按 fraction 混合
     */
    public static int computeColor(int from, int to, float fraction) {
        // Linear interpolation per channel, truncated by the int cast: red 0 to 255 at fraction
        // 0.5 gives 127; fraction 0 returns from, 1 returns to.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    /**
     * 沉浸式状态栏，isDark 时状态栏用深色字
     */
    public static void setTransparent(Window window, boolean isDark) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The translucent flag is cleared so that the status bar color set below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Layout flags let content extend under the status bar; setSystemUiVisibility below
        // replaces any earlier visibility flags with these.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light status bar flag, which draws dark icons, exists only from Android M.
        if (isDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
