/*
 * Builds rounded-rectangle GradientDrawables, plus StateListDrawables and ColorStateLists that
 * change with view state, for button backgrounds and text. The Context overloads convert dp sizes
 * with CommonUtils.dp2px and color resource ids with ContextCompat.getColor, with -1 skipping the
 * color lookup. They then delegate to the overloads that take pixels and ARGB values.
 * getRectangleBtnSelector builds disabled, normal and pressed drawables this way and passes them
 * to getSelector.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

/**
 * 返回样式
 */
public class BackgroundDrawableUtils {

    /**
     * 组合内部控件背景
     */
    public static StateListDrawable getSelector(Drawable normalDrawable,
                                                Drawable pressedDrawable, Drawable disabledDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        // StateListDrawable uses the first entry whose states match, so order matters: not-enabled
        // is checked first, then selected, then pressed, and the empty set matches any state last.
        // The first parameter is drawn when the view is disabled, the second when it is selected
        // or pressed, and the third otherwise.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                normalDrawable);

        stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                pressedDrawable);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                pressedDrawable);

        stateListDrawable.addState(new int[]{}, disabledDrawable);

        return stateListDrawable;
    }


    public static GradientDrawable getDrawable(float normalCornerRadius,
                                               int solidColor) {

        // Eight values give an x and a y radius for each corner; all are equal here, so every
        // corner is rounded the same.
        float[] cornerRadius = new float[]{normalCornerRadius,
                normalCornerRadius, normalCornerRadius, normalCornerRadius,
                normalCornerRadius, normalCornerRadius, normalCornerRadius,
                normalCornerRadius};


        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(cornerRadius);
        gradientDrawable.setColor(solidColor);

        return gradientDrawable;
    }


    public static GradientDrawable getDrawable(float leftT, float rightT,
                                               float leftD, float rightD,
                                               int solidColor, int storkeWith, int storkeColor) {
        // 顺序：左上、右上、右下、左下
        float[] cornerRadius = new float[]{leftT, leftT, rightT, rightT,
                rightD, rightD, leftD, leftD};

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(cornerRadius);
        gradientDrawable.setColor(solidColor);
        gradientDrawable.setStroke(storkeWith, storkeColor);

        return gradientDrawable;
    }

    public static GradientDrawable getDrawable(Context context,int leftT,int rightT, int leftD, int rightD,
                                               int solidColor, int storkeWith, int storkeColor) {
        // A value of -1 skips the resource lookup and is passed on as a raw ARGB value, which is
        // opaque white; any other value is treated as a color resource id.
        int color = solidColor == -1 ? -1 : ContextCompat.getColor(context, solidColor);
        int strokeC = storkeColor == -1 ? -1 : ContextCompat.getColor(context, storkeColor);
        // The four corner radii and the stroke width are dp values here and are converted to
        // pixels without a -1 check.
        return getDrawable(CommonUtils.dp2px(context, leftT), CommonUtils.dp2px(context, rightT),CommonUtils.dp2px(context, leftD),CommonUtils.dp2px(context, rightD),
                color,CommonUtils.dp2px(context, storkeWith),strokeC);
    }


    public static GradientDrawable getDrawable(int normalCornerRadius,
                                               int solidColor, int storkeWith, int storkeColor) {

        // Applies one radius to all four corners.
        return getDrawable(normalCornerRadius,normalCornerRadius,normalCornerRadius,normalCornerRadius,
                solidColor,storkeWith,storkeColor);
    }

    public static GradientDrawable getDrawable(Context context,int normalCornerRadius,
                                               int solidColor, int storkeWith, int storkeColor) {

        // A radius of -1 is left as is rather than converted, and so is a stroke width of -1
        // below.
        if (normalCornerRadius != -1) {
            normalCornerRadius = CommonUtils.dp2px(context, normalCornerRadius);
        }

        if (storkeWith != -1) {
            storkeWith = CommonUtils.dp2px(context, storkeWith);
        }
        int color = solidColor == -1 ? -1 : ContextCompat.getColor(context, solidColor);
        int strokeC = storkeColor == -1 ? -1 : ContextCompat.getColor(context, storkeColor);
        return getDrawable(normalCornerRadius, color, storkeWith, strokeC);
    }


    public static StateListDrawable getRectangleBtnSelector(int normalCornerRadius ,int normalStrokeWidth, int disableSolidColor, int disableStrokeColor, int normalSolidColor, int normalStrokeColor, int pressedSolidColor, int pressedStrokeColor) {
        //2.disable
        GradientDrawable disableDrawable = getDrawable(normalCornerRadius , disableSolidColor, normalStrokeWidth, disableStrokeColor);
        //1.good
        GradientDrawable normalDrawable = getDrawable(normalCornerRadius, normalSolidColor, normalStrokeWidth, normalStrokeColor);
        //3.press
        GradientDrawable pressedDrawable = getDrawable(normalCornerRadius, pressedSolidColor, normalStrokeWidth, pressedStrokeColor);


        // The arguments fill getSelector's slots: the disabled drawable for the not-enabled state,
        // the pressed drawable for selected or pressed, and the normal drawable as the default.
        StateListDrawable stateListDrawable = getSelector(disableDrawable,
                pressedDrawable,
                normalDrawable);
        return stateListDrawable;

    }

    /**
     * Converts each dp size and color resource id that is not -1, then builds the selector from
     * pixel and ARGB values.
     */
    public static StateListDrawable getRectangleBtnSelector(Context context,int normalCornerRadius ,int normalStrokeWidth, int disableSolidColor, int disableStrokeColor, int normalSolidColor, int normalStrokeColor, int pressedSolidColor, int pressedStrokeColor) {

        if (normalCornerRadius != -1) {
            normalCornerRadius = CommonUtils.dp2px(context, normalCornerRadius);
        }

        if (normalStrokeWidth != -1) {
            normalStrokeWidth = CommonUtils.dp2px(context, normalStrokeWidth);
        }

        if(disableSolidColor!=-1) {
            disableSolidColor = ContextCompat.getColor(context, disableSolidColor);
        }
        if (disableStrokeColor!=-1) {
            disableStrokeColor = ContextCompat.getColor(context, disableStrokeColor);
        }
        if (normalSolidColor!=-1) {
            normalSolidColor = ContextCompat.getColor(context, normalSolidColor);
        }

        if (normalStrokeColor!=-1) {
            normalStrokeColor = ContextCompat.getColor(context, normalStrokeColor);
        }

        if(pressedSolidColor!=-1){
            pressedSolidColor = ContextCompat.getColor(context, pressedSolidColor);
        }

        if(pressedStrokeColor!=-1){
            pressedStrokeColor = ContextCompat.getColor(context, pressedStrokeColor);
        }


        return getRectangleBtnSelector(normalCornerRadius, normalStrokeWidth, disableSolidColor, disableStrokeColor,
                normalSolidColor, normalStrokeColor, pressedSolidColor, pressedStrokeColor);

    }


    private int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int disabled) {
        // Colors align with states by index and the first matching state wins: pressed and enabled
        // gives pressed, any not-enabled state gives disabled, and the empty set gives normal for
        // the rest. A view that is pressed but disabled therefore shows the disabled color.
        int[] colors = new int[] {pressed, disabled, normal};
        int[][] states = new int[3][];
        states[0] = new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[] {-android.R.attr.state_enabled};
        states[2] = new int[] {};
        return new ColorStateList(states, colors);
    }
}
