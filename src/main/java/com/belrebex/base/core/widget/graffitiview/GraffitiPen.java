/*
 * Holds a stroke paint with round joins and caps together with its chosen color, so restoreColor
 * can put that color back after callers change the paint obtained from getPaint.
 */
package com.belrebex.base.core.widget.graffitiview;

import android.graphics.Color;
import android.graphics.Paint;

public class GraffitiPen {

    public static final int COLOR_RED = Color.parseColor("#fb4455");

    /**
     * Starting stroke width in pixels, before any scaling.
     */
    private static final int DEFAULT_SIZE = 10;

    private int mColor;

    private Paint mPaint;


    public GraffitiPen(int pColor) {
        mColor = pColor;

        mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DEFAULT_SIZE);
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int pColor) {
        mColor = pColor;
        mPaint.setColor(mColor);
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void restoreColor() {
        mPaint.setColor(mColor);
    }

    public void setScale(float pScale) {
        float curSize = mPaint.getStrokeWidth();
        // Divides the current width, so calls compound: a width of 10 with scale 2 gives 5, then
        // 2.5.
        mPaint.setStrokeWidth(curSize / pScale);
    }
}
