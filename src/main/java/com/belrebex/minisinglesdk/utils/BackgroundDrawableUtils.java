/*
 * Builds rounded-rectangle GradientDrawables, state-list backgrounds and colour state lists in
 * code. The overloads that take a Context first turn dp sizes into pixels with
 * MiniSingleUtils.dip2px and colour resource ids into colours with ContextCompat, passing -1
 * through unconverted. They then delegate to the overloads that take ready pixel and colour
 * values, which build the shapes. getRectangleBtnSelector combines three such shapes through
 * getSelector.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

public class BackgroundDrawableUtils {

    /**
     * StateListDrawable uses the first entry whose states match, so order sets priority. The first
     * argument shows when the view is disabled, the second when it is selected or pressed, and the
     * empty state set placed last catches everything else.
     */
    public static StateListDrawable getSelector(Drawable enable, Drawable active, Drawable def) {
        StateListDrawable res = new StateListDrawable();

        res.addState(new int[]{-android.R.attr.state_enabled}, enable);
        res.addState(new int[]{android.R.attr.state_selected}, active);
        res.addState(new int[]{android.R.attr.state_pressed}, active);
        res.addState(new int[]{}, def);

        return res;
    }

    public static GradientDrawable getDrawable(float radius, int color) {
        // setCornerRadii takes an x and a y radius for each corner, so eight equal values give
        // four identical round corners.
        float[] radiAll = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiAll);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable getDrawable(float leftTop, float rightTop, float leftBottom, float rightBottom, int color, int strokeW, int strokeC) {
        // Corners run top-left, top-right, bottom-right, bottom-left, which is why rightBottom
        // comes before leftBottom here.
        float[] radiusAll = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusAll);
        drawable.setColor(color);
        drawable.setStroke(strokeW, strokeC);

        return drawable;
    }

    public static GradientDrawable getDrawable(Context context, int leftTop, int rightTop, int leftBottom, int rightBottom, int color, int strokeW, int strokeC) {
        // Only the colours are checked for -1 here; all four radii and the stroke width always go
        // through dip2px.
        return getDrawable(MiniSingleUtils.dip2px(context, leftTop), MiniSingleUtils.dip2px(context, rightTop), MiniSingleUtils.dip2px(context, leftBottom),
                MiniSingleUtils.dip2px(context, rightBottom), color == -1 ? -1 : ContextCompat.getColor(context, color), MiniSingleUtils.dip2px(context, strokeW), strokeC == -1 ? -1 : ContextCompat.getColor(context, strokeC));
    }

    public static GradientDrawable getDrawable(int radius, int color, int strokeW, int strokeC) {
        // The int radius widens to float and selects the seven-argument overload, so radius and
        // stroke are raw pixels and the colours are used as given.
        return getDrawable(radius, radius, radius, radius, color, strokeW, strokeC);
    }

    public static GradientDrawable getDrawable(Context context, int radius, int color, int strokeW, int strokeC) {
        // Unlike the overload above, a radius or stroke width of -1 skips conversion and is passed
        // on as is.
        radius = radius == -1 ? radius : MiniSingleUtils.dip2px(context, radius);
        strokeW = strokeW == -1 ? strokeW : MiniSingleUtils.dip2px(context, strokeW);
        return getDrawable(radius, radius, radius, radius, color == -1 ? -1 : ContextCompat.getColor(context, color), strokeW, strokeC == -1 ? -1 : ContextCompat.getColor(context, strokeC));
    }

    public static StateListDrawable getRectangleBtnSelector(int radius, int strokeWidth, int defColor, int defStrokeColor, int pressColor, int pressStrokeColor, int disColor, int disStrokeColor) {
        GradientDrawable defaultDrawable = getDrawable(radius, defColor, strokeWidth, defStrokeColor);
        GradientDrawable pressDrawable = getDrawable(radius, pressColor, strokeWidth, pressStrokeColor);
        GradientDrawable disDrawable = getDrawable(radius, disColor, strokeWidth, disStrokeColor);
        // Arguments are reordered for getSelector: disabled first, pressed next, default last.
        return getSelector(disDrawable, pressDrawable, defaultDrawable);
    }


    public static StateListDrawable getRectangleBtnSelector(Context context, int radius, int strokeWidth, int defColor, int defStrokeColor, int pressColor, int pressStrokeColor, int disColor, int disStrokeColor) {
        radius = radius == -1 ? radius : MiniSingleUtils.dip2px(context, radius);
        strokeWidth = strokeWidth == -1 ? strokeWidth : MiniSingleUtils.dip2px(context, strokeWidth);
        defColor = defColor == -1 ? defColor : ContextCompat.getColor(context, defColor);
        defStrokeColor = defStrokeColor == -1 ? defStrokeColor : ContextCompat.getColor(context, defStrokeColor);
        pressColor = pressColor == -1 ? pressColor : ContextCompat.getColor(context, pressColor);
        pressStrokeColor = pressStrokeColor == -1 ? pressStrokeColor : ContextCompat.getColor(context, pressStrokeColor);
        disColor = disColor == -1 ? disColor : ContextCompat.getColor(context, disColor);
        disStrokeColor = disStrokeColor == -1 ? disStrokeColor : ContextCompat.getColor(context, disStrokeColor);
        return getRectangleBtnSelector(radius, strokeWidth, defColor, defStrokeColor, pressColor, pressStrokeColor, disColor, disStrokeColor);
    }

    private int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int disable) {
        // Colours line up by index with the states below, and the first matching state wins.
        // Pressed applies only while the view is enabled, any disabled view gets disable, and the
        // empty set gives normal.
        int[] colors = new int[]{pressed, disable, normal};
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{-android.R.attr.state_enabled};
        states[2] = new int[]{};
        return new ColorStateList(states, colors);
    }
}
