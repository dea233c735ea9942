/*
 * Draws a vertical dashed line, 1dp wide, down the horizontal centre of the view. The colour comes
 * from the vdv_color attribute, with c_gray2 as the default.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.belrebex.base.R;

public class VerticalDashView extends View {


    private Rect mRect;
    private Paint mDashPaint;

    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawing uses a software layer so that the dash path effect is applied by the software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics dm = getResources().getDisplayMetrics() ;
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        float dash = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.VerticalDashView);
        int color = typedArray.getColor(R.styleable.VerticalDashView_vdv_color,getResources().getColor(R.color.c_gray2));
        typedArray.recycle();
        mDashPaint = new Paint();
        mDashPaint.setColor(color);
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeWidth(width);
        mDashPaint.setAntiAlias(true);
        // DashPathEffect takes on-length first, so the first value (space) is drawn and the second
        // (dash) is the gap; with both at 3dp this gives 3dp dashes and 3dp gaps.
        PathEffect dashPathEffect = new DashPathEffect(new float[]{space,dash},0);
        mDashPaint.setPathEffect(dashPathEffect);
        mRect = new Rect();
    }

    /**
     * The bounds are relative to the parent, but onDraw uses only their differences, so the stored
     * offsets cancel out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mRect.left = l;
        mRect.top = t;
        mRect.right = r;
        mRect.bottom = b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // x is half the width and y is the full height, so the line runs from the top to the
        // bottom at the centre.
        float x = (mRect.right - mRect.left) / 2F;
        float y = mRect.bottom - mRect.top + 0F;
        canvas.drawLine(x,0F,x,y,mDashPaint);
    }
}
