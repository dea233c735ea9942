/*
 * Hosts one mini-app page in a WebView fragment and drives its title bar and navigator from the
 * page URL, the fragment arguments and the scroll position. The factory methods pack the page
 * settings into arguments, and initMyData and initTitleColor read them back, with URL query
 * parameters taking precedence. When navibar is "h5" the fragment draws its own title bar, which
 * fades in as the page scrolls. Otherwise the host draws the title through MiniAppInterface. Back
 * presses go first through WebView history, then, when the activity is a MiniAppInterface, pop the
 * shared MiniStackManager.mCurrentStack or finish the activity, and page loads record resources
 * into MiniStackManager's shared maps on the main thread.
 */
package com.belrebex.minisinglesdk;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.utils.CollectionsUtil;
import com.belrebex.minisinglesdk.utils.ColorUtils;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.widget.FontMiniIcon;

import java.util.Stack;

public class BaseMiniWebviewFragment extends BaseSimpleMiniWebviewFragment implements AppBaseActivity.OnActivityResultListener {
    protected TextView mTvTitle;
    protected View mLlNavigator;
    protected View mRlTitle;
    protected View mRlTitleOpt;
    protected RelativeLayout miniTitle;
    protected View rightBar;

    /**
     * Resolved from the "navibar" query parameter or the argument of the same name; only the value
     * "h5" switches to the fragment's own title bar.
     */
    protected String navibar;
    protected String mTitle;

    /**
     * Scroll distance in pixels over which the fragment's own title bar fades from transparent to
     * opaque.
     */
    protected int mTitleHeight = MiniSingleUtils.dp2px(44);
    /**
     * 1 while navibar is "h5" and the fragment draws its own title, 0 while the host draws it;
     * titleReset puts it back to 0.
     */
    protected int showType = 0;
    /**
     * Integer.MAX_VALUE means no title colour was chosen, and bindTitle and initTitleColor then
     * skip colouring.
     */
    protected int mTitleColor = Integer.MAX_VALUE;

    /**
     * Read by setTitleStateVisible: 0 shows the mini title, 1 hides both bars, 2 shows only the
     * right bar, and any other value changes no view.
     */
    public int naviStyle = 0; //导航栏风格
    /**
     * Raw naviStyle query string, kept even when it is not a number.
     */
    public String naviStyleParam;

    /**
     * Recomputed on each resume, but only when the shared stack is non-empty; an empty stack keeps
     * the previous value.
     */
    private boolean isPopFragment = true;

    /**
     * Passed to ColorUtils.setTransparent and never changed in this class.
     */
    private boolean isDarkModel = false;

    /**
     * Each shorter overload forwards to the six-argument factory with "" for the strings it omits
     * and 0 for an omitted naviStyle.
     */
    public static BaseMiniWebviewFragment newInstance(String url, int naviStyle, MiniAppInterface mai) {
        return newInstance(url, "", "", "", naviStyle, mai);
    }
    public static BaseMiniWebviewFragment newInstance(String url, String event, MiniAppInterface mai) {
        return newInstance(url, event, "", "", 0,mai);
    }

    public static BaseMiniWebviewFragment newInstance(String url, String navibar, String navibarColor, MiniAppInterface mai) {
        return newInstance(url, "", navibar, navibarColor, 0,mai);
    }

    public static BaseMiniWebviewFragment newInstance(String url, String navibar, String navibarColor, int naviStyle, MiniAppInterface mai) {
        return newInstance(url, "", navibar, navibarColor, naviStyle,mai);
    }

    public static BaseMiniWebviewFragment newInstance(String url, String event, String navibar, String navibarColor, MiniAppInterface mai) {
        return newInstance(url, event, navibar, navibarColor, 0,mai);
    }


