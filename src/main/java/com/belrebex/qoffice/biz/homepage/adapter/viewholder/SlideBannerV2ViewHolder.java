/*
 * Turns a portal component into a horizontal strip of banner images, using the v2 item layout, and
 * wires a "more" link. setPortalComponent reads the inherited mComponent, which it expects to be
 * non-null. It first uses the component's content items, then falls back to its configured items,
 * and maps each source item into a Customize entry. With at least one entry, the holder is shown
 * and a fresh SlideBannerAdapter is attached. Otherwise the holder is hidden. Tapping a banner
 * hands its action to CommonRedirectActivity, and tapping "more" opens MoreFunctionActivity once
 * clickChildMore agrees.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.function.MoreFunctionActivity;
import com.belrebex.qoffice.biz.homepage.adapter.SlideBannerAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SlideBannerV2ViewHolder extends BasePortalViewHolder {

    /**
     * Context kept from construction and used for the layout manager, the adapter and every
     * redirect.
     */
    private Context mContext;
    @BindView(R.id.rv_banner)
    RecyclerView    rvBanner;

    public SlideBannerV2ViewHolder(Context context, View item) {
        super(item);
        mContext = context;
        ButterKnife.bind(this, item);
        // The layout manager is set once here, not in setPortalComponent, so rebinding only swaps
        // the adapter.
        rvBanner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setPortalComponent(boolean isAnimate) {
        // The list starts empty on every call, so entries from an earlier bind never carry over.
        List<Customize> customizeList = new ArrayList<>();
        if (mComponent.getContentVo() != null) {
            List<ItemDTOVo> itemDTOVoList = mComponent.getContentVo().getItems();
            // Content items count only when the data source is above 0; a data source of 0 or less
            // goes straight to the configured fallback.
            if (mComponent.getDataSource() > 0 && CollectionsUtil.isNotEmpty(itemDTOVoList)) {
                for (ItemDTOVo itemDTOVo : itemDTOVoList) {
                    // Items whose image URL is empty are dropped, while name and action are copied
                    // as they are. For example, three items with one empty URL give two banners.
                    if (!TextUtils.isEmpty(itemDTOVo.getUrl())) {
                        Customize customize = new Customize();
                        customize.setName(itemDTOVo.getName());
                        customize.setImgUrl(itemDTOVo.getUrl());
                        customize.setAction(itemDTOVo.getAction());
                        customizeList.add(customize);
                    }
                }
            }
        }
        // The fallback runs only when the first pass produced nothing, such as data source 0 or
        // all URLs empty. Here the cover becomes the image, the item url becomes the click action,
        // and the title becomes the name.
        if (CollectionsUtil.isEmpty(customizeList)) {
            if (mComponent.getConfigVo() != null) {
                List<ConfigVo.DsItem> itemDTOVoList = mComponent.getConfigVo().getDsItems();
                if (CollectionsUtil.isNotEmpty(itemDTOVoList)) {
                    for (ConfigVo.DsItem itemDTOVo : itemDTOVoList) {
                        if (!TextUtils.isEmpty(itemDTOVo.getCover())) {
                            Customize customize = new Customize();
                            customize.setImgUrl(itemDTOVo.getCover());
                            customize.setAction(itemDTOVo.getUrl());
                            customize.setName(itemDTOVo.getTitle());
                            customizeList.add(customize);
                        }
                    }
                }
            }

        }
        // Each bind builds a new adapter over the fresh list rather than updating the old one.
        if (CollectionsUtil.isNotEmpty(customizeList)) {
            show();
            SlideBannerAdapter bannerAdapter = new SlideBannerAdapter(mContext,R.layout
                    .layout_portal_slide_banner_v2_item, customizeList);
            bannerAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    // The cast holds because the adapter was built from a list of Customize.
                    Customize customize = (Customize) o;
                    CommonRedirectActivity.startActivity(mContext, customize.getAction());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            rvBanner.setAdapter(bannerAdapter);
        }else {
            hide();
        }
    }

    /**
     * Reached through the binding class's debounced click listener on tv_more.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        // The true flag passed on is the only argument besides the context; nothing opens when
        // clickChildMore returns false.
        if(clickChildMore(mContext)){
            MoreFunctionActivity.startActivity(mContext,true);
        }
    }
}
