/*
 * Hosts a web page in a BelrebexWebview inside a fragment with a configurable title bar.
 * onCreateView inflates common_webview_fragment, binds the view fields the inherited logic uses
 * and calls init(). It then applies the same appId, top-bar and watermark rules as
 * CommonWebViewX5Fragment. initHelp and initMenu fill in the help button and the right menu slot.
 * Unlike the X5 variant, a setup exception does not end the activity unless inflation itself
 * failed.
 */
package com.belrebex.core.common;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;
import com.belrebex.uban.R;

import java.util.List;

/**
 * 简单的webView用这个
 */
@SuppressLint("NewApi")
public class CommonWebviewFragment extends BaseWebviewFragment {

    /**
     * Creates the fragment with the page URL saved in its arguments under "url", which keeps it
     * across fragment recreation.
     */
    public static CommonWebviewFragment newInstance(String url) {
        CommonWebviewFragment fragment = new CommonWebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Declared outside the try so the code after the catch can tell whether inflation
        // succeeded.
        View view = null;
        try {

            view = inflater.inflate(R.layout.common_webview_fragment, null);

            mWebView = (BelrebexWebview) view.findViewById(com.belrebex.hwm.R.id.common_webview);

            mNoNetView = view.findViewById(R.id.webview_no_net);
            // The no-network view, title bar, back, close, right slot and help view all use this
            // fragment as their click listener.
            mNoNetView.setOnClickListener(this);

            mTitleLayout = view.findViewById(R.id.common_webview_title_layout);
            mTitleLayout.setOnClickListener(this);

            mTitleView = (TextView) view.findViewById(com.belrebex.hwm.R.id.title);
            mBackView = (TextView) view.findViewById(com.belrebex.hwm.R.id.back);
            mBackView.setOnClickListener(this);
            mCloseView = (TextView) view.findViewById(com.belrebex.hwm.R.id.close);
            mCloseView.setOnClickListener(this);

            mRightDot = view.findViewById(R.id.common_webview_right_dot);
            mLoadingProgress = (ProgressBar) view.findViewById(R.id.webview_loading);

            mRightView = view.findViewById(R.id.common_webview_right);
            mRightView.setOnClickListener(this);

            mRightIconView = (TextView) view.findViewById(R.id.common_webview_right_icon);

            mHelpView = (TextView) view.findViewById(com.belrebex.hwm.R.id.help_iv);
            mHelpView.setOnClickListener(this);


            mGifLayout = view.findViewById(R.id.webview_gif_layout);
            mGifView = (SimpleDraweeView) view.findViewById(R.id.webview_gif);

            mUnionView = (UnionView) view.findViewById(R.id.uv_widget);
            // init() is called once all view fields are set, and before isShowTopBar, appId and
            // isWaterMark are read below.
            init();


            if (!isShowTopBar) {
                mTitleLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(appId)) {

                // Help is visible only when both CommonUtils checks hold and appId matches one of
                // the four listed values. Other non-empty ids hide it, and an empty appId skips
                // this block entirely.
                if (CommonUtils.isCaiyun() && CommonUtils.isHunan() && (appId.equals("4") || appId.equals("5") || appId.equals("93199718") || appId.equals("39317120"))) {
                    mHelpView.setVisibility(View.VISIBLE);
                } else {
                    mHelpView.setVisibility(View.GONE);
                }

                //红包特殊处理下
                if (appId.equals("61801621")) {
                    // For this appId the bar uses white text over redpacket_bg, with no divider,
                    // and the same color is passed to CommonUtils.setColor for the activity.
                    mBackView.setTextColor(Color.WHITE);
                    mCloseView.setTextColor(Color.WHITE);
                    mTitleView.setTextColor(Color.WHITE);
                    mTitleLayout.setBackgroundColor(getActivity().getResources().getColor(com.belrebex.hwm.R.color.redpacket_bg));
                    mRightIconView.setTextColor(Color.WHITE);
                    mHelpView.setTextColor(Color.WHITE);
                    view.findViewById(com.belrebex.hwm.R.id.divider).setVisibility(View.GONE);
                    CommonUtils.setColor(getActivity(), getActivity().getResources().getColor(com.belrebex.hwm.R.color.redpacket_bg));
                }
            }


            if (isWaterMark) {
                // Shows the water view only when this page wants a watermark and the account-wide
                // isSystemShowWater("all") check is false.
                if (!AccountUtils.getInstance().isSystemShowWater("all")) {
                    view.findViewById(R.id.water).setVisibility(View.VISIBLE);
                }
            }

            setGifView();

            setTitleColor(view);
        } catch (Exception e) {
        }

        // Since the catch swallows exceptions, a view whose later setup threw is still returned
        // partly configured. Only a failed inflation (view still null) finishes the activity and
        // returns null.
        if (view != null) {
            return view;
        } else {
            getActivity().finish();

            return null;
        }
    }

    /**
     * After the base handling, shows the help button even if onCreateView had hidden it, and
     * stores the help value on its tag.
     */
    @Override
    protected void initHelp(String help) {
        super.initHelp(help);
        mHelpView.setVisibility(View.VISIBLE);
        mHelpView.setTag(help);
    }

    @Override
    protected void initMenu(List<WebMenu> menuList) {

        // Hiding the dot first means an old unread marker cannot remain when the menu is replaced.
        mRightDot.setVisibility(View.GONE);
        // Without a usable first entry (null or empty list, or an empty name or action) the right
        // slot is hidden and the stored menu state is left untouched.
        if (menuList == null || menuList.size() == 0) {
            mRightView.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(menuList.get(0).getName()) || TextUtils.isEmpty(menuList.get(0).getAction())) {
            mRightView.setVisibility(View.GONE);
            return;
        }

        mRightView.setVisibility(View.VISIBLE);

        mMenuList = menuList;
        // The menu list and the URL of the page it belongs to are saved together.
        menuUrl = mWebView.getUrl();
        // With exactly one entry its name appears at 14sp, and the dot appears if its unread count
        // is above 0. For example, a two-entry list falls to the else branch and shows the
        // icon_font_gengduo1 glyph at 19sp.
        if (menuList.size() == 1) {
            WebMenu menu = menuList.get(0);
            mRightIconView.setText(menuList.get(0).getName());
            mRightIconView.setTextSize(14);

            if (menu.getUnreadCount() > 0) {
                mRightDot.setVisibility(View.VISIBLE);
            }

        } else {
            mRightIconView.setText(com.belrebex.hwm.R.string.icon_font_gengduo1);
            mRightIconView.setTextSize(19);
        }
    }

}
