/*
 * Draws a circular thumb at a horizontal position on the host's vertical midline. The shape is a
 * filled disc, then an outline of the same radius, then a gray ring one pixel wider. The host
 * calls setPositionX before each draw. A single Paint is reused, so style, color and stroke width
 * are set again before every circle.
 */
package com.belrebex.base.core.widget.task;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belrebex.base.R;

public class Indicator {

    /**
     * Radius in pixels; draw shrinks it by 3 for the disc and border and by 2 for the outer gray
     * ring.
     */
    private int mRadius;
    private int mStrokeWidth;

    private int mFillColor;
    private int mStrokeColor;

    private int mParentMiddleHeight; //宿主中轴位置

    private int mPositionX;

    private Paint mPaint;


    private Resources mResources;

    public Indicator(int radius, int positionX, int fillColor, int strokeColor, int parentMiddleHeight, int strokeWidth, Resources resources) {
        mRadius = radius;
        mPositionX = positionX;
        mStrokeWidth = strokeWidth;
        mFillColor = fillColor;
        mStrokeColor = strokeColor;
        mParentMiddleHeight = parentMiddleHeight;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        this.mResources = resources;

    }

    /**
     * Order matters: the fill goes first so both outlines stay visible on top of it, and each
     * circle sets its own paint state because earlier settings carry over.
     */
    void draw(Canvas canvas) {
        /**
         * 画指示器的底，实际上，是为了去掉指示器背后的刻度条
         */
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mFillColor);
        canvas.drawCircle(
                mPositionX,
                mParentMiddleHeight,
                mRadius - 3,
                mPaint);

        /**
         * 画出指示器的边框
         */
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mStrokeColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        canvas.drawCircle(
                mPositionX,
                mParentMiddleHeight,
                mRadius - 3,
                mPaint);



        // Last ring: gray, 2px stroke, radius one pixel larger than the border, so it sits just
        // outside the border.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mResources.getColor(R.color.c_gray3));
        mPaint.setStrokeWidth(2f);
        canvas.drawCircle(
                mPositionX,
                mParentMiddleHeight,
                mRadius - 2,
                mPaint);
    }

    public void setPositionX(int positionX) {
        mPositionX = positionX;
    }
}
