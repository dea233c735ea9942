package com.belrebex.qoffice.biz.invoice;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the cards beside the centred one, so the neighbours show smaller at the edges.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
