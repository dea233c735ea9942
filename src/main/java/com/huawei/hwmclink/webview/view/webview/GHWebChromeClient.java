/*
 * Forwards loading progress and received titles to the page-load handler after WebChromeClient's
 * default handling.
 */
package com.huawei.hwmclink.webview.view.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes loading progress and page titles to the container's page-load handler.
 */
public class GHWebChromeClient extends WebChromeClient {
    private final ILoadPage loadPage;

    public GHWebChromeClient(ILoadPage loadPage) {
        this.loadPage = loadPage;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        loadPage.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Sends the title together with the web view's current URL.
        loadPage.onReceivedTitle(title, view.getUrl());
    }
}
