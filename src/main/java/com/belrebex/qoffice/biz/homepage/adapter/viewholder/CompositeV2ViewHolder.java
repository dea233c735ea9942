/*
 * Portal row showing an optional top banner image above a four-column grid of config-driven items.
 * The base class triggers setPortalComponent after binding an element. The method reads only the
 * element's ConfigVo and ignores its flag: no config collapses the row, and otherwise the banner
 * is sized and linked and the grid gets a new adapter over the config's items.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.adapter.CompositeV2Adapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class CompositeV2ViewHolder extends BasePortalViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.belrebex.uban.R.id.sdv_top_pic)
    SimpleDraweeView sdvTopPic;

    private Context mContext;

    /**
     * The grid layout manager is set once here and reused across binds; only the adapter changes.
     */
    public CompositeV2ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    }


    @Override
    public void setPortalComponent(boolean empty) {

        // Without config there is neither banner nor items, so the row collapses.
        if (mComponent.getConfigVo() == null) {
            hide();
            return;
        }

        show();

        final ConfigVo.DsItem topItem = mComponent.getConfigVo().getTopDs();
        if (topItem != null) {
            sdvTopPic.setVisibility(View.VISIBLE);
            // This value is the banner's height. The default is 77dp. A positive ratio scales the
            // screen width minus 44dp (card) or 24dp (flat): at 3 px/dp, (1080 − 132) × 0.5 = 474
            // px. Otherwise a positive bannerHeight in dp is used.
            int width = CommonUtils.dp2px(77);
            if (mComponent.getConfigVo().getRatio() > 0) {
                width = (int) ((CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mComponent.showCardStyle() ? 44 : 24)) * mComponent.getConfigVo().getRatio());
            } else if (mComponent.getConfigVo().getBannerHeight() > 0) {
                width = CommonUtils.dp2px(mComponent.getConfigVo().getBannerHeight());
            }

            // A ratio small enough to truncate to 0 leaves the layout's own height in place.
            if (width > 0) {
                sdvTopPic.getLayoutParams().height = width;
            }

            CommonUtils.setImgUrl(sdvTopPic, topItem.getCover());

            // The debouncing listener drops rapid repeat taps before opening the banner's URL.
            sdvTopPic.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.startActivity(mContext, topItem.getUrl());
                }
            });
        } else {
            sdvTopPic.setVisibility(View.GONE);
        }

        List<ConfigVo.DsItem> list = mComponent.getConfigVo().getDsItems();
        // With an empty list the grid is cleared.
        if (CollectionsUtil.isNotEmpty(list)) {
            // A fresh adapter is built on every bind over the config's current list.
            CompositeV2Adapter adapter = new CompositeV2Adapter(mContext, com.belrebex.uban.R.layout.layout_portal_composite_v2_item, list);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(null);
        }
    }
}
