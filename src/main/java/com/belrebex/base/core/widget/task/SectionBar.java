/*
 * Draws a horizontal bar cut into mSectionCount equal rectangles with gaps between them, centered
 * on the host's midline. The bar is filled only up to a percentage of the usable width. setPercent
 * turns the percentage into an end x. draw walks the sections from left to right and stops at that
 * x, adding each gap it passes. getRealPercentWidth returns the end x reached in the last draw,
 * which the host uses to place its indicator.
 */
package com.belrebex.base.core.widget.task;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SectionBar {

    private int mStartX;
    private int mWidth;
    private int mWidthInPercent;
    private int mSectionCount;
    private int mSectionWidth;
    private int mSectionSpacingWidth;
    private int mHeight;
    private float mPercent;
    private int mPercentWidth;

    private float factor;

    private int mParentMiddleHeight; //宿主中轴位置

    private final Paint mPaint;


    /**
     * Starts each draw at mPercentWidth and grows by one spacing per gap passed, because
     * mPercentWidth counts section widths only.
     */
    private int mRealPercentWidth;//实际的区段要绘制到的宽度，因为动态的

    public SectionBar(int color, int width, int sectionSpacingWidth, int height, int sectionCount, int parentMiddleHeight, float percent) {
        this(color, width, sectionSpacingWidth, height, sectionCount, parentMiddleHeight, percent, 0);
    }


    public SectionBar(int color, int width, int sectionSpacingWidth, int height, int sectionCount, int parentMiddleHeight, float percent, int startX) {
        // The bar is inset by startX on both sides, so the usable width loses 2 * startX.
        mWidth = width - startX * 2;
        mStartX = startX;
        mSectionSpacingWidth = sectionSpacingWidth;
        mHeight = height;
        mSectionCount = sectionCount;
        mParentMiddleHeight = parentMiddleHeight;

        /**
         * 区段之间的间隔是存在宽度的，所以在计算每个小的段落的时候，要减掉这部分的宽度
         */
        mWidthInPercent = mWidth - (mSectionCount - 1) * mSectionSpacingWidth;

        // Example: width 500, startX 0, 5 sections, spacing 2 gives mWidthInPercent 492, f 98.4,
        // mSectionWidth 98 and factor 0.4.
        float f = ((float) mWidthInPercent) / mSectionCount;
        mSectionWidth = (int) f;
        factor = f - mSectionWidth;
        setPercent(percent);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    void draw(Canvas canvas) {
        int halfHeight = (int) (0.5 * mHeight);  //实际的高度的一半
        int top = mParentMiddleHeight - halfHeight;
        int bottom = mParentMiddleHeight + halfHeight;
        int left = mStartX;
        int right;
        mRealPercentWidth = mPercentWidth;

        /**
         * 按区段数拆分成多个区块，然后分别绘制完成
         */
        for (int i = 0; i < mSectionCount; i++) {
            right = left + mSectionWidth;
            //判断right是否超过了百分比对应的宽度，如果超过，只绘制到该宽度为止
            if(right >= mRealPercentWidth) {
                canvas.drawRect(left, top, mRealPercentWidth, bottom, mPaint);
                break;
            }

            canvas.drawRect(left, top, right, bottom, mPaint);
            if(i != mSectionCount - 1) {
                // The fraction lost by truncation is added step by step so the sections spread
                // over nearly the full width.
                left = right + mSectionSpacingWidth + (int) (factor * (i + 1)) - (int) (factor * i);
                // Gaps follow every section except the last, so the end moves only then.
                mRealPercentWidth += mSectionSpacingWidth;
            }
        }
    }

    /**
     * 计算出在百分比变化之后的实际的绘制宽度
     */
    public void setPercent(float percent) {
        mPercent = percent;
        // Percent is expected in 0..1 and is not clamped here; the end is measured from startX.
        mPercentWidth = mStartX + (int) (mWidthInPercent * mPercent);
    }

    /**
     * Only draw updates this value, so it is 0 until the first draw.
     */
    public int getRealPercentWidth() {
        return mRealPercentWidth;
    }
}
