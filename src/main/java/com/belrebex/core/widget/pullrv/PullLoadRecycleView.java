/*
 * Adds automatic load-more to a PullRecycleView. The constructor registers a scroll listener that
 * acts on each downward scroll when the layout manager is a LinearLayoutManager. If the last
 * visible item is the final adapter position, a listener is set, no load is running and hasMore is
 * true, it sets isLoading and calls onLoadMore. Callers must call setLoading(false) when the load
 * ends, or no further load is ever triggered. setHasMore(false) stops triggers until it is set
 * back to true.
 */
package com.belrebex.core.widget.pullrv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;

public class PullLoadRecycleView extends PullRecycleView {

    private AutoLoadRecyclerView.LoadMoreListener loadMoreListener;
    private boolean isLoading = false;
    private boolean hasMore = true;

    public PullLoadRecycleView(Context context) {
        this(context, null);
    }

    public PullLoadRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLoadRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(autoLoadScroller);
    }

    /**
     * Field initializers run after super() returns and before the constructor body, so this is
     * already non-null when the constructor adds it as a scroll listener.
     */
    private AutoLoadScroller autoLoadScroller = new AutoLoadScroller();

    private class AutoLoadScroller extends OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                int lastVisiblePos = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = getAdapter().getItemCount();
                Log.e("aaaaa", "itemCount " + itemCount + " lastVisiblePos " + lastVisiblePos + " isLoading " + isLoading);
                if (loadMoreListener != null && !isLoading) {
                    // Same as lastVisiblePos >= itemCount - 1. With 20 items, this is true only
                    // once position 19 is visible.
                    boolean isScrollToBottom = lastVisiblePos > (itemCount - 2);
                    // dy > 0 limits loading to downward scrolls, so layout passes or upward
                    // scrolls at the bottom do not fire it.
                    if (isScrollToBottom && dy > 0 && hasMore) {
                        // The flag is set before the callback, so scroll events raised during
                        // onLoadMore cannot start a second load.
                        isLoading = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        }
    }

    public void setLoadMoreListener(AutoLoadRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Turns off auto loading for good; nothing here adds the listener back.
     */
    public void removeAutoScroller() {
        removeOnScrollListener(autoLoadScroller);
    }
}
