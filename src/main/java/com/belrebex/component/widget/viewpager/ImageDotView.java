/*
 * Draws one small round dot per page and colours at most one of them as selected. setImageCount
 * rebuilds the whole row and then selects the first dot. setSelection repaints every dot on each
 * call, so only the latest position stays highlighted.
 */
package com.belrebex.component.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots showing which page of a pager is shown.
 */
public class ImageDotView extends LinearLayout {

    private static final int SELECTED = Color.parseColor("#2D8CF0");
    private static final int NORMAL = Color.parseColor("#D0D0D0");

    public ImageDotView(Context context) {
        this(context, null);
    }

    public ImageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setImageCount(int count) {
        removeAllViews();
        // Dots are 6 dp square, truncated to whole pixels. At density 2.0 that gives 12 px dots
        // with 6 px margins on each side, so neighbouring dots sit 12 px apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(lp);
            addView(dot);
        }
        // A count of zero or less leaves an empty row, and this call then paints nothing.
        setSelection(0);
    }

    public void setSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // A position outside 0..count-1 leaves every dot in the normal colour.
            shape.setColor(i == position ? SELECTED : NORMAL);
            getChildAt(i).setBackground(shape);
        }
    }
}
