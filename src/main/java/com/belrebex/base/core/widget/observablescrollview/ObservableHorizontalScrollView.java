/*
 * Horizontal scroll view that reports each new horizontal scroll position to one listener, except
 * moves made through scrollToX. Two linked views can each call the other's scrollToX from their
 * listener without the call echoing back, because mSyncing is raised only around that scrollTo.
 */
package com.belrebex.base.core.widget.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听横向滚动位置的 ScrollView, 用于两个列表联动
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(int x);
    }

    private ScrollChangedListener mListener;
    private boolean mSyncing;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        mListener = listener;
    }

    /**
     * 滚动到指定位置, 不再通知监听者, 避免联动的两个视图互相触发
     */
    public void scrollToX(int x) {
        // The flag must be up before scrollTo because onScrollChanged fires inside that call. It
        // is lowered right after, so later user scrolls notify again.
        mSyncing = true;
        scrollTo(x, getScrollY());
        mSyncing = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null && !mSyncing) {
            mListener.onScrollChanged(l);
        }
    }
}
