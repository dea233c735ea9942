/*
 * WebView that forwards each scroll change to one optional listener; setting a new listener
 * replaces the old one, and null removes it.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 小程序页面所用的 WebView
 */
public class BelrebexWebview extends WebView {

    /**
     * 页面滚动回调，参数为当前横向、纵向滚动位置
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public BelrebexWebview(Context context) {
        super(context);
    }

    public BelrebexWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelrebexWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass handling and passes only the new horizontal and vertical
        // offsets.
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }
}
