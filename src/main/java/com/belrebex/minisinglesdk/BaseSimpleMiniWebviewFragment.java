/*
 * Hosts a mini app page in a WebView and bridges it to native code. newInstance stores the start
 * URL and options in the arguments. onCreateView inflates the layout once, configures the WebView
 * and loads the URL; on later calls it reattaches the same root view. Navigation goes through
 * mWebClient to handlerUrl, which runs "native" scheme calls on the controller or on a registered
 * bridge handler and answers through a JS callback. shouldInterceptRequest serves the two custom
 * schemes from the app cache directory or over HTTP. Lifecycle events wait in the events queue
 * until the page reports "contentloaded", then go to the page in order.
 */
package com.belrebex.minisinglesdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.reflect.TypeToken;
import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.BridgeHandler;
import com.belrebex.minisinglesdk.coreinterface.CallBackFunction;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.model.WebMenu;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.data.PerformBean;
import com.belrebex.minisinglesdk.utils.CallbackManager;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.Jsons;
import com.belrebex.minisinglesdk.utils.LogTimeDataManager;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.minisinglesdk.utils.mypermission.BelrebexPermission;
import com.belrebex.minisinglesdk.widget.BelrebexWebview;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * File-picker and QR-scan results come in through onActivityResult. The picker is started on the
 * host activity rather than on the fragment, so its result reaches this class through the
 * activity's OnActivityResultListener hook.
 */
@SuppressWarnings("all")
public class BaseSimpleMiniWebviewFragment extends Fragment implements AppBaseActivity.OnActivityResultListener {
    /**
     * Kept across onCreateView calls so the same WebView survives view recreation. It is cleared
     * in onDestroyView only when canDestroy is set.
     */
    protected WeakReference<View> mRootView;

    /**
     * URLs with this scheme are answered from the local app cache directory in
     * shouldInterceptRequest.
     */
    public static final String BELREBEX_SCHEMA = "shinemosdk";
    /**
     * URLs with this scheme are rewritten onto BelrebexApi.getChangeUrl() and fetched with OkHttp
     * in shouldInterceptRequest.
     */
    public static final String BELREBEX_SCHEMA_ONLINE = "shinemosdkonline";

    /**
     * Event names sent to the page through ResponeUtil.callJsOnEvent with status 200.
     */
    public static final String EVENT_ON_LOAD = "onLoad";
    public static final String EVENT_ON_LAUNCH = "onLaunch";
    public static final String EVENT_ON_PAGE_SHOW = "onPageShow";
    public static final String EVENT_ON_PAGE_HIDE = "onPageHide";
    public static final String EVENT_ON_APP_RESUME = "onAppResume";
    public static final String EVENT_ON_APP_CLOSE = "onAppClose";
    public static final String EVENT_ON_APP_HOME = "onAppHome";

    /**
     * Events waiting for the page. They are flushed in insertion order and then cleared when the
     * page sends "contentloaded".
     */
    protected LinkedList<String> events = new LinkedList<>();
    /**
     * Set by onEvent after an onAppClose event is sent. The next onResume sends onAppResume and
     * resets it.
     */
    protected boolean isAppClose = false; // 当前消息是否是appclose消息
    /**
     * Decides whether onDestroy tears down the WebView and onDestroyView drops the root view.
     * While it is false, both are kept so a later onCreateView can reuse them.
     */
    protected boolean canDestroy = false;

    protected BelrebexWebview mWebView;
    protected MiniAppInterface mMiniAppInterface;
    protected int showType = 0;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_H5 = 1;
    protected String mUrl;
    /**
     * Async CallbackHandlers keyed by lower-cased function name. There is one slot per name, so a
     * second async call with the same name replaces the first. onActivityResult takes the
     * "camerascan" entry, and onDestroy empties the map.
     */
    protected Map<String, CallbackHandler> mMethodMap = new HashMap<>();
    protected BaseController mMiniController;
    /**
     * Set by loadUrl(url, true) and consumed once in onPageFinished, which clears history again
     * after the new page has committed.
     */
    protected boolean isClearHistory = false;
    /**
     * Becomes true on "contentloaded" or "sdkloaded". It is reset to false before each new load
     * started by loadUrl, loadRelativeUrl or reFresh.
     */
    protected boolean isSdkLoaded = false;

    /**
     * Read only by the getsmallappinfo call; when it is non-empty it is reported as the "color"
     * entry.
     */
    protected String navibarColor;

    /**
     * The shorter overloads pass "" for omitted strings, and 0 as naviStyle. The full overload
     * then leaves those keys out of the arguments.
     */
    public static BaseSimpleMiniWebviewFragment newInstance(String url, String event, MiniAppInterface miniAppInterface) {
        return newInstance(url, event, "", "", miniAppInterface);
    }

