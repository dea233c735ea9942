/*
 * Draws a filled triangle spanning the whole view, pointing down or up according to an XML
 * attribute, in a colour taken from attributes or a gray default. The paint and path are built
 * once in the constructor, and the path is rebuilt on each draw from the current width and height.
 */
package com.belrebex.base.core.widget.tipsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.R;

public class TriangleView extends View {

    public static final int UP = 0;
    public static final int DOWN = 1;

    private int mRedirection;
    private int mColor;

    private Paint mPaint;
    private Path mPath;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        // Any value other than DOWN draws an upward triangle.
        mRedirection = a.getInt(R.styleable.TriangleView_trv_direction, UP);
        mColor = a.getColor(R.styleable.TriangleView_trv_color, getResources().getColor(R.color.c_gray5));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);

        mPath = new Path();

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // drop the triangle of the previous draw
        mPath.reset();
        // Base along the top edge, tip at bottom centre: a 20 by 10 view gives points (0,0),
        // (10,10), (20,0); integer division puts the tip of a 21 wide view at 10.
        if (mRedirection == DOWN) {
           mPath.moveTo(0, 0);
           mPath.lineTo(w / 2, h);
           mPath.lineTo(w, 0);
        } else {
            // Base along the bottom edge, tip at top centre.
            mPath.moveTo(0, h);
            mPath.lineTo(w / 2, 0);
            mPath.lineTo(w, h);
        }

        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
