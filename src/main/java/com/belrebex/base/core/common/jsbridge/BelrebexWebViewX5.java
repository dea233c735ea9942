/*
 * Wraps the SDK WebView so that any Throwable raised while loading a URL is dropped, and passes
 * every scroll change to at most one listener set through setOnScrollChangedCallback.
 */
package com.belrebex.base.core.common.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class BelrebexWebViewX5 extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Told the new scroll position whenever the page scrolls.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }

    public BelrebexWebViewX5(Context context) {
        super(context);
    }

    public BelrebexWebViewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelrebexWebViewX5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        try {
            // Errors as well as exceptions are caught and nothing is logged, so a failed load
            // gives the caller no signal.
            super.loadUrl(url);
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new offsets reach the listener; the old ones are passed to the base class
        // alone.
        if(null != mOnScrollChangedCallback){
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback){
        mOnScrollChangedCallback = onScrollChangedCallback;
    }
}
