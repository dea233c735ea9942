/*
 * Makes a ListView call a load-more listener once when scrolled to its last row. The view
 * registers itself as its own scroll listener and raises a loading flag before calling, so later
 * scroll events do nothing until the caller clears it with setLoading(false).
 */
package com.belrebex.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for the next page when scrolled to its last row, unless already loading.
 */
public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Loads the next page.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener mLoadMoreListener;
    private boolean mLoading;

    public AutoLoadListView(Context context) {
        this(context, null);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is used so the view hears its own scrolling; calling setOnScrollListener later
        // would replace it and stop auto-loading.
        super.setOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the visible rows reach the end, e.g. rows 15 to 19 shown of 20 gives 15 + 5
        // >= 20; an empty list never fires.
        if (!mLoading && mLoadMoreListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mLoading = true;
            mLoadMoreListener.onLoadMore();
        }
    }
}
