/*
 * Hosts a web page in a fragment whose title bar starts transparent and fades in as the page
 * scrolls down. onCreateView inflates the layout, binds the view fields held by the base fragment,
 * installs a scroll callback, then calls setNoTitleColor and init. The callback compares the
 * vertical offset with mTitleHeight, which onActivityCreated fills with twice the title_height
 * dimension unless a positive value was already set. initMenu decides whether the right-hand menu
 * button shows, and setMenuBack picks that button's background from the menu size.
 */
package com.belrebex.core.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.core.common.jsbridge.BelrebexWebview;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.core.common.jsbridge.model.WebMenu;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workunion.widget.UnionView;

import java.util.List;

@SuppressLint("NewApi")
public class NoTitleWebviewFragment extends BaseWebviewFragment{
    /**
     * Scroll offset in pixels at which the title bar becomes fully opaque; zero or less means the
     * default is applied in onActivityCreated.
     */
    private int mTitleHeight;
    /**
     * Outer title-bar container whose background and alpha follow the scroll position, kept apart
     * from the mTitleLayout field of the base fragment.
     */
    private View myTitleView;

    public NoTitleWebviewFragment() {
    }

    public static NoTitleWebviewFragment newInstance(String url) {
        final NoTitleWebviewFragment f = new NoTitleWebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The default is applied only when no positive height is present, so a value given to
        // setTitleHeight earlier wins, and one given later replaces the default.
        if (mTitleHeight <= 0) {
            mTitleHeight = getResources().getDimensionPixelSize(R.dimen.title_height) * 2;
        }
    }

    /**
     * Sets the fade distance; zero or a negative value passed before the activity is created lets
     * the default apply.
     */
    public void setTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutid = com.belrebex.uban.R.layout.notitle_webview_fragment;

        // Inflated without a parent, so container does not supply layout params for the root view.
        View v = inflater.inflate(layoutid, null);
        mWebView = (BelrebexWebview) v.findViewById(R.id.common_webview);
        mNoNetView = v.findViewById(com.belrebex.uban.R.id.webview_no_net);
        mNoNetView.setOnClickListener(this);

        mCloseView = (TextView) v.findViewById(R.id.close);
        mCloseView.setOnClickListener(this);

        mTitleLayout = v.findViewById(com.belrebex.uban.R.id.common_webview_title_layout);
        mTitleView = (TextView) v.findViewById(R.id.title);
        myTitleView = v.findViewById(com.belrebex.uban.R.id.notitle_webview_title_layout);

        mBackView = (TextView) v.findViewById(R.id.back);
        mBackView.setOnClickListener(this);

        mLoadingProgress = (ProgressBar) v.findViewById(com.belrebex.uban.R.id.webview_loading);

        mRightView = v.findViewById(com.belrebex.uban.R.id.common_webview_right);
        mRightView.setOnClickListener(this);
        mRightIconView = (TextView) v.findViewById(com.belrebex.uban.R.id.common_webview_right_icon);

        mUnionView = (UnionView) v.findViewById(com.belrebex.uban.R.id.uv_widget);
        // t is the vertical scroll offset, split into three bands: at or past mTitleHeight the bar
        // is opaque with dark buttons, at or above the top the bar is transparent, and in between
        // its alpha grows with the offset.
        mWebView.setOnScrollChangedCallback(new BelrebexWebview.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                if(t >= mTitleHeight){
                    myTitleView.setBackgroundColor(getResources().getColor(R.color.title_background));
                    mCloseView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                    mCloseView.setBackgroundResource(R.color.transparent);
                    mBackView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                    mBackView.setBackgroundResource(R.color.transparent);
                    mRightIconView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                    mRightIconView.setBackgroundResource(R.color.transparent);
                    myTitleView.setAlpha(1);
                    //消费标题栏的点击事件
                    myTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    mTitleView.setVisibility(View.VISIBLE);
                }else if(t <= 0){
                    // At the top only the title and bar background change; the button colours stay
                    // as the middle band last set them.
                    mTitleView.setVisibility(View.GONE);
                    myTitleView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    // Removes the click-consuming listener added in the opaque band, so the
                    // transparent bar no longer swallows taps.
                    myTitleView.setOnClickListener(null);
                }
                else{
                    mTitleView.setVisibility(View.GONE);
                    mCloseView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                    mCloseView.setBackgroundResource(R.drawable.web_title_bg);
                    mBackView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                    mBackView.setBackgroundResource(R.drawable.web_title_bg);
                    mRightIconView.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                    // Restores the right icon's background, which the opaque band set to
                    // transparent; the drawable depends on how many menu items are stored.
                    setMenuBack();
                    myTitleView.setBackgroundColor(getResources().getColor(R.color.title_background));
                    // Fraction of the fade distance scrolled: with mTitleHeight 96 and t 48 the
                    // bar is drawn at alpha 0.5; t is below mTitleHeight in this branch, so alpha
                    // stays under 1.
                    float alpha = (float)t/mTitleHeight;
                    myTitleView.setAlpha(alpha);
                }

            }
        });

        // The watermark layer shows only when this page asks for one and the account's system-wide
        // "all" watermark is not already shown.
        if(isWaterMark && ! AccountUtils.getInstance().isSystemShowWater("all")) {
            View water = v.findViewById(com.belrebex.uban.R.id.water);
            water.setVisibility(View.VISIBLE);
        }
        // Both calls come last, after every view field and the scroll callback are in place.
        setNoTitleColor();
        init();
        return v;
    }

    /**
     * The button shows only when the list is non-empty and its first entry has both a name and an
     * action; a single entry is shown by name at 14sp, two or more by an icon glyph at 16sp. In
     * the hidden cases the stored list and menuUrl keep their earlier values.
     */
    @Override
    protected void initMenu(List<WebMenu> mMenuList) {
        if(mMenuList == null || mMenuList.size() == 0){
            mRightView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(mMenuList.get(0).getName()) || TextUtils.isEmpty(mMenuList.get(0).getAction())) {
            mRightView.setVisibility(View.GONE);
        } else{
            // Records which page the shown menu belongs to.
            menuUrl = mWebView.getUrl();
            mRightView.setVisibility(View.VISIBLE);
            this.mMenuList = mMenuList;
            // Must follow the assignment above, because setMenuBack reads the field, not the
            // parameter.
            setMenuBack();
            if(mMenuList.size() == 1){
                mRightIconView.setText(mMenuList.get(0).getName());
                mRightIconView.setTextSize(14.0f);
            }
            else{
                mRightIconView.setText(R.string.icon_font_gengduo1);
                mRightIconView.setTextSize(16.0f);
            }
        }
    }

    /**
     * Exactly one item gets web_title_bg2; no list, an empty list or several items get
     * web_title_bg. Called from initMenu and from the middle scroll band.
     */
    private void setMenuBack(){
        if(mMenuList != null && mMenuList.size() == 1){
            mRightIconView.setBackgroundResource(R.drawable.web_title_bg2);
        }
        else{
            mRightIconView.setBackgroundResource(R.drawable.web_title_bg);
        }

    }

}
