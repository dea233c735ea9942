/*
 * Recolors a view's background drawable from a color resource and runs one-shot translation
 * animations. The View overload of setDrawableColor reads the background and forwards to the
 * Drawable overload; the methods keep no state.
 */
package com.belrebex.base.core.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

/**
 * UI界面工具类,包含与UI界面相关的一些方法.
 */
public class UIUtils {


    /**
     *  改变背景图片颜色
     */
    public static void setDrawableColor(View view, int resId, Context context) {
        setDrawableColor(view.getBackground(), resId, context);

    }

    /**
     * Only ShapeDrawable, GradientDrawable and ColorDrawable are recolored; any other type, or a
     * null background, is left unchanged without error.
     */
    public static void setDrawableColor(Drawable drawable, int resId, Context context) {

        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable)drawable).getPaint().setColor(context.getResources().getColor(resId));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setColor(context.getResources().getColor(resId));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable)drawable).setColor(context.getResources().getColor(resId));
        }
    }


    /**
     * 设置动画
     *
     * @param object   动画对象
     * @param start    位移开始
     * @param end      位移结束
     * @param type     位移方向 1为横向位移，其他为纵向位移
     * @param duration 动画时长
     */
    public static void showAnimatorXY(View object, int start, int end, int type, long duration) {
        // Any type other than 1, such as 0 or 2, animates translationY.
        String xy = type == 1 ? "translationX" : "translationY";
        ObjectAnimator oa = ObjectAnimator.ofFloat(object, xy, start, end);
        oa.setDuration(duration);
        // A repeat count of 0 plays the animation once; the view stays at end once it finishes.
        oa.setRepeatCount(0);
        oa.start();
    }

}
