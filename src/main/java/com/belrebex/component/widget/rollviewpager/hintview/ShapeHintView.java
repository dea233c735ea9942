/*
 * Builds one ImageView per page in a horizontal row and shows the current page by swapping
 * drawables. initView must run before setCurrent has any effect: it recreates the dots from the
 * subclass's focus and normal drawables. setCurrent then moves the focus drawable from one dot to
 * another.
 */
package com.belrebex.component.widget.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrebex.component.widget.rollviewpager.HintView;

/**
 * Page dots drawn with a focus and a normal drawable, given by subclasses.
 */
public abstract class ShapeHintView extends LinearLayout implements HintView {

    /**
     * Space in pixels between neighbouring dots, split half to each side.
     */
    private int mDotMargin;
    private Drawable mFocus;
    private Drawable mNormal;
    /**
     * Starts empty, so a setCurrent call before initView finds no dots and returns.
     */
    private ImageView[] mDots = new ImageView[0];
    private int mCurrent;

    public ShapeHintView(Context context) {
        // Default spacing is 4 dp; at density 3.0 that is 12 pixels, 6 on each side of a dot.
        this(context, (int) (4 * context.getResources().getDisplayMetrics().density));
    }

    public ShapeHintView(Context context, int dotMargin) {
        super(context);
        mDotMargin = dotMargin;
        setOrientation(HORIZONTAL);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        // Only the horizontal gravity comes from the caller; the dots are always centred
        // vertically.
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        mFocus = makeFocusDrawable();
        mNormal = makeNormalDrawable();
        mDots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(mDotMargin / 2, 0, mDotMargin / 2, 0);
            dot.setLayoutParams(lp);
            dot.setImageDrawable(mNormal);
            mDots[i] = dot;
            addView(dot);
        }
        // Reset before setCurrent because the old index may lie past the end of a new, shorter
        // array.
        mCurrent = 0;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // Out-of-range pages are ignored, including every page when there are no dots.
        if (current < 0 || current >= mDots.length) {
            return;
        }
        mDots[mCurrent].setImageDrawable(mNormal);
        mDots[current].setImageDrawable(mFocus);
        mCurrent = current;
    }
}
