/*
 * Refreshes a SoftDownListView's adapter and loads row content only for the rows on screen,
 * keeping track of the list's scroll state. setListView installs an inner scroll listener that
 * wraps whatever listener the view already had, forwards every event to it, and records the latest
 * scroll state and first visible item. notifyDataSetChanged always refreshes at once, but during a
 * scroll with an unchanged item count it also sets a pending flag, and the listener refreshes
 * again when the state returns to idle. Each change of scroll state to idle runs onLoadForView
 * over the visible data rows, stopping early if scrolling starts again.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;
import com.huawei.hwmlogger.HCLog;

/**
 * 顺滑Adapter
 * 滑动过程中记录待更新标志，滑动停止后再刷新；停止时只加载可视的Item
 */
public abstract class FluentAdapter extends SingleUpdateAdapter {

    private static final String TAG = FluentAdapter.class.getSimpleName();
    /**
     * List whose scroll events drive this adapter; it is null until setListView, so each helper
     * checks it first.
     */
    protected SoftDownListView mListView;

    /**
     * Set when a change arrives mid-scroll; the scroll listener clears it and refreshes once the
     * state becomes idle.
     */
    private boolean needNotifyDataSetChanged = false;
    /**
     * Listener the view had before setListView replaced it; events are passed on so it keeps
     * receiving them.
     */
    private AbsListView.OnScrollListener childScrollListener;
    private int mFirstVisibleItem = 0;
    /**
     * Starts idle, so isScrollIdle is true before the first scroll event.
     */
    private int lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * 设置监听的ListView
     *
     * @param mListView listview
     */
    public void setListView(SoftDownListView mListView) {
        this.mListView = mListView;
        // Drops any pending refresh left over from a previously attached list.
        needNotifyDataSetChanged = false;
        addOnScrollListener();
    }

    private void addOnScrollListener() {
        if (mListView == null) {
            return;
        }
        childScrollListener = mListView.getOnScrollListener();
        mListView.setOnScrollListener(new OnFluentScrollListener());
    }

    public boolean isScrollIdle() {
        return AbsListView.OnScrollListener.SCROLL_STATE_IDLE == lastScrollState;
    }

    public boolean isScrollTouch() {
        return AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == lastScrollState;
    }

    public boolean isScrollFling() {
        return AbsListView.OnScrollListener.SCROLL_STATE_FLING == lastScrollState;
    }

    /**
     * 首个可见项为0且处于触摸滑动状态时视为状态异常
     */
    private boolean isStateException() {
        return mFirstVisibleItem == 0 && isScrollTouch();
    }

    /**
     * Called on every state change; only the idle state triggers loading of visible rows.
     */
    public void onScrollStateChange() {
        if (!isScrollIdle()) {
            return;
        }
        onLoadForEach();
    }

    /**
     * 枚举加载
     */
    private void onLoadForEach() {
        if (mListView == null) {
            return;
        }
        //向整个ListView获取首次可见位置
        int visibleItem = mListView.getFirstVisiblePosition();
        int headerViewsCount = mListView.getHeaderViewsCount();
        //获取聊天的总记录条数
        int count = getCount();
        //依次查询显示部分view
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }
            //获取该view真实的idx
            int idx = visibleItem + i;
            // Child i sits at list position first visible + i, and header rows are skipped with
            // data positions shifted by the header count: with one header and first visible 0,
            // child 0 is skipped and child 1 loads data position 0.
            if (idx < headerViewsCount) {
                continue;
            }
            //若idx出现异常，则直接退出forEach操作
            if (count <= idx - headerViewsCount) {
                // With 5 data items and one header, a child at list position 6 gives data position
                // 5, which is past the data, so the loop ends.
                break;
            }
            onLoadForView(view, idx - headerViewsCount);
            //每加载完一条消息后，判断是否有其他进行的事件，若有则不再load其他消息
            if (!isScrollIdle()) {
                return;
            }
        }
    }

    /**
     * 消息加载界面中的数据
     *
     * @param view view
     * @param position position
     */
    public void onLoadForView(View view, int position) {
        // Only logs here; subclasses override it to fill a visible row for a given data position.
        HCLog.d(TAG, " onLoadForView ");
    }

    /**
     * 立即更新
     */
    public void forceNotifyDataSetChanged() {
        // Skips the scroll checks and leaves the pending flag as it is.
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mListView != null && !isScrollIdle()) {
            ListAdapter adapter = mListView.getAdapter();
            if (adapter == null) {
                needNotifyDataSetChanged = false;
                super.notifyDataSetChanged();
                return;
            } else if (mListView.getCount() != adapter.getCount()) {
                //只有数据源数量未变更时，才支持滑动停止后的延迟更新
                needNotifyDataSetChanged = false;
            } else if (isStateException()) {
                // A touch scroll reported at first item 0 is treated as a stuck state: the state
                // is forced back to idle and no second refresh is kept.
                lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                needNotifyDataSetChanged = false;
            } else {
                // The refresh below still runs now; the flag only adds another one when scrolling
                // stops.
                needNotifyDataSetChanged = true;
            }
        } else {
            // Not scrolling, or no list attached: the single refresh below is enough.
            needNotifyDataSetChanged = false;
        }
        super.notifyDataSetChanged();
    }

    public void updateSingle(int index) {
        updateSingle(mListView, index);
    }

    public boolean isLocatedAtBottom() {
        if (mListView == null) {
            return false;
        }
        int headerViewsCount = mListView.getHeaderViewsCount();
        int footerViewsCount = mListView.getFooterViewsCount();
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        // Counts header and footer rows as slack: with 20 rows, 1 header, 1 footer and last
        // visible position 18, 20 <= 20 reports bottom.
        return mListView.getCount() <= lastVisiblePosition + headerViewsCount + footerViewsCount;
    }

    public boolean isLocatedAtTop() {
        if (mListView == null) {
            return false;
        }
        // Position 0 may be a header row, so a visible header counts as top.
        return mListView.getFirstVisiblePosition() == 0;
    }

    private int getChildCount() {
        return mListView == null ? 0 : mListView.getChildCount();
    }

    private View getChildAt(int index) {
        return mListView == null ? null : mListView.getChildAt(index);
    }

    public int getPositionForView(View view) {
        if (mListView == null) {
            return AdapterView.INVALID_POSITION;
        }
        return mListView.getPositionForView(view);
    }

    private class OnFluentScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // Stored before onScrollStateChange so the idle check and row loading see the new
            // state.
            lastScrollState = scrollState;
            onScrollStateChange();
            if (childScrollListener != null) {
                childScrollListener.onScrollStateChanged(absListView, scrollState);
            }
            // A second refresh happens only on the change to idle with a pending flag; the flag is
            // cleared first and the parent method is called directly, skipping this class's scroll
            // checks.
            if (!needNotifyDataSetChanged || !isScrollIdle()) {
                return;
            }
            needNotifyDataSetChanged = false;
            FluentAdapter.super.notifyDataSetChanged();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Kept for isStateException, which treats item 0 during a touch scroll as a stuck
            // state.
            mFirstVisibleItem = firstVisibleItem;
            if (childScrollListener != null) {
                childScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
