/*
 * Draws three dots in a row, one dark and the rest light, and moves the dark one each time
 * setDarkDotIndex is called. onSizeChanged fixes the centres and onDraw paints them; there is no
 * timer, so the caller sets the pace.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.minisinglesdk.utils.MiniSingleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 三点轮流变暗的加载View
 */
public class DotLoadingView extends View {

    private int darkDotIndex = 0;
    private int darkColor = Color.parseColor("#BDC6CF");
    private int lightColor = Color.parseColor("#E1E8EE");
    /**
     * Field initializers run after View's constructor returns, so getContext() is already set
     * here.
     */
    private int radius = MiniSingleUtils.dip2px(getContext(), 3);

    private List<PointF> mPointFS = new ArrayList<>();

    private Paint mPaint;

    public DotLoadingView(Context context) {
        this(context, null);
    }

    public DotLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDarkDotIndex() {
        darkDotIndex += 1;
        // Cycles 0, 1, 2, 0 and redraws.
        if (darkDotIndex == 3) {
            darkDotIndex = 0;
        }

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPointFS.clear();
        float centerY = h / 2f;
        // Outer centres sit one radius in from each edge so the dots are not clipped: for w = 100
        // and radius 9, x is 9, 50 and 91.
        mPointFS.add(new PointF(radius, centerY));
        mPointFS.add(new PointF(w / 2f, centerY));
        mPointFS.add(new PointF(w - radius, centerY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = 0;
        // The list is empty until the first size change, so nothing is drawn before then.
        for (PointF pointF : mPointFS) {
            if (index == darkDotIndex) {
                mPaint.setColor(darkColor);
            } else {
                mPaint.setColor(lightColor);
            }
            canvas.drawCircle(pointF.x, pointF.y, radius, mPaint);
            index++;
        }
    }
}
