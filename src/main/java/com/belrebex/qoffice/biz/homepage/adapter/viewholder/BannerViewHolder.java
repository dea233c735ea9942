/*
 * Fills a looping banner pager for one portal component, and hides the holder when no slide has an
 * image. Slides come first from the component's content items. Only when those yield nothing does
 * it fall back to the config's data-source items. Once slides exist, the config, if present, sets
 * the autoplay delay and the pager height before the adapter receives the list.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder extends BasePortalViewHolder {

    private Context mContext;

    @BindView(R.id.banner_view)
    RollPagerView bannerView;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean hasTodo) {
        // The list starts empty on every call, so slides from an earlier bind never carry over.
        // Content items count only when getDataSource() is positive, and items with an empty url
        // are dropped.
        List<Customize> list = new ArrayList<>();
        if (null != mComponent.getContentVo()) {
            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
            if (mComponent.getDataSource() > 0 && CollectionsUtil.isNotEmpty(items)) {
                for (ItemDTOVo itemDTOVo : items) {
                    if (!TextUtils.isEmpty(itemDTOVo.getUrl())) {
                        Customize customize = new Customize();
                        customize.setName(itemDTOVo.getName());
                        customize.setImgUrl(itemDTOVo.getUrl());
                        customize.setAction(itemDTOVo.getAction());
                        list.add(customize);
                    }
                }

            }
        }
        // showItemNum limits how many dsItems are read from the front, and 0 or a value above the
        // size means all of them. With 5 items, showItemNum 3 reads indices 0..2. Entries with an
        // empty cover are skipped, so fewer slides may result.
        if (CollectionsUtil.isEmpty(list) && null != mComponent.getConfigVo()) {
            List<ConfigVo.DsItem> dsItems = mComponent.getConfigVo().getDsItems();
            int showItemNum = mComponent.getConfigVo().getShowItemNum();
            if (CollectionsUtil.isNotEmpty(dsItems)) {
                int length = dsItems.size();
                if (showItemNum == 0 || showItemNum > length) {
                    showItemNum = length;
                }
                for (int i = 0; i < showItemNum; i++) {
                    if (!TextUtils.isEmpty(dsItems.get(i).getCover())) {
                        Customize customize = new Customize();
                        customize.setImgUrl(dsItems.get(i).getCover());
                        customize.setAction(dsItems.get(i).getUrl());
                        customize.setName(dsItems.get(i).getTitle());
                        list.add(customize);
                    }
                }
            }
        }
        if (CollectionsUtil.isNotEmpty(list)) {
            show();
            BannerLoopPagerAdapter bannerLoopPagerAdapter = new BannerLoopPagerAdapter(bannerView, mContext, mComponent.showCardStyle());
            bannerView.setAdapter(bannerLoopPagerAdapter);

            if (null != mComponent.getConfigVo()) {
                if (list.size() > 1) {
                    // The speed is multiplied by 1000, so 3 becomes a 3000 ms delay. A single
                    // slide gets 0.
                    bannerView.setPlayDelay(mComponent.getConfigVo().getAutoplaySpeed() * 1000);
                } else {
                    bannerView.setPlayDelay(0);
                }
                // ratio takes precedence, so a 1080 px screen with ratio 0.5 gives 540 px.
                // Otherwise bannerHeight is converted from dp, and 0 leaves the layout height
                // alone.
                int bannerHeight = 0;
                if (mComponent.getConfigVo().getRatio() > 0) {
                    bannerHeight = (int) (CommonUtils.getScreenWidth(mContext) * mComponent.getConfigVo().getRatio());
                } else if (mComponent.getConfigVo().getBannerHeight() > 0) {
                    bannerHeight = CommonUtils.dp2px(mComponent.getConfigVo().getBannerHeight());
                }

                if (bannerHeight > 0) {
                    bannerView.setMinimumHeight(bannerHeight);
                    bannerView.getLayoutParams().height = bannerHeight;

                }
                // A two-element ratios array overrides the height chosen above, but not the
                // minimum height. It uses integer math, so 1080*9/16 gives 607.
                int[] ratios = mComponent.getConfigVo().getRatios();
                if (null != ratios && ratios.length == 2) {
                    bannerHeight = CommonUtils.getScreenWidth(mContext) *ratios[0] / ratios[1];
                    bannerView.getLayoutParams().height = bannerHeight;
                }
            }
            // The data is supplied last, after the delay and size are set on the view.
            bannerLoopPagerAdapter.setData(list);

        } else {
            hide();
        }
    }

}
