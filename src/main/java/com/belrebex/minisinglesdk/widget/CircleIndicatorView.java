/*
 * Draws a centered horizontal row of equal dots, one per ViewPager page, and paints the current
 * page's dot in the select color. setUpWithViewPager reads the page count and current item, then
 * registers a listener that updates mSelectPosition and redraws on each page selection. onMeasure
 * and onDraw both work out the row width from mCount, mRadius and mSpace, so those three fields
 * set both the size and the dot positions.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的圆点页码指示
 */
public class CircleIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default sizes are converted from dp with the system density when the view is created, while
     * setRadius and setSpace take raw pixels.
     */
    private int mRadius = DisplayUtils.dpToPx(3);
    private int mSpace = DisplayUtils.dpToPx(5);
    private int mSelectColor = 0xFF999999;
    private int mDotNormalColor = 0xFFFFFFFF;
    /**
     * Number of dots. It stays 0 until setUpWithViewPager runs, so nothing is drawn before then.
     */
    private int mCount;
    private int mSelectPosition;

    public CircleIndicatorView(Context context) {
        super(context);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        // The radius changes the measured size, so a new layout pass is needed and not just a
        // redraw.
        requestLayout();
    }

    public void setSpace(int space) {
        mSpace = space;
        requestLayout();
    }

    public void setSelectColor(int color) {
        mSelectColor = color;
        invalidate();
    }

    public void setDotNormalColor(int color) {
        mDotNormalColor = color;
        invalidate();
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // The count is read only once here. A ViewPager without an adapter gives zero dots.
        mCount = adapter == null ? 0 : adapter.getCount();
        mSelectPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelectPosition = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width is count diameters plus count-1 gaps, e.g. 3 dots, radius 3 and space 5
        // give 18 + 10 = 28. The guard keeps zero dots at width 0 instead of -space. Padding is
        // added on top, and resolveSize lets the parent's spec limit the result.
        int width = mCount <= 0 ? 0 : mCount * mRadius * 2 + (mCount - 1) * mSpace;
        int height = mRadius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = mCount <= 0 ? 0 : mCount * mRadius * 2 + (mCount - 1) * mSpace;
        // Centers the row in the full view width, e.g. width 40 and total 28 put the first center
        // at 6 + 3 = 9. Each later center is 2r + space = 11 further on, giving 9, 20, 31.
        float startX = (getWidth() - total) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelectPosition ? mSelectColor : mDotNormalColor);
            canvas.drawCircle(startX + i * (mRadius * 2 + mSpace), cy, mRadius, mPaint);
        }
    }
}
