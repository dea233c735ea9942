/*
 * Draws a black line under each visible RecyclerView child and adds no item spacing.
 */
package com.belrebex.qoffice.biz.navigation.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PositionSearchItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Zero offsets mean the line is drawn over item content rather than in reserved space.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The paint is made on the first draw and reused afterwards.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(Color.BLACK);
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The line sits at the child's bottom plus its bottom margin: bottom 120 with margin 8
            // draws at y=128, across the full parent width.
            float bottom = view.getBottom() + params.bottomMargin;
            c.drawLine(0, bottom, parent.getWidth(), bottom, mPaint);
        }
    }
}
