/*
 * Builds a simple web page fragment around BelrebexWebViewX5. newInstance stores the URL in the
 * fragment arguments. onCreateView inflates the layout, binds every view field, calls init(), and
 * then adjusts the title bar, help button, colors and watermark from the inherited isShowTopBar,
 * appId and isWaterMark values. initHelp and initMenu are overrides that fill in the help button
 * and the right-hand menu slot.
 */
package com.belrebex.core.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.common.jsbridge.BelrebexWebViewX5;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;
import com.belrebex.uban.R;

import java.util.List;

/**
 * 简单的webView用这个
 */
public class CommonWebViewX5Fragment extends BaseWebViewX5Fragment {

    /**
     * The URL goes into the arguments Bundle under the key "url" rather than into a constructor,
     * because Android restores arguments when it recreates a fragment.
     */
    public static CommonWebViewX5Fragment newInstance(String url) {
        CommonWebViewX5Fragment fragment = new CommonWebViewX5Fragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            View view = inflater.inflate(R.layout.common_webviewx5_fragment, null);

            mWebView = (BelrebexWebViewX5) view.findViewById(com.belrebex.hwm.R.id.common_webview);

            mNoNetView = view.findViewById(R.id.webview_no_net);
            // Each clickable view is given this fragment as its listener, so all their clicks
            // reach one inherited onClick.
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
            // init() runs only after every view field above is assigned, and before the
            // isShowTopBar, appId and isWaterMark checks below.
            init();


            if (!isShowTopBar) {
                mTitleLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(appId)) {
                // The help button shows only when both CommonUtils checks pass and appId is one of
                // the four listed ids. Any other non-empty appId hides it, and an empty appId
                // leaves it as the layout set it.
                if (CommonUtils.isCaiyun() && CommonUtils.isHunan() && (appId.equals("4") || appId.equals("5") || appId.equals("93199718") || appId.equals("39317120"))) {
                    mHelpView.setVisibility(View.VISIBLE);
                } else {
                    mHelpView.setVisibility(View.GONE);
                }

                //红包特殊处理下
                if (appId.equals("61801621")) {
                    // Switches the title bar to white text on redpacket_bg, removes its divider
                    // and passes the same color to CommonUtils.setColor.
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
                // The watermark appears only if this page requests one and
                // isSystemShowWater("all") returns false.
                if (!AccountUtils.getInstance().isSystemShowWater("all")) {
                    view.findViewById(R.id.water).setVisibility(View.VISIBLE);
                }
            }

            setGifView();

            setTitleColor(view);

            return view;
        } catch (Exception e) {
            // Any exception during setup finishes the whole activity, and the fragment gets no
            // view.
            getActivity().finish();
            return null;
        }
    }

    /**
     * Runs the inherited handling first, then forces the help button visible even if onCreateView
     * hid it, and keeps the help value as its tag.
     */
    @Override
    protected void initHelp(String help) {
        super.initHelp(help);
        mHelpView.setVisibility(View.VISIBLE);
        mHelpView.setTag(help);
    }

    @Override
    protected void initMenu(List<WebMenu> menuList) {

        // The dot is cleared first, so a dot from an earlier menu never survives a new menu.
        mRightDot.setVisibility(View.GONE);
        // A null or empty list, or a first entry without a name or an action, hides the slot and
        // leaves mMenuList and menuUrl as they were.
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
        menuUrl = mWebView.getUrl();
        // One entry shows its name at 14sp, plus the dot when its unread count is above 0. Two or
        // more entries show the icon_font_gengduo1 glyph at 19sp and never the dot.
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
