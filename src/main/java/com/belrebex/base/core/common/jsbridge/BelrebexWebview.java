/*
 * Loads pages and reports scrolling the same way as the X5 class, but on the platform WebView. Its
 * nested OnScrollChangedCallback is a separate type from the X5 class's nested interface and from
 * the top-level one, so a listener must implement this exact interface to be registered here.
 */
package com.belrebex.base.core.common.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Platform WebView counterpart of BelrebexWebViewX5 with the same swallowed loadUrl errors and
 * single scroll listener.
 */
public class BelrebexWebview extends WebView{

    private OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Told the new scroll position whenever the page scrolls.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }

    public BelrebexWebview(Context context) {
        super(context);
    }

    public BelrebexWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelrebexWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        try {
            // Catching Throwable also hides errors such as out-of-memory raised during the load;
            // the call returns normally either way.
            super.loadUrl(url);
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling only runs the base behaviour; the listener is called on
        // each change after the base class has handled it.
        if(null != mOnScrollChangedCallback){
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    /**
     * A single field holds the listener, so a second call replaces the first.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback){
        mOnScrollChangedCallback = onScrollChangedCallback;
    }
}
