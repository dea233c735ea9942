/*
 * Lays out a paged grid banner. Image entries come from the component's content items, or from the
 * config's data-source items when the content fills no page, and are split into pages of columns ×
 * rows. setPortalComponent then sizes each cell from the screen width, sets the autoplay delay and
 * view height from the config, and hands the pages to a looping pager adapter. The view is hidden
 * when no usable entry remains.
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
import com.belrebex.qoffice.biz.homepage.adapter.BannerGridLoopPagerAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;

import java.util.ArrayList;
import java.util.List;

public class BannerGridViewHolder extends BasePortalViewHolder {
    private Context mContext;
    @BindView(R.id.banner_view)
    RollPagerView bannerView;


    public BannerGridViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setPortalComponent(boolean isFullLine) {
        ArrayList<Customize> customizes = new ArrayList<>();
        ArrayList<ArrayList<Customize>> dataList = new ArrayList<>();

        // The 3×2 defaults apply only without a config. A configured count outside 1..3 becomes 3,
        // so an out-of-range row count gives 3 rows, not the default 2.
        int columnCount = 3;
        int rowCount = 2;
        if (mComponent.getConfigVo() != null) {
            columnCount = mComponent.getConfigVo().getColNum();
            rowCount = mComponent.getConfigVo().getRowNum();
            if (columnCount <= 0 || columnCount > 3) {
                columnCount = 3;
            }
            if (rowCount <= 0 || rowCount > 3) {
                rowCount = 3;
            }
        }

        if (mComponent.getContentVo() != null) {
            List<ItemDTOVo> itemDTOVos = mComponent.getContentVo().getItems();
            // Content items are used only when dataSource is positive, and entries without an
            // image URL are skipped.
            if (mComponent.getDataSource() > 0 && CollectionsUtil.isNotEmpty(itemDTOVos)) {

                for (ItemDTOVo itemDTOVo : itemDTOVos) {
                    if (!TextUtils.isEmpty(itemDTOVo.getUrl())) {
                        Customize customize = new Customize();
                        customize.setName(itemDTOVo.getName());
                        customize.setImgUrl(itemDTOVo.getUrl());
                        customize.setAction(itemDTOVo.getAction());
                        customizes.add(customize);

                        // A page is closed once it holds columns × rows entries; with 3×2, the 7th
                        // usable item starts a second page.
                        if (customizes.size() == columnCount * rowCount) {
                            dataList.add(customizes);
                            customizes = new ArrayList<>();
                        }
                    }
                }
            }
        }

        // This fallback runs whenever no full page was filled above. Any leftover content items
        // therefore stay at the front of the open page, and cover images are appended after them.
        if (CollectionsUtil.isEmpty(dataList) && mComponent.getConfigVo() != null) {
            List<ConfigVo.DsItem> dsItems = mComponent.getConfigVo().getDsItems();
            if (CollectionsUtil.isNotEmpty(dsItems)) {
                for (ConfigVo.DsItem dsItem : dsItems) {
                    if (!TextUtils.isEmpty(dsItem.getCover())) {
                        Customize customize = new Customize();
                        customize.setImgUrl(dsItem.getCover());
                        customize.setAction(dsItem.getUrl());
                        customize.setName(dsItem.getTitle());
                        customizes.add(customize);

                        if (customizes.size() == columnCount * rowCount) {
                            dataList.add(customizes);
                            customizes = new ArrayList<>();
                        }
                    }
                }
            }
        }

        // The last, partly filled page is kept as well.
        if (customizes.size() > 0) {
            dataList.add(customizes);
        }
        if (CollectionsUtil.isNotEmpty(dataList)) {
            show();
            // The cell width subtracts 6dp for each gap between columns, plus 50dp in card style
            // or 30dp otherwise. For example, 3 columns without card style give 42dp, so a 1080px
            // screen with dp2px(42) = 126 yields (1080 - 126) / 3 = 318px.
            int padding = 6 * (columnCount - 1);
            int screenWidth = CommonUtils.getScreenWidth(mContext);
            if (mComponent.showCardStyle()) {
                padding += 50;
            } else {
                padding += 30;
            }
            int advWidth = (screenWidth - CommonUtils.dp2px(padding)) / columnCount;
            // Without a config, the adapter gets ratio 0 and none of the sizing below runs.
            BannerGridLoopPagerAdapter bannerAdapter = new BannerGridLoopPagerAdapter(bannerView, mContext, advWidth,
                    mComponent.getConfigVo() != null ? mComponent.getConfigVo().getRatio() : 0);
            bannerAdapter.setColumnRow(columnCount, rowCount);
            bannerView.setAdapter(bannerAdapter);
            //banner通用设置
            if (mComponent.getConfigVo() != null) {
                // Autoplay is set only when there is more than one page, with autoplaySpeed
                // multiplied by 1000; a single page gets a delay of 0.
                if (dataList.size() > 1) {
                    bannerView.setPlayDelay(mComponent.getConfigVo().getAutoplaySpeed() * 1000);
                } else {
                    bannerView.setPlayDelay(0);
                }
                int hintHeight = CommonUtils.dp2px(30);
                if (dataList.size() <= 1) {
                    hintHeight = CommonUtils.dp2px(10);
                }
                int iconHeight = 1;
                // The number of icon rows is counted from the first page only: with 3 columns, 5
                // entries give 2 rows.
                if (dataList.get(0).size() <= columnCount) {
                    iconHeight = 1;
                } else if (dataList.get(0).size() <= columnCount * 2) {
                    iconHeight = 2;
                } else {
                    iconHeight = 3;
                }
                int bannerHeight;
                // With a ratio, the height is rows × (cell height + 6dp) plus the hint strip. For
                // example, a 318px cell, ratio 1, dp2px(6) = 18 and a 90px hint give (318 + 18) ×
                // 2 + 90 = 762.
                if (mComponent.getConfigVo().getRatio() > 0) {
                    bannerHeight = (int) ((advWidth * mComponent.getConfigVo().getRatio() + CommonUtils.dp2px(6)) * iconHeight + hintHeight);
                } else if (mComponent.getConfigVo().getBannerHeight() > 0) {
                    bannerHeight = CommonUtils.dp2px(mComponent.getConfigVo().getBannerHeight());
                } else {
                    bannerHeight = hintHeight + CommonUtils.dp2px(81) * iconHeight;
                }
                if (bannerHeight > 0) {
                    bannerView.setMinimumHeight(bannerHeight);
                    bannerView.getLayoutParams().height = bannerHeight;
                }
            }
            // The data is set last, after the adapter is attached and the height is fixed.
            bannerAdapter.setData(dataList);
        } else {
            hide();
        }
    }
}
