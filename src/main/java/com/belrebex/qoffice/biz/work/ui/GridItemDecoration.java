/*
 * getItemOffsets reserves a gap on the top, right and bottom of each cell, never the left, and
 * onDraw recomputes the same offsets per child to paint those gaps, so both agree on which side
 * gets a gap. Rows and columns are derived from the adapter position and the span count alone.
 * Configuration goes through Builder, and nothing changes after build.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws grid lines between the cells of a GridLayoutManager: vertical lines of horizontalSpan
 * pixels between columns and horizontal lines of verticalSpan pixels between rows, optionally
 * above the first and below the last row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowFirstLine;
    private final boolean mShowLastLine;

    private GridItemDecoration(Builder builder) {
        // An unset builder color is 0, which is fully transparent, so gaps are reserved but
        // nothing shows in them.
        mPaint.setColor(builder.mColor);
        mHorizontalSpan = builder.mHorizontalSpan;
        mVerticalSpan = builder.mVerticalSpan;
        mShowFirstLine = builder.mShowFirstLine;
        mShowLastLine = builder.mShowLastLine;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, so each item is its own row and gets no
        // right gap.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean firstRow = position < spanCount;
        // Start index of the last row: with 10 items and 4 spans it is 10 - (9 % 4) - 1 = 8, so
        // items 8 and 9 form it; with 8 items it is 8 - 3 - 1 = 4.
        boolean lastRow = position >= count - ((count - 1) % spanCount) - 1;
        // With 4 spans, positions 3, 7 and 11 end their rows and get no right gap.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // Top gap only on the first row and only when enabled; bottom gap on every row but the
        // last, which gets one only when mShowLastLine is set.
        outRect.set(0, firstRow && mShowFirstLine ? mVerticalSpan : 0,
                lastColumn ? 0 : mHorizontalSpan,
                !lastRow || mShowLastLine ? mVerticalSpan : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.top > 0) {
                // Top and bottom strips run on through the right gap, so the corners where lines
                // cross are filled too.
                c.drawRect(left, top - offsets.top, right + offsets.right, top, mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, bottom, right + offsets.right, bottom + offsets.bottom, mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(right, top, right + offsets.right, bottom, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        private boolean mShowFirstLine;
        private boolean mShowLastLine;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setColorResource(int colorRes) {
            mColor = mContext.getResources().getColor(colorRes);
            return this;
        }

        public Builder setHorizontalSpan(int span) {
            mHorizontalSpan = span;
            return this;
        }

        public Builder setVerticalSpan(int span) {
            mVerticalSpan = span;
            return this;
        }

        public Builder setShowFirstLine(boolean show) {
            mShowFirstLine = show;
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            mShowLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
