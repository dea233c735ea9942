/*
 * Scales each ViewPager page by its distance from the centre. The centred page is drawn at
 * MAX_SCALE, pages one slot away or farther are drawn at MIN_SCALE, and pages in between are
 * scaled linearly.
 */
package com.belrebex.qoffice.biz.contacts.manager.contactadmin;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.2f;
    public static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1.f) { // [-Infinity,-1)
            position = -1.f;
        } else if (position > 1.0f) { // (1,+Infinity]
            position = 1.f;
        }
        // Example: position 0 gives tempScale 1 and scale 1.2; position ±0.5 gives 0.5 and scale
        // 0.9; a clamped ±1 gives 0 and scale 0.6.
        float tempScale = position < 0 ? 1.f + position : 1.f - position;

        float slope = (MAX_SCALE - MIN_SCALE) / 1.f;

        //一般公式 (y = kx + b) MIN_SCALE min值, MAX_SCALE max值, 1f容差, 1 = x的值, tempScale目标缩放的位置
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        // Below KitKat, the parent is also asked for a new layout pass after the scale is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
    }

}
