/*
 * Makes a ViewPager take the height of its tallest child. Each child is first measured with no
 * height limit, and the largest height found becomes the exact height passed to the normal
 * ViewPager measure.
 */
package com.belrebex.component.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager as tall as its tallest page.
 */
public class WrapHeightViewPage extends ViewPager {

    public WrapHeightViewPage(Context context) {
        super(context);
    }

    public WrapHeightViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each child report its natural height, while the width spec is
            // passed on unchanged.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The parent's height spec is not used here, and with no children the pager measures 0
        // high.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
