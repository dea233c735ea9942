/*
 * Web fragment for charts: newInstance stores the page address under the "url" argument, and init
 * gives the WebView a transparent background inside the fragment_web_chart layout.
 */
package com.belrebex.qoffice.biz.homepage.fragment;

import android.os.Bundle;

import com.belrebex.core.common.NotitleWebViewX5Fragment;
import com.belrebex.hwm.R;

public class ChartWebFragment extends NotitleWebViewX5Fragment {

    public static ChartWebFragment newInstance(String url) {
        ChartWebFragment chartHtmlFragment = new ChartWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        chartHtmlFragment.setArguments(bundle);
        return chartHtmlFragment;
    }

    @Override
    public void init() {
        super.init();

        // Set after super.init runs. The transparent background lets the view behind the page show
        // through.
        mWebView.setBackgroundColor(getResources().getColor(R.color.c_transparent));
    }

    @Override
    public int getLayoutId() {
        return com.belrebex.uban.R.layout.fragment_web_chart;
    }
}
