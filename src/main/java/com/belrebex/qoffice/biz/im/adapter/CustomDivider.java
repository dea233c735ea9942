/*
 * Frames every RecyclerView item with a gray border: getItemOffsets pushes each item in by
 * linewidth on all sides, and onDraw paints a gray rectangle that reaches linewidth past each
 * child's bounds, into that margin.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.hwm.R;

public class CustomDivider extends RecyclerView.ItemDecoration {
    private int linewidth = 1;
    private Paint mPaint = new Paint();

    public CustomDivider(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.c_gray2));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // onDraw runs before the children are drawn, so each child covers the middle of its
            // rectangle and only the margin shows. Neighbouring items each add their own offset,
            // so the gap between two items is 2 * linewidth.
            c.drawRect(child.getLeft() - linewidth, child.getTop() - linewidth, child.getRight() + linewidth, child
                    .getBottom() + linewidth, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = outRect.top = outRect.left = outRect.right = linewidth;
    }
}
