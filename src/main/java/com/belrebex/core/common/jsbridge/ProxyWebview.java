/*
 * Wraps either a platform WebView or a com.tencent.smtt.sdk WebView behind one set of methods.
 * Each constructor sets exactly one of the two fields, and every forwarding method acts on
 * whichever one is non-null. getUrl prefers the tencent view and returns "" when neither is set.
 */
package com.belrebex.core.common.jsbridge;

import android.webkit.WebView;

public class ProxyWebview {
    WebView webview;
    com.tencent.smtt.sdk.WebView txWebview;

    public ProxyWebview(com.tencent.smtt.sdk.WebView webView) {
        this.txWebview = webView;
    }

    public ProxyWebview(WebView webView) {
        this.webview = webView;
    }

    public String getUrl() {
        if (txWebview != null) {
            return txWebview.getUrl();
        } else if (webview != null){
            return webview.getUrl();
        } else {
            return "";
        }
    }

    /**
     * The two checks are independent rather than else-if, but with either constructor only one
     * view is present, so the URL loads once.
     */
    public void loadUrl(String url) {
        if (txWebview != null) {
            txWebview.loadUrl(url);
        }

        if (webview != null){
            webview.loadUrl(url);
        }
    }

    public void reload() {
        if (txWebview != null) {
            txWebview.reload();
        }


        if (webview != null){
            webview.reload();
        }
    }

    public void scrollTo(int x, int y) {
        if (txWebview != null) {
            txWebview.scrollTo(x, y);
        }

        if (webview != null){
            webview.scrollTo(x, y);
        }
    }

    /**
     * Returns null when the proxy wraps the tencent view.
     */
    public WebView getWebview() {
        return webview;
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {

        if (txWebview != null) {
            txWebview.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        if (webview != null){
            webview.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public void clearHistory() {
        if (txWebview != null) {
            txWebview.clearHistory();
        }

        if (webview != null){
            webview.clearHistory();
        }
    }

}
