/*
 * Interface between the web view clients and the loading logic: the clients call its event methods
 * for page events, progress, titles, navigation and errors, and it also gives access to the view
 * controller and the URL history.
 */
package com.huawei.hwmclink.webview.view.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.huawei.hwmclink.webview.view.GalaxyHybridViewController;

import java.util.List;

/**
 * Page-load handling of one web container, called from its web view and chrome clients.
 */
public interface ILoadPage {
    GalaxyHybridViewController getViewController();

    boolean isLoadImage(String url);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onProgressChanged(WebView view, int newProgress);

    /**
     * Title first, then the web view's current URL.
     */
    void onReceivedTitle(String title, String url);

    void forwardUrl(WebView view, String forwardurl);

    /**
     * URL precedes the error code and message here.
     */
    void onReceivedError(WebView view, String url, int responseCode, String message);

    List<String> getHistoryUrl();

    boolean hasConfig();

    void setHasConfig(boolean isUseView);
}
