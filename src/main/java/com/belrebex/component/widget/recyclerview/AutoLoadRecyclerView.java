/*
 * A RecyclerView that calls a load-more listener when scrolled down to its last item. Two flags
 * gate it: mLoading, set here before the call and cleared by the caller with setLoading(false)
 * once the page arrives, and mHasMore, which the caller sets false when nothing is left; if either
 * is not kept current, loading stops or is skipped.
 */
package com.belrebex.component.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that asks for the next page when scrolled to its end, while it has more and is not
 * already loading.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    /**
     * Loads the next page.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    /**
     * Starts true so the first scroll to the end can load.
     */
    private boolean mHasMore = true;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count (dy > 0), so a list too short to scroll, or
                // scrolling back up, fires nothing.
                if (dy <= 0 || mLoading || !mHasMore || mLoadMoreListener == null) {
                    return;
                }
                LayoutManager manager = getLayoutManager();
                // With any other layout manager loading is never triggered.
                if (manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // True at the end, e.g. 20 items with item 19 visible gives 19 >= 19.
                    if (last >= manager.getItemCount() - 1) {
                        mLoading = true;
                        mLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }
}
