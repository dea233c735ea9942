/*
 * Handles touches on the GridView itself. ACTION_DOWN records the start point and clears
 * dragReported, ACTION_MOVE reports a vertical drag past the touch slop at most once per gesture,
 * and ACTION_UP treats a short touch as a tap and resolves its position. The disableScroll flag,
 * set from outside, decides which drag direction counts and whether moves reach the GridView at
 * all. The onMeasure flag is raised only around the measuring pass.
 */
package com.huawei.contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;

import com.huawei.hwmfoundation.callback.HwmCallback;

/**
 * The grid of picked contacts. A tap on an item reports its position to the item callback. While
 * scrolling is disabled (collapsed panel) an upward drag reports true ("to the top") to the scroll
 * callback; while enabled, a downward drag at the first row reports false.
 */
public class AddContactGridView extends GridView {
    private HwmCallback onItemClickCallBack;

    private HwmCallback viewScrollCallback;

    private boolean disableScroll;

    private boolean onMeasure;

    private final int touchSlop;

    private float downX;

    private float downY;

    /**
     * Set once a drag has been reported, so one gesture gives at most one report and its ACTION_UP
     * is never taken as a tap.
     */
    private boolean dragReported;

    public AddContactGridView(Context context) {
        this(context, null);
    }

    public AddContactGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickCallBack(HwmCallback onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setViewScrollCallback(HwmCallback viewScrollCallback) {
        this.viewScrollCallback = viewScrollCallback;
    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    /**
     * True while the grid measures itself, when item views are built only to be measured.
     */
    public boolean isOnMeasure() {
        return onMeasure;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        onMeasure = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared again before layout, so item views built during layout see false.
        onMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }

    private boolean isAtTop() {
        // The grid is at the top when the first item is shown and not scrolled above the top
        // padding; an empty grid counts as at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragReported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragReported && viewScrollCallback != null && Math.abs(dy) > touchSlop) {
                    // Example: with a slop of 24, a finger moving from y=300 to y=260 gives
                    // dy=-40, and while scrolling is disabled it sends one true report.
                    if (disableScroll && dy < 0) {
                        dragReported = true;
                        viewScrollCallback.onSuccess(true);
                    } else if (!disableScroll && dy > 0 && isAtTop()) {
                        dragReported = true;
                        viewScrollCallback.onSuccess(false);
                    }
                }
                // While scrolling is disabled, moves are consumed here and never reach GridView,
                // so the grid itself does not scroll.
                if (disableScroll) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap stays within the slop on both axes: down at (100,100) and up at (105,110)
                // with a slop of 24 counts as a tap.
                if (!dragReported && Math.abs(ev.getX() - downX) <= touchSlop
                    && Math.abs(ev.getY() - downY) <= touchSlop) {
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION && onItemClickCallBack != null) {
                        onItemClickCallBack.onSuccess(position);
                        // Returning here keeps the UP event from GridView, so its own click
                        // handling does not also run.
                        return true;
                    }
                }
                if (disableScroll) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
