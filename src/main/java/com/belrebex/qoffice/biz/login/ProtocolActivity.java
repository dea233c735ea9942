/*
 * Shows the protocol page from Constants.PRIVACY_URL in a WebView, with the same client and
 * settings as PrivacyFullActivity. mWebView is used right after super.onCreate, so the base class
 * must have set the layout from provideLayout and bound the field through
 * ProtocolActivity_ViewBinding by then.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

public class ProtocolActivity extends AppBaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, ProtocolActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Link taps are absorbed by returning true, so the page never navigates away. SSL errors
        // fall through to the default handler.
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
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setDefaultFontSize(16);
        // Deferred with post so the load runs after the current onCreate pass finishes.
        mWebView.post(() -> mWebView.loadUrl(Constants.PRIVACY_URL));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_protocol;
    }
}
