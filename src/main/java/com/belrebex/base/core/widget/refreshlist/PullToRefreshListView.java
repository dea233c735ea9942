/*
 * Pull-to-refresh container whose child is a ListView built from the same attributes. It lets a
 * pull start only when the list is at its very top. It forwards list scroll events to the listener
 * given through setOnScrollListener, and it can jump back to the first row when a refresh
 * completes.
 */
package com.belrebex.base.core.widget.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新的 ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private boolean mNeedAutoSetSelection;
    private AbsListView.OnScrollListener mOnScrollListener;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attributes given to the container are also applied to the inner list.
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // the caller's scroll listener hears the list's scrolls once it is set, not at the setting
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, first, visible, total);
                }
            }
        });
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        // An empty list has nothing to scroll, so a pull is allowed at once.
        if (listView.getCount() == 0) {
            return true;
        }
        if (listView.getFirstVisiblePosition() != 0) {
            return false;
        }
        // The first laid-out child must not sit above the list's top padding; if no child is laid
        // out yet, the list counts as being at the top.
        View first = listView.getChildAt(0);
        return first == null || first.getTop() >= listView.getPaddingTop();
    }

    /**
     * 刷新完成后是否自动回到第一项
     */
    public void setNeedAutoSetSelection(boolean need) {
        mNeedAutoSetSelection = need;
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        if (mNeedAutoSetSelection) {
            // Runs after the base class has hidden the header again.
            getRefreshableView().setSelection(0);
        }
    }

    /**
     * Ends the refresh as onRefreshComplete() does; the flags the list callers pass (more data,
     * success) change nothing here.
     */
    public void onRefreshComplete(boolean hasMore, boolean success) {
        onRefreshComplete();
    }

    /**
     * Replaces any earlier listener and leaves the list's own forwarding listener in place.
     * Setting a scroll listener directly on getRefreshableView() would replace that forwarder
     * instead.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }
}
