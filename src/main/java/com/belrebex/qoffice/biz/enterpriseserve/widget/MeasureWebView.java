/*
 * Reports changes in a WebView's content height to one listener. Each draw compares
 * getContentHeight() with the last value seen. On a difference it posts a message and records the
 * new height. The handler later passes that stored height to the listener on the thread that owns
 * the handler.
 */
package com.belrebex.qoffice.biz.enterpriseserve.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class MeasureWebView extends WebView {

    /**
     * Height seen at the last draw. It stays 0 until content is measured, and the handler sends no
     * notification while it is 0.
     */
    private int lastContentHeight = 0;

    private static final int MSG_CONTENT_CHANGE = 1;

    private onContentChangeListener onContentChangeListener = null;

    public MeasureWebView(Context context) {
        this(context, null);
    }

    public MeasureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONTENT_CHANGE:
                    if (onContentChangeListener != null && lastContentHeight > 0) {
                        onContentChangeListener.onContentChange(lastContentHeight);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentHeight() != lastContentHeight) {
            // The message is handled after this draw returns, so by then the next line has stored
            // the new height, and that is the value the handler passes on.
            handler.sendEmptyMessage(MSG_CONTENT_CHANGE);
            lastContentHeight = getContentHeight();
            Log.i("www", "contentChange height=" + getContentHeight());
        }
    }

    public void setOnContentChangeListener(MeasureWebView.onContentChangeListener listener) {
        onContentChangeListener = listener;
    }

    public interface onContentChangeListener {
        void onContentChange(int height);
    }

}
