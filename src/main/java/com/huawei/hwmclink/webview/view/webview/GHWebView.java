/*
 * A WebView subtype with the two standard constructors; GalaxyHybridActivity creates it in code
 * with the context-only form.
 */
package com.huawei.hwmclink.webview.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the hybrid container.
 */
public class GHWebView extends WebView {
    public GHWebView(Context context) {
        super(context);
    }

    public GHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
