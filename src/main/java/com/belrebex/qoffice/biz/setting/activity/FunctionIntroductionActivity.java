/*
 * Shows a help page in a WebView. The address from Constants.URL_FUNCTION_INTRODUCTION loads at
 * creation, and a WebViewClient keeps any links followed from it inside the same view.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

/**
 * 功能介绍Activity
 */
public class FunctionIntroductionActivity extends SwipeBackActivity {

    @BindView(R.id.wv_function_introduction)
    WebView wvFunctionIntroduction;

    /**
     * 启动功能介绍Activity
     *
     * @param activity 宿主
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FunctionIntroductionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_function_introduction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * 初始化
     */
    public void init() {
        initData();
        initBack();
    }

    /**
     * 填充数据
     */
    public void initData() {
        // The page starts loading before the client is set; the client only governs the navigation
        // that follows.
        wvFunctionIntroduction.loadUrl(Constants.URL_FUNCTION_INTRODUCTION);
        wvFunctionIntroduction.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView rather
                // than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

}
