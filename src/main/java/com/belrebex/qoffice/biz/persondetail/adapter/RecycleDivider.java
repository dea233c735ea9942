/*
 * Draws a 1dp gray line above each visible item of a RecyclerView. getItemOffsets reserves that
 * 1dp gap at the top of every item, the first included, and onDraw paints the line into the gap.
 */
package com.belrebex.qoffice.biz.persondetail.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.R;

public class RecycleDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private Activity activity;

    public RecycleDivider (Activity activity) {
        this.activity = activity;
        this.mPaint = new Paint();
        mPaint.setStrokeWidth(CommonUtils.dp2px(activity,1));
        mPaint.setColor(activity.getResources().getColor(R.color.c_gray2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap has the same width as the stroke, so the drawn line fills it exactly.
        outRect.top = CommonUtils.dp2px(activity,1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Only children currently attached are drawn; other items get their line once they are
        // laid out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line is centred in the 1dp offset reserved above the child's top margin,
            // so the whole stroke sits inside that offset.
            float top = child.getTop() - params.topMargin - mPaint.getStrokeWidth() / 2;
            // With 1dp = 3px, a child top of 30 and no margin gives top 28.5, so the stroke covers
            // 27 to 30, the whole reserved gap, across the full width.
            c.drawLine(0, top, parent.getWidth(), top, mPaint);
        }
    }
}
