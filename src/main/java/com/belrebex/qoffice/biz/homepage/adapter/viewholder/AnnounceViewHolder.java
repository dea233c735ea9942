/*
 * Shows an announcement component as a text banner next to a horn icon. It uses a remote image
 * when the config gives an icon URL, and otherwise a font icon tinted in the brand color.
 * Non-empty item names are collected and passed to the banner. Missing content or items hide the
 * component. A tap opens the announcements web page and records an analytics event, and
 * shown-state changes go to the banner.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.widget.TextBannerView;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class AnnounceViewHolder extends BasePortalViewHolder {

    @BindView(R.id.fl_announce)
    FrameLayout flAnnounce;

    @BindView(R.id.sdv_horn)
    SimpleDraweeView sdvHorn;

    @BindView(R.id.fi_horn)
    FontIcon fiHorn;

    @BindView(R.id.tv_announce)
    TextBannerView tvAnnounce;

    private Context mContext;

    public AnnounceViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isLoadMore) {
        // The icon choice runs before the content checks, so it is applied even when the component
        // is then hidden.
        if (mComponent.getConfigVo() != null && !TextUtils.isEmpty(mComponent.getConfigVo().getAnnounceIcon())) {
            fiHorn.setVisibility(View.GONE);
            sdvHorn.setVisibility(View.VISIBLE);
            // The image is loaded at a height of 20 dp, converted to pixels.
            CommonUtils.setImgUrlHeight(sdvHorn, mComponent.getConfigVo().getAnnounceIcon(), CommonUtils.dp2px(20));
        } else {
            fiHorn.setVisibility(View.VISIBLE);
            fiHorn.setTextColor(AppCommonUtils.getBrandColor(mContext));
            sdvHorn.setVisibility(View.GONE);
        }
        if (mComponent.getContentVo() != null) {
            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
            if (CollectionsUtil.isNotEmpty(items)) {
                show();
                List<String> datas = new ArrayList<>();
                for (ItemDTOVo vo : items) {
                    // Items whose name is null or empty are left out.
                    if (!TextUtils.isEmpty(vo.getName())) {
                        datas.add(vo.getName());
                    }
                }
                // If every name is empty, the component stays shown and the banner keeps whatever
                // data it had before. For example, two items with blank names give an empty datas
                // list and no setDatas call.
                if (datas.size() > 0) {
                    tvAnnounce.setDatas(datas);
                }
            } else {
                hide();
            }
        } else {
            hide();
        }
    }

    @OnClick(R.id.ll_announce_view)
    public void onViewClicked() {
        // Navigation and the analytics event happen only when clickChildMore returns true.
        if (clickChildMore(mContext)) {
            String announceUrl = Constants.URL_FILE + "api/h5-agg-baas/annous/1/index.html#/";
            CommonWebViewActivity.startActivity(mContext, announceUrl);
            sendAnalyticsEvent("APP#ZJ#GG#portalId#portalName#elementId#elementName");
        }
    }

    @Override
    public void onShownChanged(boolean shown) {
        // tvAnnounce becomes null after the binding's unbind, and the forward is skipped then.
        if (tvAnnounce != null) {
            tvAnnounce.onShownChanged(shown);
        }
    }
}
