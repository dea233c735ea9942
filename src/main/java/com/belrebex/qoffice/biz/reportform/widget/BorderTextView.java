/*
 * A TextView that paints a one-pixel gray line along its bottom and right edges on top of its
 * normal text drawing.
 */
package com.belrebex.qoffice.biz.reportform.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrebex.hwm.R;

public class BorderTextView extends AppCompatTextView {

    private Paint mBorderPaint;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(getResources().getColor(R.color.c_gray2));
        // The stroke width is one pixel, not one dp.
        mBorderPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lines sit at height - 1 and width - 1 because a coordinate equal to the height or
        // width falls just outside the view's drawn area.
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, mBorderPaint);
        canvas.drawLine(getWidth() - 1, getHeight(), getWidth() - 1, 0, mBorderPaint);
    }
}
