/*
 * Hosts an X5 web view inside a fragment and ties its pause, resume and teardown to the fragment's
 * lifecycle and hidden state. initWebView needs mWebView to be assigned first: it configures
 * settings, the bridge objects and listeners, injects cookies, and then loads the URL, sending the
 * web token either as a POST body or as a query parameter. The page client drives the progress
 * bar, the no-network view, the title and the HTML capture for native URLs. The chrome client
 * stores file-chooser callbacks that inputReceive completes. It also swaps the web view for a
 * fullscreen custom view, which back() or onHideCustomView swaps back using the shared myView and
 * myCallback.
 */
package com.belrebex.core.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.common.jsbridge.BelrebexWebViewX5;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.component.util.CookieUtil;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.utils.AppCommonUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

@SuppressLint("NewApi")
public class BaseWebViewX5Fragment extends RootWebViewFragment {

    /**
     * Has to be assigned before initWebView runs. Most lifecycle methods check it for null, but
     * onHiddenChanged relies only on its catch block.
     */
    protected BelrebexWebViewX5 mWebView;
    /**
     * Single-Uri callback stored by openFileChooser. inputReceive completes it once with the
     * picked Uri or null, then clears it.
     */
    protected ValueCallback mUploadMessage; // 表单的数据信息
    /**
     * Multi-Uri callback stored by onShowFileChooser. inputReceive wraps one result in a
     * one-element array, or passes null to cancel.
     */
    protected ValueCallback<Uri[]> mNewUploadMessage;
    /**
     * Set only while a fullscreen custom view is showing, and cleared once it has been told the
     * view is hidden.
     */
    protected IX5WebChromeClient.CustomViewCallback myCallback;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment keeps its web view paused; onHiddenChanged(false) resumes it when the
        // fragment is shown again.
        if (!isHidden()) {
            if (mWebView != null) {
                try {
                    mWebView.onResume();
                } catch (Exception ignored) {
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            try {
                mWebView.onPause();
            } catch (Exception e) {
            }
        }
        // Any progress dialog is dismissed when the fragment pauses.
        hideProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mWebView != null) {
                // Loading is stopped and child views are detached before destroy. Any throwable is
                // swallowed so teardown cannot crash the fragment.
                mWebView.stopLoading();
                mWebView.removeAllViews();
                mWebView.destroy();
            }

        } catch (Throwable e) {
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mWebView is not null-checked here, so a null view ends up in the catch block and is
        // ignored.
        try {
            if (hidden) {
                mWebView.onPause();
            } else {
                mWebView.onResume();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initWebView(String url) {
        // The proxy wraps the web view so that SchemaController, created below, works through it.
        mProxyWebview = new ProxyWebview(mWebView);
        mWebView.setWebViewClient(mWebClient);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // LOAD_NO_CACHE fetches every page from the network rather than from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCachePath(getActivity().getCacheDir().getPath());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);

        //  设置UA.
        String ua = webSettings.getUserAgentString();
        // Appends a marker to the default agent, for example "Mozilla/5.0 ..." becomes
        // "Mozilla/5.0 ... caiyun", so pages can detect the app.
        webSettings.setUserAgentString(ua + " caiyun");
        int apiVersion = Build.VERSION.SDK_INT;
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        mSchemaController = new SchemaController(getActivity(), mProxyWebview);
        // The HTMLOUT interface is registered only for native URLs on API 17 and later.
        // onPageFinished uses the same condition before calling HTMLOUT.processHTML.
        if (AppCommonUtils.isNativeUrl(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        }
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only the URL and MIME type are passed on; the user agent, content disposition
                // and length are dropped.
                startDownload(url, mimetype);
            }
        });

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A screenshot is requested on every long press, before the hit test runs.
                requestScreenShot();
                IX5WebViewBase.HitTestResult result = mWebView.getX5HitTestResult();
                if (null == result) {
                    return false;
                }
                int type = result.getType();
                if (type == IX5WebViewBase.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || type == IX5WebViewBase.HitTestResult.IMAGE_TYPE) {
                    final String imgUrl = result.getExtra();
                    showImageDialog(imgUrl);
                }

                // Returns false even after showing the image dialog, so the web view's default
                // long-press handling still runs.
                return false;
            }
        });

        // Cookies are injected before the first request so that it carries them.
        insertCookie(url);
        if (!TextUtils.isEmpty(mWebToken)) {
            // With a token of "abc", POST sends the bytes of "token=abc" as the body. GET adds a
            // token=abc parameter to the URL through addHttpParameter.
            if (isPost) {
                String temp = "token=" + mWebToken;
                mWebView.postUrl(url, temp.getBytes());
            } else {
                String realUrl = CommonUtils.addHttpParameter(url, "token", mWebToken);
                mWebView.loadUrl(realUrl);
            }
        } else {
            mWebView.loadUrl(url);
        }

    }

    /**
     * Page-level client: progress, cookies, visibility of the right and close views, and HTML
     * capture.
     */
    private WebViewClient mWebClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Progress is reset to 0 and message 0 is posted to mHandler; onPageFinished posts
            // message 1.
            if (mLoadingProgress != null) {
                mLoadingProgress.setVisibility(View.VISIBLE);
                mLoadingProgress.setProgress(0);
                mHandler.sendEmptyMessage(0);
            }
            // Cookies are re-injected for every URL the view navigates to, not only the first one.
            insertCookie(url);
            // menuUrl is cleared at each page start, so the check in onPageFinished only sees a
            // value set during this load.
            menuUrl = "";
            if (mRightView != null && !isShareEnable) {
                mRightView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // Network state is checked once the page finishes: the web view or the no-network view
            // is shown, never both.
            if (mNoNetView != null) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    mWebView.setVisibility(View.VISIBLE);
                    mNoNetView.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.GONE);
                    mNoNetView.setVisibility(View.VISIBLE);
                }
            }
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            showCloseView();
            // The right view is hidden when history exists, sharing is off, and menuUrl belongs to
            // a page other than the current one.
            if (mCloseView != null && mCloseView.getVisibility() == View.VISIBLE && mRightView != null && !isShareEnable
                    && !TextUtils.isEmpty(menuUrl) && !menuUrl.equals(mWebView.getUrl())) {
                mRightView.setVisibility(View.GONE);

            }
            if (mLoadingProgress != null) {
                mHandler.sendEmptyMessage(1);
                // The "http" prefix also matches "https"; file and javascript URLs skip the
                // capture and the injection.
                if (url.startsWith("http")) {
                    if (AppCommonUtils.isNativeUrl(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // Hands the full document markup, wrapped in html tags, to the native
                        // processHTML method.
                        mWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                    injectJs();

                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // handlerUrl decides; returning true stops the web view from loading the URL itself.
            return handlerUrl(url);
        }

    };

    @Override
    public boolean back() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
            return true;
        }
        showCloseView();
        if (!isShareEnable) {
            // mRightView is not null-checked here, unlike in the page client.
            mRightView.setVisibility(View.GONE);
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (mWebView != null &&  myView != null) {
            ViewGroup parent = (ViewGroup) myView.getParent();
            parent.removeView(myView);
            // The web view is appended at the end of the parent, whereas onHideCustomView
            // reinserts it at index 1.
            parent.addView(mWebView);
            myView = null;
            if (myCallback != null) {
                myCallback.onCustomViewHidden();
                myCallback = null;
            }
            if (isShowTopBar) {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;

    }

    /**
     * Shows the close view once there is history to go back to; it never hides it.
     */
    private void showCloseView() {
        if (mCloseView == null) {
            return;
        }
        if (mWebView.canGoBack()) {
            mCloseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void inputReceive(Uri result) {
        // Both callbacks are completed if both are pending, and each is then cleared so it is
        // answered only once.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }

        if (mNewUploadMessage != null) {
            if (result == null) {
                mNewUploadMessage.onReceiveValue(null);
            } else {
                mNewUploadMessage.onReceiveValue(new Uri[]{result});
            }
            mNewUploadMessage = null;
        }
    }

    @Override
    void injectCookie(String url, HashMap<String, String> cookies) {
        // X5 pages use the X5-specific cookie helpers rather than the platform ones.
        CookieUtil.injectX5Cookie(getActivity(), url, cookies);
    }

    @Override
    void clearCookie() {
        CookieUtil.clearX5Cookies(getActivity());
    }

    /**
     * Handles the title, file choosing, fullscreen video and geolocation prompts for the X5 view.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            // Any non-empty capture string turns capture on.
            showSelectDialog(acceptType, !TextUtils.isEmpty(capture));
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mNewUploadMessage = filePathCallback;
            String acceptType = "";
            boolean capture = false;
            // Only the first accept type is used, and capture is read only when accept types
            // exist; otherwise the type is "" and capture is off.
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                acceptType = fileChooserParams.getAcceptTypes()[0];
                capture = fileChooserParams.isCaptureEnabled();
            }
            showSelectDialog(acceptType, capture);
            // Returning true means the fragment owns filePathCallback and has to answer it, which
            // inputReceive does.
            return true;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is shown while video loads.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Only one custom view at a time; a second request is dismissed straight away.
            if (myView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }

            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(Color.BLACK);
            // The custom view takes the web view's place at full size on a black background, with
            // the title bar hidden.
            parent.addView(view);
            myView = view;
            myCallback = customViewCallback;
            mTitleLayout.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            if (myView != null) {
                if (myCallback != null) {
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                }
                ViewGroup parent=(ViewGroup) myView.getParent();
                parent.removeView(myView);
                // Reinserted at index 1, so the parent needs at least one other child ahead of it.
                parent.addView(mWebView,1);
                myView=null;
                if (isShowTopBar) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // The flag is raised for the duration of the permission request and cleared in the
            // subscriber, whatever the outcome.
            if (getActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
            }
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                            if (getActivity() instanceof AppBaseActivity) {
                                                ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
                                            }
                                            if (granted) {
                                                // The final false means the decision is not
                                                // retained, so later requests prompt again.
                                                callback.invoke(origin, true, false);
                                            } else {
                                                callback.invoke(origin, false, false);
                                            }
                                        });
        }
    }
}
