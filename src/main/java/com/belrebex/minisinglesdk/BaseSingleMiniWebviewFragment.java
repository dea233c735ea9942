/*
 * Hosts one mini app inside a webview fragment and manages its loading overlay and its navigation
 * bar. On the first view creation it inflates the layout and shows a loading view. It then asks
 * MiniAppDownloadManager for the app's entry URL, which reports prepare, progress, success or
 * failure through a callback. On success it resolves the navigation style from the URL's query
 * parameters or the fragment arguments, queues the launch events and loads the webview. It also
 * handles "openurl" bridge calls and, when the host activity implements MiniAppInterface, records
 * loaded script, style and online resource URLs in shared MiniStackManager maps that are saved
 * after each page finishes.
 */
package com.belrebex.minisinglesdk;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.config.MiniAppStartManager;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCallbackHelper;
import com.belrebex.minisinglesdk.open.SHMDefaultLoadingView;
import com.belrebex.minisinglesdk.open.SHMMiniAppLoadingInterface;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.minisinglesdk.widget.BelrebexWebview;
import com.belrebex.utils.IntentWrapper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class BaseSingleMiniWebviewFragment
    extends BaseSimpleMiniWebviewFragment
    implements AppBaseActivity.OnActivityResultListener {
    /**
     * Key for naviStyle in both the arguments bundle and the page URL's query string; newInstance
     * writes the literal "naviStyle", which matches this value.
     */
    static public String EXTRAL_NAVISTYLE = "naviStyle";

    protected int appId;
    protected String appSecret;

    protected RelativeLayout mRlTitle;//导航栏

    protected TextView mTvTitle;
    protected String mTitle;
    /**
     * Integer.MAX_VALUE is a sentinel for "no colour chosen"; updateTitleColor and bindTitle apply
     * a colour only when the field holds something else.
     */
    protected int mTitleColor = Integer.MAX_VALUE;
    /**
     * Scroll distance in pixels over which the h5 bar fades from transparent to opaque; at half
     * this distance the bar's alpha is 0.5.
     */
    protected int mTitleHeight = MiniSingleUtils.dp2px(44); //透明度变化渐变距离
    /**
     * Set to 1 only by initTitleColor when navibar is "h5"; bindTitle reads it to choose between
     * the page's bar colour and getActivityColor.
     */
    protected int showType = 0;//导航栏显示类型  0 不显示，1 显示标题

    protected String navibar;//如果值为空默认为无导航条，  h5：显示此分类的导航条
    public int    naviStyle = 0;

    /**
     * Raw query-string value of naviStyle, kept even when it fails to parse as a number.
     */
    public String naviStyleParam;

    protected FrameLayout mFlLoadingContainer;
    protected View mDefaultLoadingView;
    /**
     * Non-null only when the loading view implements SHMMiniAppLoadingInterface, so every use of
     * it is null-checked.
     */
    protected SHMMiniAppLoadingInterface mLoadingInterface;


    /**
     * Defaults to the "onLaunch" event, with no navibar and no colour, naviStyle 0, no interface
     * and the default loading view.
     */
    public static BaseSingleMiniWebviewFragment newInstance(String url, int appId, String appSecret) {
        return newInstance(url, appId, appSecret, "onLaunch", "", "", 0, null);
    }

    public static BaseSingleMiniWebviewFragment newInstance(String url, int appId, String appSecret, String event, String navibar) {
        return newInstance(url, appId, appSecret, event, navibar, "", 0, null);
    }

    public static BaseSingleMiniWebviewFragment newInstance(String url, int appId, String appSecret, String event, String navibar, String navibarColor, int naviStyle, MiniAppInterface miniAppInterface) {
        return newInstance(url, appId, appSecret, event, navibar, navibarColor, naviStyle, miniAppInterface, null);
    }

    /**
     * Empty event, navibar and colour values are left out of the bundle, so later reads fall back
     * to null or to their defaults. A custom loading view is stored through IntentWrapper and read
     * back by the same helper in initView.
     */
    public static BaseSingleMiniWebviewFragment newInstance(String url, int appId, String appSecret, String event, String navibar, String navibarColor, int naviStyle, MiniAppInterface miniAppInterface, View loadingView) {
        BaseSingleMiniWebviewFragment fragment = new BaseSingleMiniWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if (!TextUtils.isEmpty(event)) {
            bundle.putString("event", event);
        }
        if (!TextUtils.isEmpty(navibar)) {
            bundle.putString("navibar", navibar);
        }

        if (!TextUtils.isEmpty(navibarColor)) {
            bundle.putString("navibarColor", navibarColor);
        }
        bundle.putInt("appId", appId);
        bundle.putString("appSecret", (appSecret));
        bundle.putInt("naviStyle", naviStyle);

        if (loadingView != null) {
            IntentWrapper.putExtra(bundle, "loadingView", loadingView);
        }

        fragment.setArguments(bundle);
        fragment.setMiniAppInterface(miniAppInterface);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the navibar colour through updateTitleColor each time the fragment becomes
        // visible again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateTitleColor();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loading animation even if the download never reported success or failure.
        if (mLoadingInterface != null) {
            mLoadingInterface.stopLoading();
        }
    }


    @Override
    protected int provideLayout() {
        return R.layout.fragment_single_mini_base_webview;
    }


    @Override
    public void initMyData() {
        super.initMyData();
        if (getArguments() != null) {
            appId = getArguments().getInt("appId", 0);
            appSecret = getArguments().getString("appSecret", "");
            // Falls back to 1 only when the key is absent; newInstance always writes it.
            // initTitleColor can later replace this value from the URL.
            naviStyle = getArguments().getInt(EXTRAL_NAVISTYLE, 1);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mTvTitle = (TextView)view.findViewById(R.id.tv_title);
        mRlTitle = (RelativeLayout)view.findViewById(R.id.rl_title);
        mFlLoadingContainer = view.findViewById(R.id.fl_loading_container);
        // 自定义加载动画
        mDefaultLoadingView = (View)IntentWrapper.getExtra(getArguments(), "loadingView");
        if (mDefaultLoadingView == null) {
            // 默认的加载动画
            mDefaultLoadingView = new SHMDefaultLoadingView(getContext());
        }

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The loading view fills its container, which showLoadStatus and hideLoadStatus show and
        // hide.
        mFlLoadingContainer.addView(mDefaultLoadingView, lp);
        if (mDefaultLoadingView instanceof SHMMiniAppLoadingInterface) {
            mLoadingInterface = (SHMMiniAppLoadingInterface)mDefaultLoadingView;
        }
    }


    @Override
    protected boolean singleHandleUrl(Uri uri, String url, String method, String callId, String param) {
        // Consumes only "openurl" calls with a non-empty url and returns true for them. Values
        // starting with http (which also covers https) or with file get a 403 reply. Any other
        // value is opened through MiniAppStartManager with this fragment's appId and appSecret. A
        // JSON parse error, a missing url or a null method ends in the catch and falls through to
        // super.
        try {
            if (method.equals("openurl")) {
                JSONObject json = new JSONObject(param);
                String _url = json.optString("url");
                if (!TextUtils.isEmpty(_url)) {
                    if (_url.startsWith("http") || _url.startsWith("file")) {
                        ResponeUtil.callAppJs(getWebView(), 403, callId, "");//无权限
                    } else {
                        MiniAppStartManager.openMiniApp(this.getActivity(), this.appId, this.appSecret, _url, true, true);
                    }
                    return true;
                }
            }
        } catch (Exception ex) {
        }

        return super.singleHandleUrl(uri, url, method, callId, param);
    }


    @Override
    public void initWebViewUrl(LayoutInflater inflater, ViewGroup container) {
        // Inflates and starts the download only the first time, or after the weakly held root view
        // has been collected.
        if (mRootView == null || mRootView.get() == null) {
            View v = inflater.inflate(provideLayout(), container, false);
            mRootView = new WeakReference<>(v);
            mWebView = (BelrebexWebview)(v.findViewById(R.id.common_webview));
            initView(v);
            SmallAppInfo info = new SmallAppInfo();
            // The callbacks arrive in this order: onPrepare shows the overlay, onProgress updates
            // it, and either onSuccess or onFail hides it.
            MiniAppDownloadManager.downloadCallBackCacheMini(getActivity(), appId, appSecret, true, new DownloadMiniCallbackHelper.DownLoadMiniCallBack() {

                @Override
                public void onPrepare(SmallAppInfo info) {
                    showLoadStatus();
                    if (mLoadingInterface != null) {
                        mLoadingInterface.onLoadAppInfo(info.getAppName(), info.getIconUrl());
                    }
                }


                @Override
                public void onSuccess(String mUrl) {
                    hideLoadStatus();

                    if (getArguments() != null) {
                        // The URL from the download replaces mUrl before initTitleColor runs,
                        // because that method reads its query parameters.
                        BaseSingleMiniWebviewFragment.this.mUrl = mUrl;
                        initTitleColor();
                        String _event = getArguments().getString("event");
                        // Queues the given event, then onLoad and onPageShow. The event is removed
                        // from the arguments afterwards, so a later success does not queue them
                        // again.
                        if (!TextUtils.isEmpty(_event)) {
                            events.add(_event);
                            events.add("onLoad");
                            events.add("onPageShow");
                            getArguments().remove("event");
                        }
                    }
                    // Loads the webview only after the navigation bar and the events are set up;
                    // this also runs when the arguments are null.
                    initWebview(mUrl);//最后初始化webview
                }


                @Override
                public void onProgress(int progress) {
                    // Drops progress updates once the activity is gone or finishing.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (mLoadingInterface != null) {
                        mLoadingInterface.onLoadingProgress(progress);
                    }
                }


                @Override
                public void onFail(String error) {
                    hideLoadStatus();
                    ToastUtil.show(getContext(), error);
                }
            });
        } else {
            // Reuses the kept root view: it is detached from its old parent so it can be attached
            // again, and the title is rebound without a new download.
            mMiniController = getController();
            // Do not inflate the layout again.
            ViewGroup parent = (ViewGroup)mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
            bindTitle();
        }
    }


    @Override
    public void initTitleColor() {
        super.initTitleColor();
        try {
            // Each setting is taken from the URL first and from the arguments second. For example,
            // "...?navibar=h5&navibarColor=ff0000" gives showType 1, a visible but transparent bar
            // and the colour #ff0000. Any exception, such as null arguments, is printed and the
            // remaining steps are skipped.
            Uri uri = Uri.parse(mUrl);
            navibar = uri.getQueryParameter("navibar");
            if (TextUtils.isEmpty(navibar)) {
                navibar = getArguments().getString("navibar", "");
            }
            // A naviStyle query parameter in the URL overrides the argument. A non-numeric value
            // falls back to the argument.
            naviStyleParam = uri.getQueryParameter(EXTRAL_NAVISTYLE);
            if (TextUtils.isEmpty(naviStyleParam)) {
                naviStyle = getArguments().getInt(EXTRAL_NAVISTYLE, 1);
            } else {
                try {
                    naviStyle = Integer.parseInt(naviStyleParam);
                } catch (NumberFormatException e) {
                    naviStyle = getArguments().getInt(EXTRAL_NAVISTYLE, 1);
                }
            }
            if ("h5".equals(navibar)) {//显示头部渐变色
                showType = 1;
                if (mRlTitle != null) {
                    mRlTitle.setVisibility(View.VISIBLE);
                    // The bar starts fully transparent, and the scroll callback below raises its
                    // alpha.
                    mRlTitle.setAlpha(0.0f);
                }
                navibarColor = uri.getQueryParameter("navibarColor");
                if (TextUtils.isEmpty(navibarColor)) {
                    navibarColor = getArguments().getString("navibarColor", "");
                }
                updateTitleColor();

                final BaseSingleMiniWebviewFragment fragment = this;
                // With mTitleHeight equal to 44dp in pixels: at or beyond it the bar is opaque and
                // the title is shown; at 0 or less the bar is transparent and the title is hidden;
                // in between, alpha is y/mTitleHeight and the title stays hidden.
                mWebView.setOnScrollChangedCallback((x, y) -> {
                    Log.d("tag", "@@@@ t:" + y + " mTitleHeight:" + fragment.mTitleHeight);
                    if (y >= fragment.mTitleHeight) {
                        if (mRlTitle != null) {
                            mRlTitle.setAlpha(1);
                        }
                        if (mTvTitle != null) {
                            mTvTitle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (y <= 0) {
                            if (mTvTitle != null) {
                                mTvTitle.setVisibility(View.GONE);
                            }
                            if (mRlTitle != null) {
                                mRlTitle.setAlpha(0);
                            }
                        } else {
                            if (mTvTitle != null) {
                                mTvTitle.setVisibility(View.GONE);
                            }
                            // The float cast prevents integer division, which would give 0 for
                            // every y below mTitleHeight.
                            float alpha = (float)y / fragment.mTitleHeight;
                            if (mRlTitle != null) {
                                mRlTitle.setAlpha(alpha);
                            }
                        }
                    }
                });
            } else {
                // Any navibar value other than "h5", including an empty one, hides the bar.
                if (mRlTitle != null) {
                    mRlTitle.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateTitleColor() {
        //更新颜色
        if (!TextUtils.isEmpty(navibarColor)) {
            // Accepts colours given without the leading '#'. For example "ff0000" becomes
            // "#ff0000" before parsing. An unparseable colour leaves no colour chosen.
            if (!navibarColor.contains("#")) {//没有则补充#号
                navibarColor = "#" + navibarColor;
            }
            try {
                mTitleColor = Color.parseColor(navibarColor);
            } catch (IllegalArgumentException e) {
                mTitleColor = Integer.MAX_VALUE;
            }

            //有头部颜色更新样式
            if (mTitleColor != Integer.MAX_VALUE) {
                if (mRlTitle != null) {
                    mRlTitle.setBackgroundColor(mTitleColor);
                }
                setTitleStyleColor(mTitleColor);
            }
        }
    }

    /**
     * Passes the colour to MiniSingleUtils.setColor together with the host activity; subclasses
     * can override this to apply it differently.
     */
    protected void setTitleStyleColor(int color) {
        MiniSingleUtils.setColor(getActivity(), color);
    }


    @Override
    public void setSmallAppInfo(int appId, String mAppName, String mIcon) {
        // Updates only the id, name and icon; appSecret keeps its argument value.
        this.appId = appId;
        this.appName = mAppName;
        this.appIcon = mIcon;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return new MyWebChromeClient();
    }


    public class MyWebChromeClient extends BaseSimpleMiniWebviewFragment.MyWebChromeClient {


        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.e("minititle===", "onReceivedTitle:" + title);
            // Titles containing "index" or "html", such as "index.html", are ignored, so mTitle
            // keeps its previous value.
            if (!TextUtils.isEmpty(title) && !title.contains("index") && !title.contains("html")) {
                mTitle = title;
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


    @Override
    protected void onWebpageFinished(WebView view, String url) {
        super.onWebpageFinished(view, url);
        // Uses the same title filter as onReceivedTitle, and bindTitle runs only when the title is
        // accepted.
        String title = view.getTitle();
        Log.e("minititle===", "onPageFinished:" + title);
        if (!TextUtils.isEmpty(title) && !title.contains("index") && !title.contains("html")) {
            this.mTitle = title;
            bindTitle();
        }
        //支持h5头部显示
        showNavigator();
        if (getActivity() instanceof MiniAppInterface) {
            if (getActivity() == null) {
                return;
            }
            // Saves the resource maps keyed by mUrl on the main thread, and only when the host
            // activity implements MiniAppInterface.
            Handlers.postMain(new Runnable() {

                @Override
                public void run() {
                    try {
                        SpUtils.putMiniAppSource(mUrl, MiniStackManager.sourceMap);
                        SpUtils.putMiniAppOnlineSource(mUrl, MiniStackManager.onlineSourceMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        // Hides the overlay after every page load, in addition to the hide that follows the
        // download callback.
        hideLoadStatus();
    }


    @Override
    protected void webSourceLoad(String url, String result, String method) {
        // URLs whose method ends in .js or .css go into sourceMap, and URLs whose result contains
        // "http" go into onlineSourceMap. Each is stored as its own key and value, so a repeated
        // load overwrites its earlier entry. The map writes are posted to the main thread.
        super.webSourceLoad(url, result, method);
        if (getActivity() instanceof MiniAppInterface) {
            if (!TextUtils.isEmpty(method) && (method.endsWith(".js") || method.endsWith(".css"))) {
                if (getActivity() == null) {
                    return;
                }
                Handlers.postMain(() -> {
                    String oldUrl = MiniStackManager.sourceMap.put(url, url);
                });
            }
        }
        if (getActivity() instanceof MiniAppInterface) {
            if (!TextUtils.isEmpty(method) && (result.contains("http") || result.contains("https"))) {
                if (getActivity() == null) {
                    return;
                }
                Handlers.postMain(() -> {
                    String oldUrl = MiniStackManager.onlineSourceMap.put(url, url);
                });
            }
        }
    }


    @Override
    public void bindTitle() {
        // Skips any UI work once the activity is missing, finishing or marked finished by
        // AppBaseActivity.
        if (getActivity() == null || getActivity().isFinishing() || (getActivity() instanceof AppBaseActivity && ((AppBaseActivity)getActivity()).isFinished())) {
            return;
        }
        // In h5 mode the bar shows mTitle and is made visible, and its colour is applied only when
        // one was parsed; otherwise the colour comes from getActivityColor.
        if (showType == 1) {
            //展示透明
            if (mTvTitle != null) {
                mTvTitle.setText(mTitle);
            }
            if (mRlTitle != null) {
                mRlTitle.setVisibility(View.VISIBLE);
            }

            if (mTitleColor != Integer.MAX_VALUE) {//有头部颜色
                setTitleStyleColor(mTitleColor);
            }
        } else {
            setTitleStyleColor(getActivityColor());
        }
    }


    public int getActivityColor() {
        // Returns the c_white colour resource; subclasses can override this to change the colour
        // used when there is no h5 bar.
        return getResources().getColor(R.color.c_white);
    }


    @Override
    public void showNavigator() {
        super.showNavigator();
    }


    @Override
    public WebView getProxyWebview() {
        return mWebView;
    }


    public void navigateBack() {
        // Delegates to ResponeUtil with this fragment's webview.
        ResponeUtil.navigateBack(mWebView);
    }


    /**
     * 显示加载状态
     */
    private void showLoadStatus() {
        // Shows the overlay and starts the animation; called from the download's onPrepare.
        mFlLoadingContainer.setVisibility(View.VISIBLE);
        if (mLoadingInterface != null) {
            mLoadingInterface.startLoading();
        }
    }


    /**
     * 隐藏加载状态
     */
    private void hideLoadStatus() {
        // Called on download success, download failure and page finish, so it may run more than
        // once for one load.
        mFlLoadingContainer.setVisibility(View.GONE);
        if (mLoadingInterface != null) {
            mLoadingInterface.stopLoading();
        }
    }


}
