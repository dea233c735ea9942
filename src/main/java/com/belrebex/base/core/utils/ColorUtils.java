/*
 * Helpers that build and adjust ARGB color ints and simple color backgrounds. The alpha helpers
 * replace only the top byte of a color: one takes a 0–1 fraction, one a 0–100 percentage, and one
 * reads a color resource through the application context. The getClickBg overloads build
 * press/focus background selectors from those colors. computeColor interpolates between two
 * colors, and colorToString formats a color as eight hex digits.
 */
package com.belrebex.base.core.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.view.View;

import com.belrebex.component.ApplicationContext;

/**
 * 颜色相关
 */
public class ColorUtils {


    /**
     * 用alpha替换颜色的透明度通道
     */
    public static int getAlphaColor(@ColorInt int source, float alpha) {
        // The alpha value is not range-checked here. The shift binds tighter than the mask and the
        // OR, so the old alpha byte is cleared and the scaled alpha takes its place. For example,
        // 0xFF336699 with alpha 0.5 gives (int) 127.5 = 0x7F, so the result is 0x7F336699.
        return source & 0xFFFFFF | (int) (alpha * 255.0f) << 24;
    }


    /**
     * 根据透明度，获取一个颜色的带透明度的颜色值
     */
    public static int getAlphaColor(float alpha, @ColorRes int color) {
        // Only this resource overload rejects alpha outside 0–1. The int overload above accepts
        // any float.
        if (alpha < 0 || alpha > 1) {
            throw new IllegalArgumentException("alpha need 0-1");
        }
        return getAlphaColor(ApplicationContext.getInstance().getResources().getColor(color), alpha);
    }

    /**
     * 获得带透明度的颜色数据
     */
    public static int getAlphaColorValue(int alpha, @ColorInt int color) {
        if (alpha < 0 || alpha > 100) {
            throw new IllegalArgumentException("alpha need 0-100");
        }
        // The alpha percentage is scaled to 0–255 and truncated. For example, 5 gives 5 × 2.55 ≈
        // 12.75, which becomes 12, written "c" and then padded to "0c" so the string keeps the
        // eight-digit #AARRGGBB form.
        String alphaHex = Integer.toHexString((int) (alpha * 2.55f));
        if (alphaHex.length() == 1) {
            alphaHex = "0" + alphaHex;
        }
        // The alpha hex is lower case while the RGB part is upper case. Color.parseColor accepts
        // either case.
        return Color.parseColor(String.format("#%s%06X", alphaHex, (0xFFFFFF & color)));
    }


    /**
     * 设置背景颜色
     */
    public static void setBackgroundColor(View view, @ColorInt int color) {
        // The existing background drawable is recolored in place. A null background or any other
        // drawable type matches none of the branches and is left unchanged.
        Drawable drawable = view.getBackground();
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        }
    }


    public static Drawable getClickBg(@ColorInt int normal, @ColorInt int pressed) {
        StateListDrawable drawable = new StateListDrawable();
        ColorDrawable colorDrawable = new ColorDrawable(normal);
        ColorDrawable pressDrawable = new ColorDrawable(pressed);
        // StateListDrawable uses the first entry whose states match, so the empty-state default
        // must be added last. Otherwise it would hide the pressed and focused entries, which share
        // one drawable.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressDrawable);
        drawable.addState(new int[]{}, colorDrawable);
        return drawable;
    }


    /**
     * Both alphas are fractions from 0 to 1 applied to the same color resource. A value outside
     * that range throws from getAlphaColor.
     */
    public static Drawable getClickBg(float normal, float pressed, @ColorRes int color) {
        return getClickBg(getAlphaColor(normal, color), getAlphaColor(pressed, color));
    }


    /**
     * 取中间颜色
     */
    public static int computeColor(@ColorInt int colorStart, @ColorInt int colorEnd, float fraction) {
        // The fraction is clamped to 0–1 so the result stays between the two colors.
        fraction = Math.max(Math.min(fraction, 1.0f), 0.0f);
        // Each channel is interpolated on its own and truncated toward zero. For example, alpha
        // from 0 to 255 at fraction 0.5 gives 0 + (int) 127.5 = 127.
        int a = Color.alpha(colorStart) + (int) ((Color.alpha(colorEnd) - Color.alpha(colorStart)) * fraction);
        int r = Color.red(colorStart) + (int) ((Color.red(colorEnd) - Color.red(colorStart)) * fraction);
        int g = Color.green(colorStart) + (int) ((Color.green(colorEnd) - Color.green(colorStart)) * fraction);
        int b = Color.blue(colorStart) + (int) ((Color.blue(colorEnd) - Color.blue(colorStart)) * fraction);

        return Color.argb(a, r, g, b);
    }

    /**
     * 颜色到String
     */
    public static String colorToString(@ColorInt int color) {
        // %08X prints the int as eight unsigned upper-case hex digits. For example, 0x80FF0000
        // becomes "#80FF0000".
        return String.format("#%08X", (0xFFFFFFFF & color));
    }

}
