/*
 * Supplies one anti-aliased paint for marks: red, stroke-only, width 6, with round caps and joins.
 * getPaint returns that same instance, so any change to it affects every later use.
 */
package com.belrebex.base.core.widget.markview;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * 标注画笔: 红色圆头线条
 */
public class MarkPen {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkPen() {
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public Paint getPaint() {
        return mPaint;
    }
}
