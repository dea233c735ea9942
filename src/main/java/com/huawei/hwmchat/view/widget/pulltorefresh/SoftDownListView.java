/*
 * Chat list that registers itself as ListView's scroll listener and fans each scroll event out to
 * two optional listeners, the standard OnScrollListener and OnXScrollListener. It also reports
 * size changes through OnSizeChangeListener. Since setOnScrollListener only stores its argument,
 * outside code can set and read back the standard listener without unhooking this view.
 */
package com.huawei.hwmchat.view.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 聊天消息列表：尺寸变化（如软键盘弹起）和滚动通知，并保留外部设置的滚动监听以便取回
 */
public class SoftDownListView extends ListView implements AbsListView.OnScrollListener {
    private OnScrollListener onScrollListener;

    private OnSizeChangeListener onSizeChangeListener;

    private OnXScrollListener onXScrollListener;

    private boolean enablePullLoad;

    public SoftDownListView(Context context) {
        super(context);
        // Goes through super because the override below only stores the listener; without this no
        // scroll events would reach the forwarding methods.
        super.setOnScrollListener(this);
    }

    public SoftDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public SoftDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    /**
     * 保存是否允许上拉加载
     */
    public void savePullLoadEnable(boolean enable) {
        enablePullLoad = enable;
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    public void setOnXScrollListener(OnXScrollListener onXScrollListener) {
        this.onXScrollListener = onXScrollListener;
    }

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /**
     * Stores the listener instead of replacing this view as ListView's listener, so both listeners
     * keep getting events and getOnScrollListener can return it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The callback carries no sizes; the listener reads them from the view, which already has
        // its new size after super.
        if (onSizeChangeListener != null) {
            onSizeChangeListener.onSizeChange();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For each event the standard listener is called before the X listener.
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (onXScrollListener != null) {
            onXScrollListener.onXScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (onXScrollListener != null) {
            onXScrollListener.onXScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnSizeChangeListener {
        void onSizeChange();
    }

    public interface OnXScrollListener {
        void onXScrollStateChanged(AbsListView view, int scrollState);

        void onXScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
