/*
 * Shows a weather card as an embedded web page, and swaps in an error layout with a reload button
 * when the main page fails. setPortalComponent configures the WebView, installs a WebViewClient
 * and loads a fixed page path under Constants.URL_FILE. Once a page has finished loading it skips
 * all of this, so a rebind keeps the loaded content. showError and onViewClicked switch between
 * the two views and share the url field set at the first load. Touches on the page open a separate
 * web activity instead of reaching the page.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

public class WeatherViewHolder extends BasePortalViewHolder {
  @BindView(com.belrebex.hwm.R.id.webview) WebView webView;
  @BindView(R.id.error_layout) View errorLayout;

  private Context mContext;
  private String url;
  /**
   * Set to true by onPageFinished and checked at the start of setPortalComponent; nothing in this
   * class sets it back to false.
   */
  private boolean loadFinished;

  public WeatherViewHolder(Context mContext, View itemView) {
    super(itemView);
    this.mContext = mContext;
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setPortalComponent(boolean isPreview) {
    if (loadFinished) {
      return;
    }
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // setMixedContentMode exists only from Lollipop, so older devices keep their default
    // mixed-content handling.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    webView.setBackgroundColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_transparent));
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {

      }

      @Override
      public void onPageFinished(WebView view, String url) {
        loadFinished = true;
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only an HTTP error response for the main page replaces the card with the error layout;
        // failed subresources are ignored.
        if (request.isForMainFrame()) {
          showError();
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        showError();
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          if (request.isForMainFrame()) {
            showError();
          }
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load rather than proceeding.
        handler.cancel();
      }
    });
    url = Constants.URL_FILE + "api/h5-agg-baas/portal/1/index.html#/?elementType=weather";
    webView.loadUrl(url);
    // The listener returns true for every event, so the page never receives scrolls or clicks.
    // Only ACTION_UP opens the external page in CommonWebViewActivity.
    webView.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        CommonWebViewActivity.startActivity(mContext, "http://weather.sz.gov.cn/mobile/qixiangfuwu/yujingyubao/yujingfuwu/tufashijianyujing/index.html");
      }
      return true;
    });
  }

  /**
   * Loading about:blank drops the failed content before the WebView is hidden behind the error
   * layout.
   */
  private void showError() {
      webView.loadUrl("about:blank");
      webView.setVisibility(View.GONE);
      errorLayout.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.tv_reload)
  public void onViewClicked() {
    webView.loadUrl(url);
    errorLayout.setVisibility(View.GONE);
    webView.setVisibility(View.VISIBLE);
  }
}
