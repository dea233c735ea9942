/*
 * Forwards each scroll change of a HorizontalScrollView to an optional listener, which gets no
 * offsets and must read the scroll position itself.
 */
package com.belrebex.component.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that tells a listener when it scrolls.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * Called whenever the view scrolls.
     */
    public interface OnScrollListener {
        void onScroll();
    }

    /**
     * Holds at most one listener; a new one replaces the old, and null turns notification off.
     */
    private OnScrollListener mOnScrollListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change first, so the listener sees the updated scroll
        // position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll();
        }
    }
}
