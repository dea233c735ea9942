/*
 * A LinearLayoutManager that scales vertical scroll distances by speedRatio and keeps an
 * IndexOutOfBoundsException during layout from escaping. speedRatio is 0.0 until setSpeedRatio is
 * called.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.huawei.hwmlogger.HCLog;

public class CustomLayoutManager extends LinearLayoutManager{
    private static final String TAG = CustomLayoutManager.class.getSimpleName();

    private double speedRatio;
    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales the request and truncates it toward zero. For example, dy 100 at ratio 0.5 asks
        // for 50; if all 50 are scrolled, the method reports the full 100 as consumed, but if an
        // edge stops it at 20, it reports 20. At ratio 0 it scrolls nothing yet returns dy.
        int scrolled = super.scrollVerticallyBy((int) ((double) dy * speedRatio), recycler, state);
        if (scrolled == (int) ((double) dy * speedRatio)) {
            scrolled = dy;
        }
        return scrolled;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When this throws, the exception is logged and that layout pass ends early rather
            // than crashing the RecyclerView.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            HCLog.e(TAG, "IndexOutOfBoundsException: " + e.toString());
        }
    }
}
