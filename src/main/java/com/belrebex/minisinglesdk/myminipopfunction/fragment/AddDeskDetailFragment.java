/*
 * Shows a web guide page in a WebView built in code and added to the rl_content container, under a
 * title bar whose back button closes the panel through the host's MiniAppInterface manager.
 * onCreateView finds the views, then initWebView creates and configures the WebView, then initLoad
 * loads the page; initLoad depends on the WebView already existing. onDestroyView loads blank
 * content, detaches and destroys the WebView, then clears the field.
 */
package com.belrebex.minisinglesdk.myminipopfunction.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;

public class AddDeskDetailFragment extends Fragment {
    private TextView title;
    private LinearLayout back;
    private WebSettings webSettings;
    private WebView webView;
    private FrameLayout mFlWebViewContainer;

    public AddDeskDetailFragment() {
    }

    /**
     * Takes no arguments; the page address comes from BelrebexApi when initLoad runs.
     */
    public static AddDeskDetailFragment newInstance() {
        return new AddDeskDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_desk_detal, container, false);
        back = view.findViewById(R.id.ll_navigator);
        title = view.findViewById(R.id.tv_title);
        mFlWebViewContainer = view.findViewById(R.id.rl_content);
        initReCeive();
        initView();
        initWebView();
        initLoad();
        return view;
    }

    private void initLoad() {
        // The guide page is under the base URL from BelrebexApi.getChangeUrl().
        webView.loadUrl(BelrebexApi.getChangeUrl() + "/api/h5-agg-baas/android-guide/index.html");
    }

    private void initReCeive() {
    }

    private void initView() {
        title.setText("创建桌面快捷方式");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniAppInterface miniAppInterface = (MiniAppInterface) getActivity();
                if (miniAppInterface != null && miniAppInterface.getMiniSingleManager() != null) {
                    // Index 4 is the value this panel passes when closing itself; a null activity
                    // or manager makes the tap do nothing.
                    miniAppInterface.getMiniSingleManager().hidePopFragment(4);
                }
            }
        });
    }

    private void initWebView() {
        // Created with the activity context rather than inflated, and placed into
        // mFlWebViewContainer, which must already be bound by onCreateView.
        webView = new WebView(getActivity());
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            mFlWebViewContainer.addView(webView);
        }
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置与Js交互的权限
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setTextSize(WebSettings.TextSize.NORMAL); //设置默认字号大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        // DOM storage lets the page use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);//关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        // Wide viewport honours the page's viewport meta tag, and overview mode starts zoomed out
        // so the page width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //Android 5.0及以上需要加上这个设置才可以允许Https和Http混用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // 如果先调用destroy()方法，则会命中if (isDestroyed()) return;这一行代码，需要先onDetachedFromWindow()，再
            // destory()
            ViewParent parent = webView.getParent();
            // parent, read while the view is still attached, is the container from initWebView;
            // blank HTML replaces the guide page before the view is removed from it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) parent).removeView(webView);
            webView.removeAllViews();
            webView.setTag(null);
            webView.clearHistory();
            webView.clearCache(true);
            webView.setVisibility(View.GONE);
            webView.destroy();
            // Clearing the field makes any later pass through this method skip the teardown block.
            webView = null;
        }
        // super runs last, after the WebView is released.
        super.onDestroyView();
    }
}