    /**
     * Empty event, navibar or navibarColor values are left out of the bundle, so later
     * getString(key, "") reads return "". naviStyle is always stored, while the MiniAppInterface
     * goes on the instance rather than into the bundle.
     */
    public static BaseMiniWebviewFragment newInstance(String url, String event, String navibar, String navibarColor, int naviStyle, MiniAppInterface mai) {
        BaseMiniWebviewFragment fragment = new BaseMiniWebviewFragment();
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
        bundle.putInt("naviStyle", naviStyle);
        fragment.setArguments(bundle);
        fragment.setMiniAppInterface(mai);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across activity re-creation, including the
        // MiniAppInterface that newInstance set outside the bundle.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        // Computed before super.onResume so the value is current while the superclass resumes.
        Stack stack = MiniStackManager.mCurrentStack;
        if (CollectionsUtil.isNotEmpty(stack)) {
            // Identity comparison: true only when this exact instance is on top of the stack.
            isPopFragment = stack.peek() == this;
        }
        super.onResume();
    }

    @Override
    protected boolean isPopFragment() {
        return isPopFragment;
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
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected int provideLayout() {
        return R.layout.fragment_mini_base_webview;
    }

    @Override
    public void initMyData() {
        // Only the argument value is read here; initTitleColor may later replace it with a
        // naviStyle query parameter.
        super.initMyData();
        if (getArguments() != null) {
            naviStyle = getArguments().getInt("naviStyle", 0);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mLlNavigator = view.findViewById(R.id.ll_navigator);
        mRlTitle = view.findViewById(R.id.rl_title);
        mRlTitleOpt = view.findViewById(R.id.rl_title_opt);
        rightBar = view.findViewById(R.id.ll_right_bar);
        miniTitle = (RelativeLayout) view.findViewById(R.id.rl_mini_title);
        FontMiniIcon fontMiniIcon = (FontMiniIcon) view.findViewById(R.id.fi_menu);
        if (fontMiniIcon != null) {
            fontMiniIcon.setOnClickListener(view1 -> {
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.clickMenu();
                }
            });
        }
        FontMiniIcon fontMiniIconClose = (FontMiniIcon) view.findViewById(R.id.fi_close);
        if (fontMiniIconClose != null) {
            fontMiniIconClose.setOnClickListener(view1 -> {
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.clickClose();
                }
            });
        }

        FontMiniIcon fontMiniIconRightMenu = (FontMiniIcon) view.findViewById(R.id.fi_right_bar_menu);
        if (fontMiniIconRightMenu != null) {
            fontMiniIconRightMenu.setOnClickListener(view1 -> {
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.clickMenu();
                }
            });
        }

