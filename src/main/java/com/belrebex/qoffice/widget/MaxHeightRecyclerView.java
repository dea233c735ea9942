/*
 * Caps the height a RecyclerView measures to mMaxHeight and leaves exact heights from the parent
 * alone.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that grows with its content up to a maximum height in pixels (none by default).
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero or less means no cap, because onMeasure only acts when this value is positive.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        if (mMaxHeight > 0 && heightMode != MeasureSpec.EXACTLY) {
            // Example with a cap of 600: a parent limit of 400 stays 400, a limit of 900 becomes
            // 600, and an unspecified height becomes at most 600.
            int limit = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(MeasureSpec.getSize(heightSpec), mMaxHeight) : mMaxHeight;
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
