/*
 * Caps the height the parent offers before the RecyclerView measures itself.
 */
package com.huawei.hwmcommonui.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that grows with its content up to a maximum height in pixels (0: no limit).
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Lays out again so a new cap takes effect at the next pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // An UNSPECIFIED size carries no bound, so the cap is used alone; otherwise the
            // smaller wins: a cap of 600 under an 800 px parent measures at most 600, under a 400
            // px parent at most 400.
            int limit = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED ? maxHeight
                    : Math.min(maxHeight, View.MeasureSpec.getSize(heightSpec));
            heightSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
