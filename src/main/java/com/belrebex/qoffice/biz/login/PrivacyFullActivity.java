/*
 * Shows the full privacy policy page from Constants.URL_PRIVACY in a WebView, with a back control
 * that only finishes the activity. The client and settings are applied before the deferred load,
 * and links tapped inside the page are not followed.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

public class PrivacyFullActivity extends AppCompatActivity {

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, PrivacyFullActivity.class);
        activity.startActivity(intent);
    }

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_full);

        mWebView = (WebView) findViewById(R.id.web_view);

        findViewById(com.belrebex.hwm.R.id.back).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finish();
            }
        });

        // Returning true from shouldOverrideUrlLoading marks the request as handled, so tapped
        // links leave the current page in place. SSL errors go to the default handling.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {
                super.onReceivedSslError(view, handler, e);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        // DOM storage, database and JavaScript are enabled for the page's scripts. Text zoom is
        // pinned at 100 percent and the default size at 16, so the page's text sizing follows
        // these values.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultFontSize(16);
        // Posting queues the load on the view's message queue, so it runs after onCreate returns
        // instead of during it.
        mWebView.post(() -> mWebView.loadUrl(Constants.URL_PRIVACY));

    }
}
