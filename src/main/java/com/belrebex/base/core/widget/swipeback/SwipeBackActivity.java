/*
 * Activity base that closes itself on a rightward swipe starting at the left screen edge.
 * dispatchTouchEvent sees every touch before the views do. A down inside the edge strip starts
 * tracking, and an up far enough to the right finishes the activity and consumes the event. All
 * other events pass through unchanged.
 */
package com.belrebex.base.core.widget.swipeback;

import android.view.MotionEvent;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;

/**
 * 支持从屏幕左边缘向右滑动关闭的 Activity
 */
public class SwipeBackActivity<P extends Presenter> extends AppBaseActivity<P> {

    private static final int EDGE_DP = 20;

    private boolean mTrackingEdge;
    private float mDownX;
    private float mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                // The edge strip is 20dp wide, measured in raw screen pixels; that is 60 px at
                // density 3.
                mTrackingEdge = mDownX <= EDGE_DP * density;
                break;
            case MotionEvent.ACTION_UP:
                if (mTrackingEdge) {
                    mTrackingEdge = false;
                    float dx = ev.getRawX() - mDownX;
                    float dy = Math.abs(ev.getRawY() - mDownY);
                    // Example: on a 1080 px wide screen, the finger must end more than 360 px
                    // right of the down point and travel further sideways than vertically.
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // 横向滑过屏幕三分之一且以横向为主时关闭
                    if (dx > width / 3f && dx > dy) {
                        finish();
                        // Returning without calling super keeps this up event from reaching the
                        // views.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTrackingEdge = false;
                break;
            default:
                break;
        }
        // Moves are never consumed, so the views under the finger still scroll during an edge
        // swipe.
        return super.dispatchTouchEvent(ev);
    }
}
