/*
 * Supplies ShapeHintView with round dots 6 density-independent pixels across, a grey one for the
 * current page and a lighter one for the others.
 */
package com.belrebex.component.widget.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * Page dots: small round dots, dark for the current page.
 */
public class CommonHintView extends ShapeHintView {

    public CommonHintView(Context context) {
        super(context);
    }

    public CommonHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Drawable dot(int color) {
        // Converts 6 dp to pixels; at density 2.0 each dot is 12 pixels wide and high.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setSize(size, size);
        // This sets the drawable's intrinsic size, which a wrap_content ImageView adopts.
        return shape;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return dot(Color.parseColor("#8A8A8A"));
    }

    @Override
    public Drawable makeNormalDrawable() {
        return dot(Color.parseColor("#DDDDDD"));
    }
}
