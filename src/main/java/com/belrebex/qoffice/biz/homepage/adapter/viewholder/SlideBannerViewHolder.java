/*
 * Turns a portal component into a horizontal banner strip, the same way the v2 holder does, but
 * with the plain slide-banner item layout and no "more" handler. Entries come from the component's
 * content items when its data source is positive, or else from its configured items. Each becomes
 * a Customize. The holder is shown with a new adapter when any entry exists and hidden when none
 * does. A tapped banner's action goes to CommonRedirectActivity.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.homepage.adapter.SlideBannerAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SlideBannerViewHolder extends BasePortalViewHolder {

    /**
     * Context used for the layout manager, the adapter and redirects.
     */
    private Context mContext;
    @BindView(R.id.rv_banner)
    RecyclerView    rvBanner;

    public SlideBannerViewHolder(Context context, View item) {
        super(item);
        mContext = context;
        ButterKnife.bind(this, item);
        // A horizontal, non-reversed layout, set once so later binds only replace the adapter.
        rvBanner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setPortalComponent(boolean isAnimate) {
        // A fresh list each call keeps a rebind from mixing in old entries.
        List<Customize> customizeList = new ArrayList<>();
        if (mComponent.getContentVo() != null) {
            List<ItemDTOVo> itemDTOVoList = mComponent.getContentVo().getItems();
            // A data source of 0 or below skips the content items entirely.
            if (mComponent.getDataSource() > 0 && CollectionsUtil.isNotEmpty(itemDTOVoList)) {
                for (ItemDTOVo itemDTOVo : itemDTOVoList) {
                    // An empty image URL excludes the item. Of items with URLs "a", "" and "b",
                    // two banners result.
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
        // The fallback applies only when no content entry survived. It maps cover to image, url to
        // action and title to name.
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
        // Any entry shows the holder; an empty list hides it instead of leaving a stale adapter
        // visible.
        if (CollectionsUtil.isNotEmpty(customizeList)) {
            show();
            SlideBannerAdapter bannerAdapter = new SlideBannerAdapter(mContext,R.layout
                    .layout_portal_slide_banner_item, customizeList);
            bannerAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    // The cast relies on the adapter's data being Customize objects.
                    Customize customize = (Customize) o;
                    CommonRedirectActivity.startActivity(mContext, customize.getAction());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    // Long presses are not consumed.
                    return false;
                }
            });
            rvBanner.setAdapter(bannerAdapter);
        }else {
            hide();
        }
    }


}
