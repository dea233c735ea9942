/*
 * Replaces a run of text with a badge: getSize reserves the text width plus padding, and draw
 * fills a rounded rectangle the height of the line and draws the text on it.
 */
package com.belrebex.component.widget.textview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws a piece of text as a badge: on a rounded background of one colour, in another.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Horizontal padding in pixels on each side of the text.
     */
    private static final float PADDING = 8f;
    private final int mBackgroundColor;
    private final int mTextColor;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text 50 pixels wide takes 66; the font metrics are left alone, so the line height does
        // not change.
        return Math.round(paint.measureText(text, start, end) + PADDING * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + PADDING * 2;
        RectF rect = new RectF(x, top, x + width, bottom);
        paint.setColor(mBackgroundColor);
        // The corner radius is a quarter of the line height: a 40-pixel line gives 10.
        canvas.drawRoundRect(rect, (bottom - top) / 4f, (bottom - top) / 4f, paint);
        paint.setColor(mTextColor);
        // The text keeps the line's baseline and starts after the left padding.
        canvas.drawText(text, start, end, x + PADDING, y, paint);
    }
}
