/*
 * Stacks a header above the content and hides the header by scrolling this layout itself, up to
 * the header's measured height. Each touch move first adjusts that scroll and is then still
 * dispatched to the children, so the page can scroll in the same gesture. Scrolling back down only
 * starts once the helper reports that the current page is at its top.
 */
package com.belrebex.component.widget.viewpagerheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header above a pager: dragging up first scrolls the header away, then the current page;
 * dragging down shows the header again once the page is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private float mLastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    /**
     * The scroll range is the first child's measured height, or 0 when there are no children.
     */
    private int maxScrollY() {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The last child gets the full height of this layout, so it fills the view once the header
        // has scrolled away. The layout's own height becomes that spec size rather than the sum of
        // its children.
        if (getChildCount() > 1) {
            View content = getChildAt(getChildCount() - 1);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up. For example, at scrollY 100 with a 300
                // px header, a 40 px upward move scrolls to 140. Upward results are capped at the
                // header height, and downward results are clamped at 0.
                float dy = mLastY - ev.getY();
                mLastY = ev.getY();
                int y = getScrollY();
                if (dy > 0 && y < maxScrollY()) {
                    scrollTo(0, (int) Math.min(maxScrollY(), y + dy));
                } else if (dy < 0 && y > 0 && mHelper.isTop()) {
                    scrollTo(0, (int) Math.max(0, y + dy));
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
