/*
 * Keeps the most recent samples given to addData in a bounded queue and redraws after each one.
 * Each sample is drawn as a vertical line centred on the middle, its length proportional to the
 * sample's magnitude. The newest sample is at the right edge, so the lines scroll leftwards.
 */
package com.belrebex.qoffice.biz.report.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Draws the latest audio samples as vertical bars scrolling in from the right.
 */
public class WaveView extends View {

    private static final int MAX_POINTS = 200;
    private final LinkedList<Short> data = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3A7BF6);
        paint.setStrokeWidth(2f);
    }

    public void addData(short sample) {
        data.add(sample);
        // Dropping the oldest sample keeps at most MAX_POINTS samples.
        if (data.size() > MAX_POINTS) {
            data.removeFirst();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        float step = getWidth() / (float) MAX_POINTS;
        // Starts left of the right edge by one step per sample, so a list that is not yet full
        // sits against the right edge. For example, width 400 with 50 samples gives a step of 2
        // and a first line at x 300.
        float x = getWidth() - data.size() * step;
        for (Short s : data) {
            float h = Math.abs(s) / 32768f * mid;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
            x += step;
        }
    }
}
