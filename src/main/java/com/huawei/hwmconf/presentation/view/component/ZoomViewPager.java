/*
 * For each move, onInterceptTouchEvent asks the ZoomAdapter for the current page's SwitchPager.
 * When that page is zoomed, the pager may take the swipe only if the page already shows the edge
 * in the swipe direction. Touch handling of the base ViewPager is wrapped so that an
 * IllegalArgumentException it throws ends as an unhandled event.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.hwmconf.presentation.adapter.ZoomAdapter;

/**
 * ViewPager whose pages can be zoomed: while the current page is zoomed, a swipe turns the page
 * only once the page has reached its edge in the swipe direction; multi-touch stays with the page.
 */
public class ZoomViewPager extends ViewPager {
    /**
     * X of the last DOWN, or of the last MOVE seen while the page was zoomed.
     */
    private float lastX;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            SwitchPager pager = currentSwitchPager();
            if (pager != null && !pager.notZoom()) {
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                // A finger moving right (dx > 0) reveals the previous page, which is allowed once
                // the zoomed page shows its left edge; moving left needs the right edge.
                boolean toPrevious = dx > 0 && pager.leftEdge();
                boolean toNext = dx < 0 && pager.rightEdge();
                if (!toPrevious && !toNext) {
                    return false;
                }
            }
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Returns null when the adapter is not a ZoomAdapter, and the zoom check is then skipped.
     */
    private SwitchPager currentSwitchPager() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof ZoomAdapter) {
            return ((ZoomAdapter) adapter).currentPager(getCurrentItem());
        }
        return null;
    }
}
