/*
 * Three-dot loading indicator that paints one dot dark and the other two light. Callers advance
 * the dark dot with setDarkDotIndex, which steps through 0, 1 and 2, wraps back to 0 and requests
 * a redraw. Nothing in this class schedules those calls.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DotLoadingView extends View {
    private int darkDotIndex = 0;
    private int darkColor = Color.parseColor("#BDC6CF");
    private int lightColor = Color.parseColor("#E1E8EE");
    /**
     * Dot radius: 3 dp converted to pixels by CommonUtils.
     */
    private int radius = CommonUtils.dip2px(3f);

    private List<PointF> mPointFS = new ArrayList<>();

    private Paint mPaint;

    public DotLoadingView(Context context) {
        this(context,null);
    }

    public DotLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DotLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDarkDotIndex() {
        darkDotIndex ++;
        if(darkDotIndex == 3){
            darkDotIndex = 0;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dots sit on the vertical middle, at the left edge, the center and the right edge,
        // inset by the radius so they fit inside the view. For w=120 and h=20 with radius 9 the
        // centers are (9,10), (60,10) and (111,10). Before the first size change the list is
        // empty, so onDraw paints nothing.
        mPointFS.clear();
        mPointFS.add(new PointF(radius,h / 2.0f));
        mPointFS.add(new PointF(w / 2.0f,h / 2.0f));
        mPointFS.add(new PointF(w - radius,h / 2.0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = 0;
        for (PointF pointF : mPointFS){
            if (index == darkDotIndex){
                mPaint.setColor(darkColor);
            }else {
                mPaint.setColor(lightColor);
            }
            canvas.drawCircle(pointF.x,pointF.y,radius,mPaint);
            index++;
        }
    }
}
