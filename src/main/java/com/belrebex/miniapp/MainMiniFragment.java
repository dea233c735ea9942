/*
 * Web-view fragment for an embedded mini app. It adds a title bar whose opacity follows the page
 * scroll, shows the title held by the parent class, and turns one event name into a page refresh.
 */
package com.belrebex.miniapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.R;

public class MainMiniFragment extends MiniWebviewFragment {

    private TextView tvTitle;
    private View mRlTitle;

    /**
     * Only "url" is put into the arguments, so navibarColor keeps its default unless a caller adds
     * it.
     */
    public static MainMiniFragment newInstance(String url) {

        MainMiniFragment fragment = new MainMiniFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTitle = view.findViewById(R.id.tv_title);
        mRlTitle = view.findViewById(R.id.rl_title);
        // Integer.MAX_VALUE marks an absent colour. A set colour makes the bar visible but fully
        // transparent until the page scrolls.
        int naviBarColor = getArguments().getInt("navibarColor", Integer.MAX_VALUE);
        if (naviBarColor != Integer.MAX_VALUE) {
            mRlTitle.setVisibility(View.VISIBLE);
            mRlTitle.setBackgroundColor(naviBarColor);
            mRlTitle.setAlpha(0f);
            tvTitle.setVisibility(View.GONE);
        }
        // Fade the title bar in as the page scrolls down
        mWebView.setOnScrollChangedCallback((dx, dy) -> {
            // With mTitleHeight 200 and dy 50, alpha is 50 / 200 = 0.25 and the title stays
            // hidden. The 1f factor stops integer division, which would give 0. Because the upper
            // bound is tested first, a mTitleHeight of 0 never reaches the division.
            if (dy >= mTitleHeight) {
                mRlTitle.setAlpha(1);
                tvTitle.setVisibility(View.VISIBLE);
            } else if (dy <= 0) {
                mRlTitle.setAlpha(0);
                tvTitle.setVisibility(View.GONE);
            } else {
                float alpha = dy * 1f / mTitleHeight;
                mRlTitle.setAlpha(alpha);
                tvTitle.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_main_mini;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On devices matched by CommonUtils.isHuaWeiMagic, this calls the web view's onResume
        // right after super.onPause and swallows any exception.
        if (CommonUtils.isHuaWeiMagic(getActivity()) && mWebView != null) {
            try {
                mWebView.onResume();
            } catch (Exception e) {
                // ignore
            }

        }
    }



    @Override
    public void bindTitle() {
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
    }

    @Override
    public void onEvent(String event) {
        // Any other event, including "onPageShow" and "onPageResume", is ignored here, and event
        // must not be null.
        if (event.equals("refresh_10000")) {
            reFresh();
        }
    }
}
