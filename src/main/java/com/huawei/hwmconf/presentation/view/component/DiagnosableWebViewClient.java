/*
 * A WebViewClient that logs page-load and error callbacks and then keeps the default WebViewClient
 * handling. onPageFinished is the only callback that also reaches the optional listener.
 * Page-start and page-finish URLs are passed through StringUtil.formatString before they are
 * logged; the error callbacks log the failing URL and the request and response details as they
 * are.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

/**
 * 可诊断的WebView模块
 */
public class DiagnosableWebViewClient  extends WebViewClient {

    private static final String TAG = DiagnosableWebViewClient.class.getSimpleName();

    /**
     * Optional; it stays null until setListener is called, and onPageFinished checks for that.
     */
    private Listener mListener;

    public interface Listener {
        void onPageFinished(WebView view, String url);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        HCLog.i(TAG, "onPageStarted  url: " + StringUtil.formatString(url));
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        HCLog.i(TAG, "onPageFinished  url: " + StringUtil.formatString(url));
        super.onPageFinished(view, url);
        // The listener is told after the default handling has run.
        if (mListener != null) {
            mListener.onPageFinished(view, url);
        }
    }

    /**
     * onReceivedHttpError exists only from API 23; the annotation only tells lint that.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        HCLog.i(TAG, "onReceivedHttpError "
                + printWebResourceRequest(request) + printWebResourceResponse(errorResponse));
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Unlike the page-start and page-finish logs, failingUrl is logged without formatting.
        HCLog.i(TAG, "onReceivedError  errorCode: " + errorCode
                + " description: " + description
                + " failingUrl: " + failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        HCLog.i(TAG, "onReceivedSslError  " + (error != null ? error.toString() : ""));
        // With no handler to answer, super is skipped; with a handler, the default WebViewClient
        // behaviour cancels the load.
        if(handler == null) {
            HCLog.i(TAG,"SslErrorHandler is null");
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }

    private String printWebResourceRequest(WebResourceRequest request) {
        // Returns an empty string for null, so the log concatenation in the caller still works.
        if (request == null) {
            return "";
        }
        // getRequestHeaders is appended through the map's toString, so every header key and value
        // goes into the log.
        return new StringBuilder()
                .append(" WebResourceRequest uri: ")
                .append(request.getUrl())
                .append(" isForMainFrame: ")
                .append(request.isForMainFrame())
                .append(" hasGesture: ")
                .append(request.hasGesture())
                .append(" method: ")
                .append(request.getMethod())
                .append(" headers: ")
                .append(request.getRequestHeaders())
                .toString();
    }

    private String printWebResourceResponse(WebResourceResponse errorResponse) {
        // Returns an empty string for null, matching printWebResourceRequest, so a missing
        // response adds nothing to the log line.
        if (errorResponse == null) {
            return "";
        }
        return new StringBuilder()
                .append(" WebResourceResponse statusCode: ")
                .append(errorResponse.getStatusCode())
                .append(" reasonPhrase: ")
                .append(errorResponse.getReasonPhrase())
                .append(" responseHeaders: ")
                .append(errorResponse.getResponseHeaders())
                .toString();
    }

}
