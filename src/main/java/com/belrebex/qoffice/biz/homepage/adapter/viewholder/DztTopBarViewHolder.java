/*
 * Draws the workbench top bar: a background image or brand-colour gradient, and a search bar
 * placed below the title and status bars. Below that comes one of three content areas chosen by
 * the config's content type: counter tiles, an image banner, or the function grid that the parent
 * FunctionViewHolder fills. When the type is 1, unknown or missing, the holder fetches four counts
 * through DztNumPresenter and writes each into its TextView from its own callback. A single click
 * handler maps each tile, the search bar and the voice button to a screen or app launch.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StatusBarHeightUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.ui.DztNumPresenter;
import com.belrebex.qoffice.biz.homepage.widget.RoundViewOutlineProvider;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.search.VoiceSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class DztTopBarViewHolder extends FunctionViewHolder {

    /**
     * Each holder creates and keeps its own presenter instance.
     */
    private DztNumPresenter mPresenter = new DztNumPresenter();

    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    @BindView(com.belrebex.uban.R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(com.belrebex.uban.R.id.tv_num_redlight)
    TextView tvNumRedlight;
    @BindView(com.belrebex.uban.R.id.tv_num_warn)
    TextView tvNumWarn;
    @BindView(com.belrebex.uban.R.id.tv_num_vision)
    TextView tvNumVision;
    @BindView(com.belrebex.uban.R.id.tv_num_deal)
    TextView tvNumDeal;
    @BindView(com.belrebex.uban.R.id.ioc_data_layout)
    LinearLayout iocDataLayout;

    public DztTopBarViewHolder(Activity context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void setPortalComponent(boolean immediately) {
        // The search bar's top margin is the title height plus the status bar height. For example,
        // 144 px plus 72 px gives 216 px, and with a menu configured dp2px(25) is added on top.
        int svgHeight = (int) (mContext.getResources().getDimension(R.dimen.title_height) + StatusBarHeightUtil.getStatusBarHeight(mContext));
        int searchTop = svgHeight;
        if (mComponent.isHasMenu()) {//有菜单配置
            searchTop = svgHeight + CommonUtils.dp2px(25);
        }
        ((LinearLayout.LayoutParams) searchBar.getLayoutParams()).topMargin = searchTop;
        // showIoc stays true unless the content type is 2 or 3, so a missing config or an unknown
        // type falls through to the counter fetches.
        boolean showIoc = true;
        if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getBgImg() != null
                && CollectionsUtil.isNotEmpty(mComponent.getConfigVo().getBgImg().getFileList())) {
            // Only the first entry of the background image's file list is used.
            CommonUtils.setImgUrl(sdvBg, mComponent.getConfigVo().getBgImg().getFileList().get(0));
        } else {
            // The fallback gradient runs from the brand colour at the top to the c_white_90 colour
            // at the bottom.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{AppCommonUtils.getBrandColor(mContext), mContext.getResources().getColor(R.color.c_white_90)});
            sdvBg.setBackground(gradient);
        }
        if (mComponent.getConfigVo() != null) {
            if (!mComponent.getConfigVo().isHideSearch()) {
                searchBar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the search bar's space, so the content below
                // does not move up when search is hidden.
                searchBar.setVisibility(View.INVISIBLE);
            }
            switch (mComponent.getConfigVo().getContentType()) {
                case 1:
                    iocDataLayout.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.GONE);
                    rvFunction.setVisibility(View.GONE);
                    break;
                case 2:
                    showIoc = false;
                    iocDataLayout.setVisibility(View.GONE);
                    rvFunction.setVisibility(View.GONE);
                    bannerView.setVisibility(View.VISIBLE);
                    if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getBanner() != null) {
                        ArrayList<Customize> customizes = new ArrayList<>();
                        if (mComponent.getContentVo() != null) {
                            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
                            // Content items win only when the data source is above zero and the
                            // list is not empty. Items without a URL are skipped.
                            if (mComponent.getDataSource() > 0 && CollectionsUtil.isNotEmpty(items)) {// 网络数据优先级高
                                for (ItemDTOVo itemDTOVo : items) {
                                    if (!TextUtils.isEmpty(itemDTOVo.getUrl())) {
                                        Customize customize = new Customize();
                                        customize.setName(itemDTOVo.getName());
                                        customize.setImgUrl(itemDTOVo.getUrl());
                                        customize.setAction(itemDTOVo.getAction());
                                        customizes.add(customize);
                                    }
                                }
                            }
                        }
                        // The config banner's items are a fallback, used only when no content item
                        // produced an entry. Items without a cover are skipped.
                        if (CollectionsUtil.isEmpty(customizes)) {
                            List<ConfigVo.DsItem> dsItems = mComponent.getConfigVo().getBanner().getDsItems();
                            if (CollectionsUtil.isNotEmpty(dsItems)) {
                                for (ConfigVo.DsItem item : dsItems) {
                                    if (!TextUtils.isEmpty(item.getCover())) {
                                        Customize customize = new Customize();
                                        customize.setImgUrl(item.getCover());
                                        customize.setAction(item.getUrl());
                                        customize.setName(item.getTitle());
                                        customizes.add(customize);
                                    }
                                }
                            }
                        }
                        // With no usable entries the banner is made visible but keeps whatever
                        // adapter and data it had before.
                        if (CollectionsUtil.isNotEmpty(customizes)) {
                            BannerLoopPagerAdapter bannerLoopPagerAdapter = new BannerLoopPagerAdapter(bannerView, mContext);
                            bannerView.setAdapter(bannerLoopPagerAdapter);
                            bannerView.setHintViewVisibility(View.GONE);
                            //设置图片圆角角度
                            if (CommonUtils.hasLOLLIPOP()) {
                                bannerView.setClipToOutline(true);
                                bannerView.setOutlineProvider(new RoundViewOutlineProvider(CommonUtils.dip2px(mContext, 6)));
                            }
                            // The autoplay speed is multiplied by 1000, so 3 becomes a 3000 delay.
                            // A single entry gets a delay of 0 instead.
                            if (customizes.size() > 1) {
                                bannerView.setPlayDelay(mComponent.getConfigVo().getBanner().getAutoplaySpeed() * 1000);
                            } else {
                                bannerView.setPlayDelay(0);
                            }
                            // The data is handed over last, after the adapter, clipping and delay
                            // are set.
                            bannerLoopPagerAdapter.setData(customizes);
                        }
                    }

                    break;
                case 3:
                    showIoc = false;
                    iocDataLayout.setVisibility(View.GONE);
                    bannerView.setVisibility(View.GONE);
                    rvFunction.setVisibility(View.VISIBLE);
                    // Mode 3 hands the function grid to FunctionViewHolder's own binding.
                    super.setPortalComponent(immediately);
                    break;
                default:
                    break;
            }
        }
        if (!showIoc) return;
        // Each count is written from its own callback, so the four tiles can fill in at different
        // times. Appending "" turns each value into text, so setText is not given a number it
        // could read as a resource id.
        mPresenter.getRedlightCount(mContext, countDto -> {
            tvNumRedlight.setText(countDto.getRedlight() + "");
        });
        mPresenter.getWarningNum(mContext, num -> {
            tvNumWarn.setText(num + "");
        });
        //视察任务数
        mPresenter.getSuperviseCount(mContext, num -> {
            tvNumVision.setText(num + "");
        });
        //待处理数
        mPresenter.getPendingCount(mContext, num -> {
            tvNumDeal.setText(num + "");
        });
    }


    /**
     * One handler serves six views and dispatches on the view id. The app tiles pass fixed ids and
     * parameter strings to AppCommonUtils unchanged.
     */
    @OnClick({com.belrebex.uban.R.id.warn_layout, com.belrebex.uban.R.id.vision_layout, com.belrebex.uban.R.id.deal_layout, com.belrebex.uban.R.id.redlight_layout, com.belrebex.uban.R.id.fi_voice, R.id.search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_bar:
                SearchActivity.startActivity(mContext);
                break;
            case com.belrebex.uban.R.id.fi_voice:
                VoiceSearchActivity.startActivity(mContext);
                break;
            case com.belrebex.uban.R.id.warn_layout:
                AppCommonUtils.startApp(mContext, 38842751L, "appId=38842751&color=undefined");// 告警
                break;
            case com.belrebex.uban.R.id.vision_layout:
                AppCommonUtils.startMiniApp(mContext, 72385353, "", "index.html#/supervision/my-supervision?tab=2", false);// 个人视察任务
                break;
            case com.belrebex.uban.R.id.deal_layout:
                AppCommonUtils.startApp(mContext, 10008L, "appId=10008&color=undefined");// 待处理
                break;
            case com.belrebex.uban.R.id.redlight_layout:
                AppCommonUtils.startApp(mContext, 70640883L, "appId=70640883&color=undefined");// 红灯预警
                break;
            default:
                break;
        }
    }

    /**
     * This override is empty, so any hide() call leaves the top bar on screen.
     */
    @Override
    protected void hide() {

    }
}
