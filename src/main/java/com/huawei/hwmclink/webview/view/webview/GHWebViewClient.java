/*
 * Forwards the web view's request, navigation, page-start, page-finish and error callbacks to the
 * page-load handler, calling WebViewClient's default first where it runs one.
 */
package com.huawei.hwmclink.webview.view.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Passes the web view's page events to the container's page-load handler.
 */
public class GHWebViewClient extends WebViewClient {
    private final ILoadPage loadPage;

    public GHWebViewClient(ILoadPage loadPage) {
        this.loadPage = loadPage;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = loadPage.shouldInterceptRequest(view, url);
        // A null from the handler falls back to WebViewClient's default, so the web view loads the
        // URL normally.
        return response != null ? response : super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation is reported, and returning false lets the web view load the URL itself.
        loadPage.forwardUrl(view, url);
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadPage.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadPage.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The handler takes the failing URL before the code and description, unlike
        // WebViewClient's order.
        loadPage.onReceivedError(view, failingUrl, errorCode, description);
    }
}
