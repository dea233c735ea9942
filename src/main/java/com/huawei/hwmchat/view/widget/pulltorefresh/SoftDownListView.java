package com.huawei.hwmchat.view.widget.pulltorefresh;

public class SoftDownListView {
    private com.huawei.hwmchat.view.adapter.ChatAdapter adapter;

    private Object onTouchListener;

    private Object onSizeChangeListener;

    private Object onXScrollListener;

    private int selection;

    private android.widget.AbsListView.OnScrollListener onScrollListener;

    private int firstVisiblePosition;

    private int headerViewsCount;

    private boolean count;

    private int footerViewsCount;

    private int lastVisiblePosition;

    private Object childCount;

    public void savePullLoadEnable(boolean value) {
    }

    public void setAdapter(com.huawei.hwmchat.view.adapter.ChatAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnTouchListener(Object onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setOnSizeChangeListener(Object onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    public void setOnXScrollListener(Object onXScrollListener) {
        this.onXScrollListener = onXScrollListener;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void postDelayed(Object obj, int value) {
    }

    public void post(Object obj) {
    }

    public void smoothScrollToPosition(int value) {
    }

    public void setSelectionFromTop(int value, int value2) {
    }

    public android.widget.AbsListView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setOnScrollListener(android.widget.AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public int getHeaderViewsCount() {
        return headerViewsCount;
    }

    public com.huawei.hwmchat.view.adapter.ChatAdapter getAdapter() {
        return adapter;
    }

    public boolean getCount() {
        return count;
    }

    public int getFooterViewsCount() {
        return footerViewsCount;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    public Object getChildCount() {
        return childCount;
    }

    public Object getChildAt(int value) {
        return null;
    }

    public int getPositionForView(android.view.View view) {
        return 0;
    }

    public static Object OnSizeChangeListener() {
        return null;
    }

    public static Object OnXScrollListener() {
        return null;
    }

}
