/*
 * Makes smoothScrollToPosition run quickly by giving its LinearSmoothScroller a low time per
 * pixel; all other layout behaviour is that of LinearLayoutManager.
 */
package com.belrebex.component.widget.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A list whose smooth scrolls to a position run fast.
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Time in milliseconds to scroll one inch of screen; smaller is faster.
     */
    private static final float MILLISECONDS_PER_INCH = 10f;

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: on a 480 dpi screen 10 / 480 ≈ 0.021, so
                // 1000 pixels take about 21 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
