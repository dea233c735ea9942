/*
 * Shows a looping banner pager above the grid of apps: the constructor binds the banner view, and
 * each bind call builds a new pager adapter, attaches it to the banner, then fills it with the
 * banners of type 14 returned by the customize manager.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.common.ServiceManager;

/**
 * 网格应用上面的banner
 */
public class GridAppBannerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    private Activity mContext;

    public GridAppBannerHolder(View view, Activity context) {
        super(view);
        this.mContext = context;
        ButterKnife.bind(this, view);
    }

    public void bind() {
        BannerLoopPagerAdapter pagerAdapter = new BannerLoopPagerAdapter(bannerView,
                mContext, 14, null);
        // The close control is turned off for this banner before the adapter is attached.
        pagerAdapter.setShowClose(false);
        bannerView.setAdapter(pagerAdapter);
        pagerAdapter.setData(ServiceManager.getInstance().getCustomizeManager().queryBannerByType(14));
    }

}