        FontMiniIcon fontMiniIconRightClose = (FontMiniIcon) view.findViewById(R.id.fi_right_bar_close);
        if (fontMiniIconRightClose != null) {
            fontMiniIconRightClose.setOnClickListener(view1 -> {
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.clickClose();
                }
            });
        }

        FontMiniIcon fontMiniIconBack = (FontMiniIcon) view.findViewById(R.id.fi_back);
        if (fontMiniIconBack != null) {
            fontMiniIconBack.setOnClickListener(view1 -> goBack());
        }
        FontMiniIcon fontMiniIconHome = (FontMiniIcon) view.findViewById(R.id.fi_home);
        if (fontMiniIconHome != null) {
            fontMiniIconHome.setOnClickListener(view1 -> {
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.clickHome();
                }
            });
        }

    }

    /**
     * @Description 初始化页面title状态
     */
    @Override
    public void initTitleColor() {
        super.initTitleColor();
        //初始化标题状态
        try {
            // Any exception from here on is caught below and only printed, so the remaining steps,
            // including setTitleStateVisible, are skipped for that call.
            Uri uri = Uri.parse(mUrl);
            this.navibar = uri.getQueryParameter("navibar");
            if (TextUtils.isEmpty(navibar)) {
                this.navibar = getArguments().getString("navibar", "");
            }
            // The URL wins: "...?naviStyle=2" gives 2 even when the argument holds 1.
            naviStyleParam = uri.getQueryParameter("naviStyle");
            if (TextUtils.isEmpty(naviStyleParam)) {
                naviStyle = getArguments().getInt("naviStyle", 0);
            } else {
                // A non-numeric naviStyle falls back to the fragment argument.
                try {
                    naviStyle = Integer.valueOf(naviStyleParam);
                } catch (NumberFormatException e) {
                    naviStyle = getArguments().getInt("naviStyle", 0);
                }
            }
            // The title bar starts visible but fully transparent, and the host title is hidden, so
            // only the scroll callback below reveals the bar.
            if ("h5".equals(navibar)) {
                showType = 1;
                if (mRlTitle != null) {
                    mRlTitle.setVisibility(View.VISIBLE);
                    mRlTitle.setAlpha(0);
                }
                if (mRlTitleOpt != null) {
                    mRlTitleOpt.setVisibility(View.VISIBLE);
                }
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.hideTitle();
                }
                // Same precedence as navibar: the query parameter first, then the argument.
                navibarColor = uri.getQueryParameter("navibarColor");
                if (TextUtils.isEmpty(navibarColor)) {
                    navibarColor = getArguments().getString("navibarColor", "");
                }

                if (!TextUtils.isEmpty(navibarColor)) {
                    // A bare hex value such as "ff8800" becomes "#ff8800" so Color.parseColor
                    // accepts it. An unparseable colour leaves no colour chosen.
                    if (!navibarColor.contains("#")) {
                        navibarColor = "#" + navibarColor;
                    }
                    try {
                        mTitleColor = Color.parseColor(navibarColor);
                    } catch (IllegalArgumentException e) {
                        mTitleColor = Integer.MAX_VALUE;
                    }
                    // Colours are applied only when parsing succeeded.
                    if (mTitleColor != Integer.MAX_VALUE) {
                        if (mRlTitle != null) {
                            mRlTitle.setBackgroundColor(mTitleColor);
                        }
                        MiniSingleUtils.setColor(getActivity(), mTitleColor);
                    }
                }


                // With mTitleHeight at 132 px, t = 66 sets alpha 0.5 and hides the text, t of 132
                // or more makes the bar opaque and shows the text, and t of 0 or less hides both.
                mWebView.setOnScrollChangedCallback((l, t) -> {
                    Log.d("tag", "@@@@ t:" + t + " mTitleHeight:" + mTitleHeight);
                    if (t >= mTitleHeight) {
                        if (mRlTitle != null) {
                            mRlTitle.setAlpha(1);
                        }
                        if (mTvTitle != null) {
                            mTvTitle.setVisibility(View.VISIBLE);
                        }
                    } else if (t <= 0) {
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
                        // Here t lies strictly between 0 and mTitleHeight, so alpha stays between
                        // 0 and 1; the float cast keeps the division from truncating to 0.
                        float alpha = ((float) t) / mTitleHeight;
                        if (mRlTitle != null) {
                            mRlTitle.setAlpha(alpha);
                        }

                    }
                });
            } else {
                // In host-title mode the fragment's own title bar stays hidden.
                if (mRlTitle != null) {
                    mRlTitle.setVisibility(View.GONE);
                }
            }

            // Runs last so it applies the naviStyle resolved above.
            setTitleStateVisible();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from initTitleColor, bindTitle and onWebpageFinished, so repeated calls only reapply
     * the same visibility. Styles 1 and 2 also make the window transparent, and every style,
     * including an unknown one, is reported to the host.
     */
    private void setTitleStateVisible() {
        switch (naviStyle) {
            case 0:
                if (miniTitle != null) {
                    miniTitle.setVisibility(View.VISIBLE);
                }
                if (rightBar != null) {
                    rightBar.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (miniTitle != null) {
                    miniTitle.setVisibility(View.GONE);
                }
                if (rightBar != null) {
                    rightBar.setVisibility(View.GONE);
                }
                ColorUtils.setTransparent(getActivity().getWindow(), isDarkModel);
                break;
            case 2:
                if (miniTitle != null) {
                    miniTitle.setVisibility(View.GONE);
                }
                if (rightBar != null) {
                    rightBar.setVisibility(View.VISIBLE);
                }
                ColorUtils.setTransparent(getActivity().getWindow(), isDarkModel);
                break;
        }

        if (mMiniAppInterface != null) {
            mMiniAppInterface.setMiniTitleVisible(naviStyle);
        }

    }

    /**
     * @Description 初始化应用info
     */
    @Override
    public void setSmallAppInfo(int appId, String name, String icon) {
        // Stores the values in the superclass fields without checking them.
        this.appId = appId;
        this.appName = name;
        this.appIcon = icon;
    }


    @Override
    public WebChromeClient getWebChromeClient() {
        // A new client is built on each call.
        return new MyWebChromeClient();
    }

    /**
     * An inner class, so it can set the enclosing fragment's mTitle and reach its
     * mMiniAppInterface.
     */
    public class MyWebChromeClient extends BaseSimpleMiniWebviewFragment.MyWebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.e("minititle===", "onReceivedTitle:" + title);
            // Empty titles and titles containing "index" or "html", such as "index.html", are
            // ignored and the previous title is kept; super still runs either way.
            if (!TextUtils.isEmpty(title) && !title.contains("index") && !title.contains("html")) {
                mTitle = title;
                if (mMiniAppInterface != null) {
                    mMiniAppInterface.setTitle(title);
                }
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
        // Uses the same title filter as onReceivedTitle, but the title state and navigator are
        // refreshed even when the title is rejected.
        String title = view.getTitle();
        Log.e("minititle===", "onPageFinished:" + title);
        if (!TextUtils.isEmpty(title) && !title.contains("index") && !title.contains("html")) {
            mTitle = title;
            bindTitle();
        }
        setTitleStateVisible();
        showNavigator();
        // The source maps are persisted only when the hosting activity is a MiniAppInterface,
        // through the same Handlers.postMain route that webSourceLoad uses to fill them.
        if (getActivity() instanceof MiniAppInterface) {
            if (getActivity() != null) {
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
        }


    }

    @Override
    protected void webSourceLoad(String resourceResponse, String url, String mimeType) {
        super.webSourceLoad(resourceResponse, url, mimeType);
        if (getActivity() instanceof MiniAppInterface) {
            if (!TextUtils.isEmpty(mimeType)) {
                if (mimeType.endsWith(".js") || mimeType.endsWith(".css")) {
                    if (getActivity() != null) {
                        Handlers.postMain(() -> MiniStackManager.sourceMap.put(resourceResponse, resourceResponse));
                    }
                }
            }
        }
        if (getActivity() instanceof MiniAppInterface) {
            if (!TextUtils.isEmpty(mimeType)) {
                if (url.contains("http") || url.contains("https")) {
                    if (getActivity() != null) {
                        Handlers.postMain(() -> MiniStackManager.onlineSourceMap.put(resourceResponse, resourceResponse));
                    }
                }
            }
        }
    }

    @Override
    public void bindTitle() {
        // Returns early once the activity is gone or finishing, or when an AppBaseActivity reports
        // itself finished.
        if (getActivity() == null || getActivity().isFinishing() ||
                (getActivity() instanceof AppBaseActivity &&
                        ((AppBaseActivity) getActivity()).isFinished())) {
            return;
        }

        // Only the fragment the host reports as its current web fragment may change the shared
        // title, so fragments lower in the stack cannot overwrite it.
        if (getActivity() instanceof MiniAppInterface && this != ((MiniAppInterface) getActivity()).getWebFragment()) {
            return;
        }

        // In h5 mode the title goes into the fragment's own bar and the host title stays hidden;
        // otherwise the host shows the title and is coloured with getActivityColor.
        if (showType == 1) {
            if (mTvTitle != null) {
                mTvTitle.setText(mTitle);
            }
            if (mRlTitle != null) {
                mRlTitle.setVisibility(View.VISIBLE);
            }
            if (mMiniAppInterface != null) {
                mMiniAppInterface.hideTitle();
            }
            if (mTitleColor != Integer.MAX_VALUE) {
                MiniSingleUtils.setColor(getActivity(), mTitleColor);
            }
        } else {

            if (mMiniAppInterface != null) {
                if (!TextUtils.isEmpty(mTitle)) {
                    mMiniAppInterface.setTitle(mTitle);
                }
                mMiniAppInterface.showTitle();
            }

            MiniSingleUtils.setColor(getActivity(), getActivityColor());
        }

        setTitleStateVisible();
        showNavigator();
    }

    /**
     * Returns the c_white colour resource; bindTitle uses it in host-title mode.
     */
    public int getActivityColor() {
        return getResources().getColor(R.color.c_white);
    }

    @Override
    public void showNavigator() {
        super.showNavigator();

        // super.showNavigator always runs, but nothing more happens without a host interface.
        if (mMiniAppInterface == null) {
            return;
        }


        Stack stack = MiniStackManager.mCurrentStack;
        if (stack != null) {

            // With two or more pages on the shared stack the navigator is shown whatever the
            // WebView history, because back can pop a page.
            if (stack.size() > 1) {
                Log.d("tag", "@@@@ mCurrentStack size:" + stack.size() + " showNavigator(VISIBLE)");
                if (showType == 1) {
                    mLlNavigator.setVisibility(View.VISIBLE);
                } else if (mMiniAppInterface != null) {
                    mMiniAppInterface.showNavigator(View.VISIBLE);
                }
                return;
            }
        }
        if (mWebView == null) {
            return;
        }
        Log.d("tag", "@@@@ fragment showNavigator() mWebView " + mWebView + " canGoBack:" + mWebView.canGoBack());
        // With a single page the navigator follows the WebView history: shown when back is
        // possible, hidden otherwise.
        if (mWebView.canGoBack()) {
            if (showType == 1) {
                mLlNavigator.setVisibility(View.VISIBLE);
            } else if (mMiniAppInterface != null) {
                mMiniAppInterface.showNavigator(View.VISIBLE);
            }
        } else {
            if (showType == 1) {
                mLlNavigator.setVisibility(View.GONE);
            } else if (mMiniAppInterface != null) {
                mMiniAppInterface.showNavigator(View.GONE);
            }

        }
    }

    /**
     * @Description 返回
     */
    public boolean goBack() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                try {
                    // Cleared before navigating so the page reached by going back starts with the
                    // flag false.
                    isSdkLoaded = false;
                    mWebView.goBack();
                    Log.d("tag", "@@@@ goBack tag:" + mWebView.getTag());
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.d("tag", "@@@@ goBack exception:" + MiniSingleUtils.getStackTrace(e));
                }
                // Refreshes the navigator after the history step, even when goBack threw.
                showNavigator();
            } else {
                if (getActivity() != null) {
                    if (getActivity() instanceof AppBaseActivity) {
                        if (((AppBaseActivity) getActivity()).isFinished()) {
                            return false;
                        }
                    }
                    if (getActivity().isFinishing()) {
                        return false;
                    }
                }
                if (getActivity() instanceof MiniAppInterface) {
                    Stack stack = MiniStackManager.mCurrentStack;
                    if (stack != null && stack.size() > 1) {
                        // Pops the top of the shared stack, which need not be this instance, and
                        // asks the host to remove that fragment.
                        BaseMiniWebviewFragment fragment = (BaseMiniWebviewFragment) stack.pop();
                        Log.d("tag", "@@@@ stack pop size:" + stack.size());
                        if (getActivity() != null) {
                            ((MiniAppInterface) getActivity()).remove(fragment);
                        }
                    } else {
                        if (getActivity() != null) {
                            // On the last page, the onAppClose event is sent before the activity
                            // finishes with the mini_app_close animation.
                            onEvent("onAppClose");
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, R.anim.mini_app_close);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @Description 重置标题状态
     */
    public void titleReset() {
        // Clears h5 mode and the custom colour so bindTitle hands the title back to the host, then
        // marks the fragment destroyable and calls onDestroy directly.
        showType = 0;
        mTitleColor = Integer.MAX_VALUE;
        bindTitle();
        setCanDestroy(true);
        onDestroy();
    }

    @Override
    public WebView getProxyWebview() {
        return mWebView;
    }

    public void navigateBack() {
        // Passes this fragment's WebView to ResponeUtil.navigateBack.
        ResponeUtil.navigateBack(mWebView);
    }

}
