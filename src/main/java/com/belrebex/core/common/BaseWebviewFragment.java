/*
 * Hosts a WebView inside a fragment. It configures the view's settings, clients and listeners,
 * then loads a starting URL, either posting a token or adding it as a query parameter. Page events
 * drive the surrounding screen parts: progress bar, title, close and right-hand views, and the
 * no-network view. Fullscreen video works by swapping the WebView out of its parent for the page's
 * custom view; back() and onHideCustomView both undo the swap. File-chooser callbacks wait in
 * fields until inputReceive answers them. initWebView dereferences mWebView at once, so a subclass
 * must assign it before calling it.
 */
package com.belrebex.core.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.component.util.CookieUtil;
import com.belrebex.core.common.jsbridge.ProxyWebview;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.JZUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

/**
 * Fragment base for web pages. Most of the state it uses (mProxyWebview, myView, mTitleLayout,
 * mRightView, isShareEnable, menuUrl, mHandler) is declared in RootWebViewFragment, not here.
 */
@SuppressLint("NewApi")
public class BaseWebviewFragment extends RootWebViewFragment implements
        AppBaseActivity.OnActivityResultListener, View.OnClickListener{
    protected BelrebexWebview mWebView;

    /**
     * Set by onShowCustomView while a fullscreen view is shown; back() or onHideCustomView calls
     * and clears it, so the page hears of the exit once.
     */
    protected WebChromeClient.CustomViewCallback myCallback;
    /**
     * Pending array callback from onShowFileChooser; inputReceive clears it after one delivery, so
     * no later result reaches the same chooser.
     */
    protected ValueCallback<Uri[]> mNewUploadMessage;
    /**
     * Pending single-Uri callback from openFileChooser; inputReceive answers it the same way as
     * the array callback.
     */
    protected ValueCallback mUploadMessage;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is not resumed here; it stays paused until onHiddenChanged(false)
        // resumes it.
        if (!isHidden() && mWebView != null) {
            try {
                mWebView.onResume();
            } catch (Exception e) {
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
        hideProgressDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mWebView != null) {
                // Loading is stopped and child views removed before destroy(); after destroy the
                // view must not be used, and any error is swallowed so fragment teardown still
                // finishes.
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
        try {
            // Pausing follows the fragment being hidden or shown, which covers the visible case
            // that onResume skips.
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
        // The proxy must exist before SchemaController is built below, which receives it.
        mProxyWebview = new ProxyWebview(mWebView);
        // mWebClient is a field initializer, so it is already non-null when this runs.
        mWebView.setWebViewClient(mWebClient);

        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebView.setWebChromeClient(new MyWebChromeClient());

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // LOAD_NO_CACHE makes every resource load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String appCachePath = getActivity().getCacheDir().getPath();
        webSettings.setAppCachePath(appCachePath);

        // 设置可以运行JS脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);

        // 设置使用够整个页面进行显示
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 页面缩略以比例大小显示，如果为true页面充满整个屏幕
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The default agent string is kept and a fixed suffix " caiyun" is appended, so servers
        // still see the platform's agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " caiyun");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the default blocks mixed content; compatibility mode lets an HTTPS page
            // load some HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Fixing text zoom at 100 keeps page text from scaling with the system font size.
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(16);
        //禁止webview自动保存密码
        webSettings.setSavePassword(false);

        mSchemaController = new SchemaController(getActivity(), mProxyWebview);
        // The "HTMLOUT" bridge is added only when the starting URL passes isNativeUrl and the API
        // is 17 or higher; onPageFinished calls it under the same test, but applies it to each
        // finished URL.
        if (AppCommonUtils.isNativeUrl(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(new RootWebViewFragment.MyJavaScriptInterface(), "HTMLOUT");
        }
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only the URL and MIME type are passed on; agent, disposition and length are
                // dropped.
                startDownload(url,mimetype);
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // A screenshot request goes out on every long press, before the hit test decides
                // anything.
                requestScreenShot();
                WebView.HitTestResult result = mWebView.getHitTestResult();
                if (null == result) {
                    return false;
                }

                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                // For an image or image link, getExtra() returns the image URL shown in the
                // dialog.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String url = result.getExtra();
                    showImageDialog(url);
                }

                // Every path returns false, so the WebView's own long-press handling still runs.
                return false;
            }
        });

        // Cookies are written before the first request so it carries them.
        insertCookie(url);
        if (!TextUtils.isEmpty(mWebToken)) {
            // With token "abc", POST sends body "token=abc" (bytes in the platform default
            // charset); GET adds a "token" parameter through addHttpParameter. Without a token the
            // URL loads unchanged.
            if (isPost) {
                String data = "token=" + mWebToken;
                mWebView.postUrl(url, data.getBytes());
            } else {
                url = CommonUtils.addHttpParameter(url, "token", mWebToken);
                mWebView.loadUrl(url);
            }
        } else {
            mWebView.loadUrl(url);
        }
    }

    private WebViewClient mWebClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar restarts at 0 and message 0 goes to the parent's handler; onPageFinished
            // later sends message 1.
            if (mLoadingProgress != null) {
                mLoadingProgress.setVisibility(View.VISIBLE);
                mLoadingProgress.setProgress(0);
                mHandler.sendEmptyMessage(0);
            }
            // Cookies are written again at every page start, so links followed inside the WebView
            // carry them too.
            insertCookie(url);
            // 清空上一个页面的菜单地址
            menuUrl = "";
            // The right view is hidden on each new page unless sharing is enabled.
            if (!isShareEnable && mRightView != null) {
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

            // Network state is checked when the page finishes: with no connection the WebView is
            // hidden and the no-network view shown.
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

            // menuUrl is cleared at page start, so this hides the right view only if menuUrl was
            // set again before the finish and differs from the current URL.
            if (null != mWebView && mWebView.canGoBack() && !isShareEnable) {
                if (!TextUtils.isEmpty(menuUrl)) {
                    if (!menuUrl.equals(mWebView.getUrl())) {
                        mRightView.setVisibility(View.GONE);
                    }
                }
            }

            if (mLoadingProgress != null) {
                mHandler.sendEmptyMessage(1);
                // "http" also matches "https"; other schemes such as file: skip the HTML read-back
                // and injectJs.
                if (url.startsWith("http")){
                    if (AppCommonUtils.isNativeUrl(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // Wraps the html element's innerHTML in <html> tags and hands the string
                        // to processHTML on the HTMLOUT interface.
                        mWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }

                    injectJs();
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true result from handlerUrl means the WebView does not load the URL itself.
            return handlerUrl(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

        }
    };

    /**
     * Only ever shows the close view, once history exists; nothing here hides it.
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
    public boolean back() {
        // Back is consumed in this order: open popup, WebView history, then fullscreen exit. false
        // lets the host handle back.
        if (popupWindow != null){
            if (popupWindow.isShowing()){
                popupWindow.hidePopWindow();
                return true;
            }
        }

        showCloseView();

        if (!isShareEnable) {
            mRightView.setVisibility(View.GONE);
        }
        if(mWebView != null && mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        else if (mWebView != null && myView != null) {
            // Puts the WebView back in the custom view's parent, appended at the end, unlike
            // onHideCustomView, which inserts it at index 1.
            ViewGroup vp = (ViewGroup) myView.getParent();
            vp.removeView(myView);
            vp.addView(mWebView);
            myView = null;
            if (null != myCallback) {
                myCallback.onCustomViewHidden();
                myCallback = null;
            }
            // The title bar comes back only if the screen is set to show it.
            if (isShowTopBar) {
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            JZUtils.showStatusBar(getContext());
            JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            JZUtils.showSystemUI(getContext());
            return true;
        }
        return false;
    }

    /**
     * 监听标签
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
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Marks the activity as requesting permission until the subscriber's result arrives
            // and clears the mark.
            if (getActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
            }
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(aBoolean -> {
                        if (getActivity() instanceof AppBaseActivity) {
                            ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
                        }
                        // The last argument, retain = false, means the choice is not remembered,
                        // so the page is asked again next time.
                        if (aBoolean) {
                            callback.invoke(origin, true, false);
                        } else {
                            callback.invoke(origin, false, false);
                        }
                    });
        }

        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, java.lang.String fileType, java.lang.String captureType) {
            mUploadMessage = valueCallback;

            // A non-empty captureType turns capture on in the selection dialog.
            showSelectDialog(fileType, !TextUtils.isEmpty(captureType));
        }
        // 5.0以上才会执行
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mNewUploadMessage = filePathCallback;

            String fileType = "";
            boolean isCaptureEnabled = false;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                fileType = fileChooserParams.getAcceptTypes()[0];
                isCaptureEnabled = fileChooserParams.isCaptureEnabled();
            }
            showSelectDialog(fileType, isCaptureEnabled);
            // Returning true tells the WebView the callback will be answered later, through
            // inputReceive.
            return true;
        }
        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame shown while video loads.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Only one custom view at a time: a second request is turned down at once through its
            // callback.
            if (myView != null) {
                callback.onCustomViewHidden();
                return;
            }
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(Color.BLACK);
            parent.addView(view);
            myView = view;
            myCallback = callback;
            // The title bar is hidden and the screen forced to landscape while the custom view
            // fills the parent.
            mTitleLayout.setVisibility(View.GONE);

            JZUtils.hideStatusBar(getContext());
            JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            JZUtils.hideSystemUI(getContext());
        }

        @Override
        public void onHideCustomView() {
            if (myView != null) {
                if (myCallback != null) {
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                }
                ViewGroup vp = (ViewGroup) myView.getParent();
                vp.removeView(myView);
                // Re-inserted as child 1 of the parent, so the parent needs at least one other
                // child then, or addView throws.
                vp.addView(mWebView, 1);
                myView = null;
                if (isShowTopBar) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                }

                JZUtils.showStatusBar(getContext());
                JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                JZUtils.showSystemUI(getContext());
            }
        }
    }

    @Override
    public void inputReceive(Uri result) {
        // Each pending callback gets the result at most once. For the array callback a null result
        // is passed as null, which the WebView treats as cancel.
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
    void injectCookie(String url, HashMap<String, String> cacheCookie) {
        // Cookie writing is handed to CookieUtil with the fragment's context.
        com.belrebex.component.util.CookieUtil.injectCookie(getContext(), url, cacheCookie);
    }

    @Override
    void clearCookie() {
        // Cookie clearing is handed to CookieUtil with the host activity.
        com.belrebex.component.util.CookieUtil.clearCookies(getActivity());
    }


}