    public static BaseSimpleMiniWebviewFragment newInstance(String url, int naviStyle, MiniAppInterface miniAppInterface) {
        return newInstance(url, "", "", "", naviStyle, miniAppInterface);
    }

    public static BaseSimpleMiniWebviewFragment newInstance(String url, String navibar, String navibarColor, MiniAppInterface miniAppInterface) {
        return newInstance(url, "", navibar, navibarColor, miniAppInterface);
    }

    public static BaseSimpleMiniWebviewFragment newInstance(String url, String event, String navibar, String navibarColor, MiniAppInterface miniAppInterface) {
        return newInstance(url, event, navibar, navibarColor, 0, miniAppInterface);
    }

    /**
     * Empty event, navibar or navibarColor values are not stored, so getString returns null for
     * them later. Example: newInstance(url, 2, i) stores only "url" and naviStyle=2. The
     * MiniAppInterface is held in a field, not in the Bundle.
     */
    public static BaseSimpleMiniWebviewFragment newInstance(String url, String event, String navibar, String navibarColor, int naviStyle, MiniAppInterface miniAppInterface) {

        BaseSimpleMiniWebviewFragment fragment = new BaseSimpleMiniWebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        if (!TextUtils.isEmpty(event)) {
            args.putString("event", event);
        }
        if (!TextUtils.isEmpty(navibar)) {
            args.putString("navibar", navibar);
        }
        if (!TextUtils.isEmpty(navibarColor)) {
            args.putString("navibarColor", navibarColor);
        }
        args.putInt("naviStyle", naviStyle);
        fragment.setArguments(args);
        fragment.setMiniAppInterface(miniAppInterface);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sends onAppResume only once after an onAppClose event. onPageShow is gated by isPopFragment,
     * and the WebView resumes only while the fragment is visible. Exceptions from the WebView are
     * ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAppClose) {
            isAppClose = false;
            ResponeUtil.callJsOnEvent(mWebView, 200, EVENT_ON_APP_RESUME, "");
        }
        if (isPopFragment()) {//只有在该页面显示时才执行
            setFragmentResume();
        }
        if (!isHidden() && mWebView != null) {
            try {
                mWebView.onResume();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Tells the page it is visible again.
     */
    private void setFragmentResume() {
        ResponeUtil.callJsOnEvent(mWebView, 200, EVENT_ON_PAGE_SHOW, "");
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
    }

    /**
     * Mirrors onResume: the page gets onPageHide whenever isPopFragment allows it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isPopFragment()) {//只有在该页面显示时才执行
            ResponeUtil.callJsOnEvent(mWebView, 200, EVENT_ON_PAGE_HIDE, "");
        }

    }

    /**
     * Pauses or resumes the WebView along with fragment visibility. The catch also covers a
     * WebView that has not been created yet.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (hidden) {
                mWebView.onPause();
            } else {
                mWebView.onResume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pending async handlers are always dropped. The WebView is torn down only when canDestroy is
     * set; otherwise it stays alive for reuse. JavaScript is disabled and views are removed before
     * destroy() runs last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMethodMap.clear();

        if (canDestroy && mWebView != null) {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        LogUtils.log("@@@@ BaseMiniWebviewFragment onDestroy url:" + mUrl);
    }

    public String getmUrl() {
        return mUrl;
    }

    /**
     * The controller is recycled on every view teardown, which is why initWebViewUrl builds a new
     * one when it reuses the view. The root reference is cleared only when canDestroy is set, so
     * the next onCreateView inflates a new layout.
     */
    @Override
    public void onDestroyView() {
        if (mMiniController != null) {
            mMiniController.recycle();
        }
        if (canDestroy) {
            mRootView.clear();
        }
        super.onDestroyView();
        LogUtils.log("@@@@ BaseMiniWebviewFragment onDestroyView url:" + mUrl);
    }

    /**
     * Subclasses may return another layout, but it must contain a BelrebexWebview with id
     * common_webview, because initWebViewUrl casts to that type.
     */
    protected int provideLayout() {
        return R.layout.fragment_mini_base_simple_webview;
    }


    /**
     * initMyData runs before the view is built so subclasses can prepare fields that
     * initWebViewUrl and the hooks use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initMyData();
        initWebViewUrl(inflater, container);
        LogUtils.log("@@@@ BaseMiniWebviewFragment onCreateView url:" + mUrl);
        LogTimeDataManager.saveLogTime("onCreate_fragment_app", System.currentTimeMillis());
        return mRootView.get();
    }

    /**
     * On the first pass it inflates, reads the arguments and loads the URL. On later passes it
     * reuses the retained view: it creates a new controller, detaches the view from its old parent
     * (a view can have only one parent), and rebinds the title.
     */
    public void initWebViewUrl(LayoutInflater inflater, ViewGroup container) {
        if (mRootView == null || mRootView.get() == null) {
            View view = inflater.inflate(provideLayout(), container, false);
            mRootView = new WeakReference<View>(view);
            mWebView = (BelrebexWebview) view.findViewById(R.id.common_webview);
            initView(view);
            if (getArguments() != null) {
                mUrl = getArguments().getString("url");
                initTitleColor();
                String event = getArguments().getString("event");
                if (!TextUtils.isEmpty(event)) {
                    // A start event queues three items. Example: event "onLaunch" gives [onLaunch,
                    // onLoad, onPageShow]. The "event" argument is removed so a later re-inflation
                    // does not queue it again.
                    events.add(event);
                    events.add(EVENT_ON_LOAD);
                    events.add(EVENT_ON_PAGE_SHOW);
                    getArguments().remove("event");
                }
            }
            // Runs only on the first pass, so the URL is loaded once per retained view.
            initWebview(mUrl);
        } else {
            mMiniController = getController();
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
            bindTitle();
            initTitleColor();
        }
    }

    /**
     * Empty hooks for subclasses. initView gets the new root before the arguments are read;
     * bindTitle and initTitleColor run when the view is reused.
     */
    public void initTitleColor() {
    }


    public void initView(View rootView) {
    }

    public void initMyData() {

    }

    public void bindTitle() {

    }

    protected int appId;
    protected String appName;
    protected String appIcon;

    /**
     * These values feed the getsmallappinfo reply and the usage log entries built in handlerUrl.
     */
    public void setSmallAppInfo(int appId, String appName, String appIcon) {
        this.appId = appId;
        this.appName = appName;
        this.appIcon = appIcon;
    }

    /**
     * Returns a new controller bound to the current mWebView, so mWebView must already be
     * assigned.
     */
    protected BaseController getController() {
        return new BaseController(getActivity(), mWebView);
    }

    protected WebView getWebView() {
        return mWebView;
    }

    /**
     * Sets up clients and settings, creates the controller, then loads the URL. The controller
     * exists before loading starts, so native calls from the page find it.
     */
    @SuppressLint("AddJavascriptInterface")
    protected void initWebview(String url) {
        //这里可以定制个性化的WebViewClient和WebChromeClient。
        mWebView.setWebViewClient(getWebClient());
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setWebChromeClient(getWebChromeClient());//支持js对话框，网页获取本地地理位置这个需要设置
        WebSettings webSettings = mWebView.getSettings();
        // File URLs cannot reach other origins, while access to local files stays enabled (it is
        // also set again below).
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Caps the application cache at 8 * 1024 * 1024 = 8388608 bytes, stored in the activity's
        // cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCachePath(getActivity().getCacheDir().getPath());
        webSettings.setJavaScriptEnabled(true);  //支持与js交互
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持自动打开窗口

        //开启地理位置支持
        webSettings.setGeolocationEnabled(true);
        //支持播放音频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Appends a token to the default user agent, giving "<default> hwminiapp".
        String userAgent = webSettings.getUserAgentString() + " hwminiapp";
        webSettings.setUserAgentString(userAgent);
        // Remote debugging of page contents is turned on only for MiniSdk.DEBUG builds on API 19
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && MiniSdk.DEBUG) {
            BelrebexWebview.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the page load some insecure subresources from a secure page
            // on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Fixes text zoom at 100 percent so the page layout ignores the system font scale.
        webSettings.setTextZoom(100); //禁止文字缩放
        webSettings.setDefaultFontSize(16);
        //禁止密码保存
        webSettings.setSavePassword(false);

        mMiniController = getController();
        // Downloads the page triggers are handed to startDownload, which opens them in another
        // app.
        mWebView.setDownloadListener((url1, userAgent1, contentDisposition, mimetype, contentLength) -> {
            //开始下载
            startDownload(url1, mimetype);
        });
        // Returning false leaves long presses to the default handling.
        mWebView.setOnLongClickListener(v -> false);
        // Paired with the "endLoadUrl" timestamp in onPageFinished to measure load time.
        LogTimeDataManager.saveLogTime("startLoadUrl", System.currentTimeMillis());
        mWebView.loadUrl(url);
        // Exposes JsCript to page scripts under the global name "Android".
        mWebView.addJavascriptInterface(new JsCript(), "Android");
    }

    /**
     * Returns the shared mWebClient field; subclasses can override it to supply another client.
     */
    public WebViewClient getWebClient() {
        return mWebClient;

    }

    public WebChromeClient getWebChromeClient() {
        return new MyWebChromeClient();
    }

    /**
     * Reads an injected script from the app's resources and evaluates it in the page. The result
     * is only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void onJsLoad() {
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtils.getJS(getContext(), "resources/shm_inject.js"));
        mWebView.evaluateJavascript(sb.toString(), new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
                Log.e("startmini====", "onJsLoad==" + value);
            }

        });
    }

    public WebView getProxyWebview() {
        return mWebView;
    }

    /**
     * Empty hook called for every intercepted request, before any scheme check. It runs on the
     * thread that calls shouldInterceptRequest, which is not the UI thread.
     */
    protected void webSourceLoad(String url, String scheme, String path) {

    }

    //Html与JS交互时的一个类
    public class JsCript {//接口注册

        /**
         * Page scripts reach these methods through the "Android" object. Calls arrive on a WebView
         * background thread, not the UI thread.
         */
        @JavascriptInterface
        public void showToast(String msg) {
            ToastUtil.show(getActivity(), msg);
        }

        @JavascriptInterface
        public void getTime(String jsonS) {
            // Only logs the argument.
            Log.e("startmini====", "params===" + jsonS);
        }

    }

    /**
     * Receives the result of isSdkLoaded(SdkLoadedListener).
     */
    public interface SdkLoadedListener {
        void loadedCallback(boolean isLoaded);
    }

    /**
     * Empty hook that runs when the page reports "contentloaded", before queued events are sent.
     */
    public void schemeContentloaded() {
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.e("minititle===", "onReceivedTitle:" + title);
            super.onReceivedTitle(view, title);

        }

        /**
         * Asks for coarse and fine location. The answer is passed with retain set to false, so the
         * WebView does not remember it and asks again on the next request.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            BelrebexPermission mPermission = new BelrebexPermission(getActivity());
            mPermission.request((granted) -> {
                if (granted) {
                    callback.invoke(origin, true, false);
                } else {
                    callback.invoke(origin, false, false);
                    ToastUtil.show(getOuterFragment().getActivity(), R.string.set_permission);
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // For Android < 3.0
        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These overloads have no @Override. Each stores a single-Uri callback in
            // mUploadMessage and opens the picker; inputReceive answers the callback later.
            mUploadMessage = uploadMsg;
            showSelectDialog("");
        }

        // For Android 3.0+
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            showSelectDialog(acceptType);
        }

        //For Android 4.1
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            showSelectDialog(acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mNewUploadMessage = filePathCallback;
            String acceptType = "";
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                acceptType = fileChooserParams.getAcceptTypes()[0];
            }
            showSelectDialog(acceptType);
            return true;
        }

        private BaseSimpleMiniWebviewFragment getOuterFragment() {
            return BaseSimpleMiniWebviewFragment.this;
        }
    }

    protected void showSelectDialog(String acceptType) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (!TextUtils.isEmpty(acceptType)) {
                intent.setType(acceptType);
            } else {
                intent.setType("*/*");
            }
            Log.d("testtest", "@@@@ showSelectDialog acceptType:" + acceptType
                    + " requestCode:" + REQUEST_PHOTO_LIBRARY);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            getActivity().startActivityForResult(intent, REQUEST_PHOTO_LIBRARY);
        } catch (Throwable e) {

        }
    }

    /**
     * Request code that links the picker result back to inputReceive.
     */
    public static final int REQUEST_PHOTO_LIBRARY = 10001;

    /**
     * Every picker result answers the pending callbacks, with null for cancel or missing data.
     * This clears them so the WebView can open the chooser again. A scan result is used only on
     * RESULT_OK; it is passed to the "camerascan" handler once, and the handler is then removed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择文件
        if (requestCode == REQUEST_PHOTO_LIBRARY) {
            if (resultCode == Activity.RESULT_OK) {
                Uri result = data.getData();
                if (result != null) {
                    inputReceive(result);
                } else {
                    inputReceive(null);
                }
            } else {
                inputReceive(null);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QRCODE) {

            CallbackHandler cameraScan = mMethodMap.remove("camerascan");
            if (cameraScan != null) {
                String res = data
                        .getStringExtra("data");
                cameraScan.onCallback(res);
            }
        }
    }

    /**
     * Answers whichever callback is pending. The old API gets the Uri itself; the new API gets a
     * one-element array, or null on cancel. Both fields are nulled so each callback is answered at
     * most once.
     */
    protected void inputReceive(Uri uri) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
        if (mNewUploadMessage != null) {
            if (uri == null) {
                mNewUploadMessage.onReceiveValue(null);
            } else {
                mNewUploadMessage.onReceiveValue(new Uri[]{uri});
            }

            mNewUploadMessage = null;
        }
    }

    protected ValueCallback mUploadMessage;//文件上传
    protected ValueCallback<Uri[]> mNewUploadMessage; //定义上传的回调

    public static final int REQUEST_CODE_SELECTFILE_PICTURE = 125;
    public static final int REQUEST_CODE_SELECTFILE_FILE = 126;
    public static final int UPLOAD_FILE_REQUEST_CODE = 122;

    /**
     * Matched in onActivityResult to route a scan result to the pending "camerascan" handler.
     */
    public static final int REQUEST_CODE_QRCODE = 132;

    public static final int REQUEST_CODE_PICTURE_NEW = 114;
    public static final int REQUEST_CODE_SELECT_CASCADE = 136;

    public WebViewClient mWebClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("startmini====", "onPageStarted===" + url);
        }

        // Uses the older signature with no @Override. For a missing local file it shows the last
        // path part, slash included: failingUrl ".../pages/a.html" shows "/a.html". It then loads
        // an empty page instead of the error page.
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //错误处理
            if ("net::ERR_FILE_NOT_FOUND".equals(description)) {
                //本地文件找不到的错误处理
                int index = failingUrl.lastIndexOf("/");
                if (index != -1) {
                    String fileName = failingUrl.substring(index);
                    ToastUtil.show(getContext(), "无法找到:" + fileName);
                }
                //加载空白页面
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        // Records the end of the load and clears history if loadUrl asked for it. It then calls
        // the subclass hook and posts the debug timing toast to the main thread.
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogTimeDataManager.saveLogTime("endLoadUrl", System.currentTimeMillis());
            Log.e("startmini====", "onPageFinished===" + url);
            if (isClearHistory) {
                isClearHistory = false;
                // History is cleared again here because, when loadUrl cleared it, the new page had
                // not committed yet.
                view.clearHistory();
                Log.d("tag", "$$$$ onPageFinished clearHistory canGoBack:" + view.canGoBack());
            }
            onWebpageFinished(view, url);
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (LogTimeDataManager.isDebug) {
                        // Each figure is a difference between stored timestamps. Example:
                        // StartDownload 1000, endDownload 0, downloadError 1500 gives 500, because
                        // a zero endDownload makes the code use downloadError instead.
                        String logTime = appId + " 小程序详情请求时间:" +
                                (LogTimeDataManager.getLogTime("SuccessQuestSmallDetail")
                                        - LogTimeDataManager.getLogTime("startQuestSmallDetail"))
                                + "\n小程序下载时间:"
                                + (LogTimeDataManager.getLogTime(LogTimeDataManager.getLogTime("endDownload") == 0 ? "downloadError" : "endDownload") - LogTimeDataManager.getLogTime("StartDownload"))
                                + "\n小程序包解压时间:"
                                + (LogTimeDataManager.getLogTime("zipSuccess")
                                - LogTimeDataManager.getLogTime("startZip"))
                                + "\n小程序加载时间:"
                                + (LogTimeDataManager.getLogTime("endLoadUrl") - LogTimeDataManager.getLogTime("startLoadUrl"))
                                + "\n小程序压缩包大小:"
                                + FileUtils.convertFileSize(LogTimeDataManager.getLogTime("zipSize"));
                        ToastUtil.show(getActivity(), logTime, 5000L);
                        Log.e("MiniAppLogTime:", logTime);
                    }
                }
            });
        }

        // A true result from handlerUrl stops the WebView from loading the URL itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handlerUrl(url);
        }

        // Any certificate error cancels the load; there is no path that proceeds.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            if (null != handler) {
                handler.cancel();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        // Example for the local scheme: host "app1" and path "/pages/index.html" map to cacheDir +
        // "/app1/pages/index.html". The file is served only if its canonical path lies under the
        // canonical cache root, so ".." segments that lead outside are not served. When nothing
        // matches, the request falls through to the default.
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            try {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String path = uri.getPath();
                String host = uri.getHost();
                webSourceLoad(url, scheme, path);
                Log.d("tag", "@@@@ shouldInterceptRequest url:" + url + " scheme:" + scheme + " host:" + host + " path:" + path + ",appName=" + appName + ",appId=" + appId);
                if (BELREBEX_SCHEMA.equals(scheme)) {
                    String baseCahce = FileUtils.getInternalShortCardAppCacheDir(getActivity());
                    baseCahce = baseCahce.concat(File.separator);
                    if (host != null) {
                        baseCahce = baseCahce.concat(host);
                    }
                    if (path != null) {
                        baseCahce = baseCahce.concat(path);
                    }
                    Log.d("tag", "@@@@ localSdkPath:" + baseCahce);
                    File file = new File(baseCahce);
                    String cacheRoot = new File(FileUtils.getInternalShortCardAppCacheDir(getActivity())).getCanonicalPath() + File.separator;
                    // The MIME type comes from the URL's extension and is null for unknown
                    // extensions. The WebView reads and closes the returned stream.
                    if (file.exists() && file.getCanonicalPath().startsWith(cacheRoot)) {
                        FileInputStream in = new FileInputStream(file);
                        return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8", in);
                    }
                } else if (BELREBEX_SCHEMA_ONLINE.equals(scheme)) {
                    // The base gets a trailing separator. Example: base "B", host "app1" and path
                    // "/a.js" give "B/app1/a.js"; with no host, "B" + path is used. With neither
                    // host nor path, the URL keeps its original scheme.
                    String changeUrl = BelrebexApi.getChangeUrl();
                    if (!changeUrl.endsWith("/")) {
                        changeUrl = changeUrl.concat(File.separator);
                    }
                    if (host != null) {
                        url = changeUrl.concat(host);
                    }
                    if (path != null && host != null) {
                        url = url.concat(path);
                    } else if (path != null && host == null) {
                        url = changeUrl.concat(path);
                    }
                    // A blocking fetch, which is possible here because this callback runs off the
                    // UI thread. A successful body is streamed to the WebView; a failed response
                    // is closed and the default handling applies.
                    Response response = BelrebexApi.getInstance().getOkhttpClientInterface().newCall(new Request.Builder().url(url).build()).execute();
                    if (response.isSuccessful()) {
                        return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8", response.body().byteStream());
                    }
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.shouldInterceptRequest(view, url);
        }
    };

    /**
     * Subclasses return false to stop onPageShow and onPageHide from being sent.
     */
    protected boolean isPopFragment() {
        return true;
    }

    protected void onWebpageFinished(WebView view, String url) {

    }

    /**
     * The "native" scheme carries a call: the host is the function name, and the query parameters
     * "callback" and "data" carry the callback and the argument. Such URLs are always consumed.
     * Other schemes go to overrideUrlLoading. Any exception also returns true, which blocks the
     * navigation.
     */
    public boolean handlerUrl(String url) {
        try {
            url = url.replaceAll("#", "%23");
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("native".equals(scheme)) {

                String funName = uri.getHost();
                String callback = uri.getQueryParameter("callback");
                String param = uri.getQueryParameter("data");

                if (!TextUtils.isEmpty(funName)) {
                    if (getActivity() instanceof MiniAppInterface) {
                        // Records the API use for the mini app id only when the host activity
                        // implements MiniAppInterface.
                        GetTokenHelper.putUpload(getActivity(), ((MiniAppInterface) getActivity()).getMiniAppId() + "", funName);
                        GetTokenHelper.putUploadLog(getContext(), appId, "", "XCX#JSAPI#1#" + appId + "#" + funName);
                    }
                    //如果大写接口都小写转换
                    String finalFunName = funName.toLowerCase();
                    if (finalFunName.equals("getsmallappinfo")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("appId", appId);
                        map.put("name", appName);
                        map.put("appIcon", appIcon);
                        // Example: navibarColor "red" reports color "navibarColor=red&navibar=h5".
                        if (!TextUtils.isEmpty(navibarColor)) {
                            map.put("color", "navibarColor=" + navibarColor + "&navibar=h5");
                        }
                        ResponeUtil.callJsNew(mWebView, callback, Jsons.toJson(map));
                        return true;
                    } else if (singleHandleUrl(uri, scheme, finalFunName, callback, param)) {
                        return true;
                    } else if (finalFunName.equals("menu")) {
                        if (!TextUtils.isEmpty(param)) {
                            try {
                                List<WebMenu> menus = Jsons.fromJson(param, new TypeToken<List<WebMenu>>() {
                                }.getType());
                                initMenu(menus);
                            } catch (Exception e) {
                            }
                        }
                        return true;
                    } else if (finalFunName.equals("locate")) {
                        try {
                            JSONObject jsonObject = new JSONObject(param);
                            String name = jsonObject.optString("name");
                            if (TextUtils.isEmpty(name)) {
                                reload();
                            } else {
                                loadRelativeUrl(name, callback);
                            }
                        } catch (JSONException e) {
                        }
                        return true;
                    } else if (finalFunName.equals("contentloaded")) {
                        isSdkLoaded = true;
                        schemeContentloaded();
                        if (events.size() > 0) {
                            for (String e : events) {
                                onEvent(e);
                            }
                            events.clear();
                        }
                        return true;
                    } else if (finalFunName.equals("sdkloaded")) {
                        isSdkLoaded = true;
                    } else if (finalFunName.equals("performance")) {//保存性能数据
                        Log.e("webload", "performance--start:" + System.currentTimeMillis());
                        if (getActivity() instanceof MiniAppInterface) {
                            if (!TextUtils.isEmpty(param)) {
                                try {
                                    List<PerformBean> datas = Jsons.fromJson(param, new TypeToken<List<PerformBean>>() {
                                    }.getType());
                                    if (datas != null && datas.size() > 0) {
                                        for (PerformBean b : datas) {
                                            if ("whiteScreenTime".equals(b.key)) {
                                                SpUtils.putStartMiniTime(((MiniAppInterface) getActivity()).getMiniAppId() + "", b);
                                            } else if ("avaliableTime".equals(b.key)) {
                                                SpUtils.putAvaliableTime(((MiniAppInterface) getActivity()).getMiniAppId() + "", b);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        return true;
                    }
                    // Null callback or data become "" so the handlers below always get non-null
                    // strings.
                    if (callback == null) {
                        callback = "";
                    }
                    if (param == null) {
                        param = "";
                    }

                    final String finalCallback = callback;
                    final String finalParams = param;
                    // The base checkLogin runs the dispatch at once; subclasses may delay or skip
                    // it.
                    checkLogin(param, new Runnable() {
                        @Override
                        public void run() {
                            // The controller is tried first. Async calls store their handler to
                            // answer later, and sync calls answer right away. Otherwise a handler
                            // registered in CallbackManager replies through CallBackFunction.
                            // Otherwise the controller is still called and its result is sent back
                            // as a JSON string.
                            if (mMiniController.contains(finalFunName)) {
                                if (mMiniController.isAsync(finalFunName)) {
                                    Object handler = mMiniController.onSchemaCall(finalCallback, finalFunName, finalParams);
                                    if (handler instanceof CallbackHandler) {
                                        mMethodMap.put(finalFunName, (CallbackHandler) handler);
                                    }
                                } else {
                                    Object obj = mMiniController.onSchemaCall(finalCallback, finalFunName, finalParams);
                                    ResponeUtil.callJsNew(mWebView, finalCallback, obj);
                                }
                            } else {
                                BridgeHandler h = CallbackManager.getInstance().get(finalFunName);
                                if (h != null) {
                                    final String callback = finalCallback;
                                    h.handler(getActivity(), finalParams, new CallBackFunction() {
                                        @Override
                                        public void onCallBack(String data) {
                                            ResponeUtil.callJsNew(mWebView, callback, data);
                                        }
                                    });
                                } else {
                                    // JSONObject.quote turns the value into a JSON string literal.
                                    // Example: a null result becomes String.valueOf gives "null",
                                    // which is sent as "\"null\"".
                                    ResponeUtil.callJsNew(mWebView, finalCallback, JSONObject.quote(String.valueOf(
                                            mMiniController.onSchemaCall(finalCallback, finalFunName, finalParams))));
                                }
                            }
                        }
                    });
                }
                return true;
            } else {
                return overrideUrlLoading(url);
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Runs the dispatch immediately; subclasses can put a login check in front of it.
     */
    protected void checkLogin(String param, Runnable runnable) {
        runnable.run();
    }

    /**
     * The default claims nothing, so dispatch continues with the built-in names.
     */
    protected boolean singleHandleUrl(Uri uri, String scheme, String finalFunName, String callback, String param) {
        return false;
    }

    /**
     * False lets the WebView load the URL itself: no scheme, any scheme starting with "http", or
     * one starting with "file". True means the URL was handed to another app or dropped.
     * Exceptions inside the inner try still return true.
     */
    @SuppressWarnings("all")
    protected boolean overrideUrlLoading(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return false;
            }
            if (scheme.startsWith("http")) {
                return false;
            }
            try {
                if ("tel".equals(scheme) || scheme.startsWith("tel")) {
                    //tel的特殊处理
                    String phoneNum = uri.getHost();
                    if (!TextUtils.isEmpty(phoneNum)) {
                        MiniSingleUtils.doAPhoneCall(getActivity(), phoneNum, true);
                    } else {
                        int index = url.indexOf(":");
                        if (index > 0) {
                            String phoneNum2 = url.substring(index + 1, url.length());
                            if (!TextUtils.isEmpty(phoneNum2)) {
                                MiniSingleUtils.doAPhoneCall(getActivity(), phoneNum2, true);
                            }
                        }
                    }
                    return true;
                } else if ("intent".equals(scheme)) {
                    //处理intent协议
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // The parsed intent gets the BROWSABLE category. Its component and selector
                    // are cleared and URI grant flags removed, so it resolves only by action and
                    // data.
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        getActivity().startActivity(intent);
                    }
                    return true;
                } else if (scheme.startsWith("file")) {//先过滤掉file协议
                    return false;
                }

                // Any other scheme goes to the system with ACTION_VIEW. If no app can open it, the
                // error is ignored and the URL is still consumed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                getActivity().startActivity(intent);
            } catch (Throwable e) {
            }
            return true;
        } catch (Exception e) {

        }

        // Reached only when parsing throws before the inner try.
        return false;
    }

    public void setMiniAppInterface(MiniAppInterface miniAppInterface) {
        mMiniAppInterface = miniAppInterface;
    }


    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    public void clearHistory() {
        if (mWebView != null) {
            mWebView.clearHistory();
        }
    }

    public void loadUrl(String url) {
        loadUrl(url, false);
    }

    /**
     * With isClearHistory, history is cleared now and again in onPageFinished once the new page
     * commits. Any new load resets isSdkLoaded until the page reports again.
     */
    public void loadUrl(String url, boolean isClearHistory) {
        if (mWebView != null) {
            if (isClearHistory) {
                Log.d("tag", "@@@@ loadUrl canGoBack:" + mWebView.canGoBack());
                mWebView.clearHistory();
                Log.d("tag", "@@@@ loadUrl canGoBack:" + mWebView.canGoBack());
                this.isClearHistory = true;
            }
            this.isSdkLoaded = false;
            mWebView.loadUrl(url);
        }
    }

    /**
     * Queues onLoad and onPageShow if either is missing; both are added, so [onLoad] becomes
     * [onLoad, onLoad, onPageShow]. It clears the cache, disk files included, and reloads. With
     * back history it jumps to the first entry: current index 3 gives goBackOrForward(-3).
     */
    public void reFresh() {
        if (mWebView != null) {
            if (!events.contains(EVENT_ON_LOAD) || !events.contains(EVENT_ON_PAGE_SHOW)) {
                events.add(EVENT_ON_LOAD);
                events.add(EVENT_ON_PAGE_SHOW);
            }
            mWebView.scrollTo(0, 0);
            mWebView.clearCache(true);
            mWebView.reload();
            if (mWebView.canGoBack()) {
                try {
                    this.isSdkLoaded = false;
                    int index = mWebView.copyBackForwardList().getCurrentIndex();
                    if (index > 0) {
                        mWebView.goBackOrForward(0 - index);
                    }
                    Log.d("tag", "@@@@ goBack tag:" + mWebView.getTag());
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.d("tag", "@@@@ goBack exception:" + MiniSingleUtils.getStackTrace(e));
                }
                showNavigator();
            }
        }
    }

    public void showNavigator() {

    }

    //处理相对地址
    public void loadRelativeUrl(String url, String callback) {

        // A null or absolute ("http" or "file") target is refused with status 403 on the callback.
        // Otherwise the target is resolved against the current page URL and loaded.
        if (mWebView != null) {
            String host = processUrl(url);
            if (TextUtils.isEmpty(host)) {
                ResponeUtil.callAppJs(mWebView, 403, callback, "");
            } else {
                this.isSdkLoaded = false;
                mWebView.loadUrl(host);
            }
        }
    }

    /**
     * Returns "" for absolute URLs and null for null. Callers treat both as a refusal.
     */
    private String processUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("http") || url.startsWith("file")) {
            return "";
        } else {
            String baseurl = mWebView.getUrl();
            return MiniSingleUtils.getAbsoluteURL(baseurl, url);
        }
    }

    //文件下载
    protected void startDownload(String url, String mimetype) {
        // Video and audio URLs carry their MIME type; other URLs only the data. The intent is
        // started only if some app can handle it, and errors are ignored.
        Intent itShare = new Intent(Intent.ACTION_VIEW);
        if (mimetype.startsWith("video") || mimetype.startsWith("audio")) {
            itShare.setDataAndType(Uri.parse(url), mimetype);
        } else {
            itShare.setData(Uri.parse(url));
        }
        try {
            if (MiniSingleUtils.hasIntentHandler(getActivity(), itShare)) {
                startActivity(itShare);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the event to the page at once and remembers onAppClose so the next onResume sends
     * onAppResume.
     */
    public void onEvent(String param) {
        ResponeUtil.callJsOnEvent(mWebView, 200, param, "");
        if (EVENT_ON_APP_CLOSE.equals(param)) {
            isAppClose = true;
        }
    }

    /**
     * Queued events reach the page only at the next "contentloaded".
     */
    public void pushEvent(String param) {
        events.add(param);
    }


    protected void initMenu(List<WebMenu> menus) {
        if (getActivity() instanceof MiniAppInterface) {
            ((MiniAppInterface) getActivity()).initMenu(menus);
        }
    }

    /**
     * Tears everything down whatever canDestroy says. After this the WebView cannot be used, and
     * the next onCreateView inflates a new view.
     */
    public void recycle() {
        if (mRootView != null) {
            mRootView.clear();
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Must be set before onDestroyView and onDestroy run to change what they release.
     */
    public void setCanDestroy(boolean canDestroy) {
        this.canDestroy = canDestroy;
    }

    /**
     * Returns "" when the fragment is detached. Otherwise it uses the activity's name if the
     * activity implements MiniAppInterface, else the app_name resource.
     */
    public String getAppName() {
        if (getActivity() == null) {
            return "";
        }
        if (getActivity() instanceof MiniAppInterface) {
            return ((MiniAppInterface) getActivity()).getAppName();
        } else {
            return getResources().getString(R.string.app_name);
        }
    }

    /**
     * Evaluates a check for a global JSBridge object in the page. Boolean.valueOf returns true
     * only for "true" in any case, so any other result, including an error result, reports false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void isSdkLoaded(SdkLoadedListener sdkLoadedListener) {
        StringBuilder sb = new StringBuilder();
        sb.append("function shm_checkSDKLoad() {if (JSBridge) {return true;} return false;} shm_checkSDKLoad();");
        mWebView.evaluateJavascript(sb.toString(), new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
                Log.e("aaa", value);
                boolean isLoade = Boolean.valueOf(value);
                if (sdkLoadedListener != null) {
                    sdkLoadedListener.loadedCallback(isLoade);
                }
            }

        });
    }
}
