/*
 * Shows a web chart inside a portal row. It places a single-page pager holding a ChartWebFragment
 * into the fl_webview frame. The base class's setComponentData triggers setPortalComponent, which
 * builds the pager on the first bind that has a URL and does nothing on later binds while the
 * frame has a child. The host has to forward activity results through onActivityResult so the
 * chart fragment receives them.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.NestedScrollViewPager;
import com.belrebex.core.common.RootWebViewFragment;
import com.belrebex.qoffice.biz.homepage.adapter.WebFragmentPagerAdapter;
import com.belrebex.qoffice.biz.homepage.fragment.ChartWebFragment;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ChartWebViewHolder extends BasePortalViewHolder {

    @BindView(R.id.fl_webview)
    FrameLayout fiWebView;

    /**
     * Its child fragment manager owns the chart fragment, tying the fragment's lifecycle to the
     * hosting screen.
     */
    private BaseFragment mFragment;
    private Context mContext;
    private ChartWebFragment webFragment;


    public ChartWebViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        this.mFragment = fragment;
        this.mContext = fragment.getContext();
        ButterKnife.bind(this, itemView);
    }


    /**
     * The flag is ignored here. Once the frame holds the pager, later binds return early, even if
     * the element's chart URL has changed.
     */
    @Override
    public void setPortalComponent(boolean empty) {

        if (fiWebView.getChildCount() > 0) {
            return;
        }

        final String url = mComponent.getWebChartUrl();
        // An element without a chart URL collapses the row.
        if (TextUtils.isEmpty(url)) {
            hide();
            return;
        }
        show();
        FragmentManager fragmentManager = mFragment.getChildFragmentManager();


        fiWebView.removeAllViews();
        webFragment = ChartWebFragment.newInstance(url);
        List<RootWebViewFragment> list = new ArrayList<>();
        list.add(webFragment);

        WebFragmentPagerAdapter adapter = new WebFragmentPagerAdapter(fragmentManager, list);

        NestedScrollViewPager nestedScrollViewPager = new NestedScrollViewPager(mContext);
        nestedScrollViewPager.setNoScroll(true);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A ViewPager that hosts fragments needs a view id, and generateViewId gives each row's
        // pager a distinct one.
        nestedScrollViewPager.setId(View.generateViewId());
        nestedScrollViewPager.setLayoutParams(layoutParams);
        // With one page this limit is 1, which keeps the chart fragment alive.
        nestedScrollViewPager.setOffscreenPageLimit(list.size());
        nestedScrollViewPager.setAdapter(adapter);
        fiWebView.addView(nestedScrollViewPager);

        // Selecting page 0 is deferred until after the frame's pending layout pass, once the pager
        // is attached.
        fiWebView.post(() -> {
            nestedScrollViewPager.setCurrentItem(0, false);
            nestedScrollViewPager.requestLayout();
        });
    }

    /**
     * Results are dropped until the first successful bind has created the chart fragment.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
