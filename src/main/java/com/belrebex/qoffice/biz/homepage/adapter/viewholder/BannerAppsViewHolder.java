/*
 * Extends the function-grid holder with an optional top banner image and a search bar. After the
 * parent binds the component, setComponentData either shows the config's top item as a sized,
 * clickable picture or hides the picture. A tap on the search bar opens the search screen.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

public class BannerAppsViewHolder extends FunctionViewHolder {
    @BindView(R.id.sdv_top_pic)
    SimpleDraweeView sdvTopPic;

    public BannerAppsViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void setComponentData(AppPortalElementVo componentVo) {
        super.setComponentData(componentVo);
        // The config is read without a null check, so any component bound here must carry a
        // config.
        final ConfigVo.DsItem topDs = mComponent.getConfigVo().getTopDs();
        if (topDs != null) {
            sdvTopPic.setVisibility(View.VISIBLE);
            // The height is chosen in this order: ratio-based width scaling, then an explicit
            // banner height in dp, then a 114dp default. For example, in the non-card style with
            // ratio 0.5, a 1080px screen and dp2px(24) = 72, the height is (1080 - 72) * 0.5 =
            // 504.
            int topPicHeight = CommonUtils.dp2px(114);
            if (mComponent.getConfigVo().getRatio() > 0) {
                topPicHeight = (int) (
                        (CommonUtils.getScreenWidth(mContext) -
                                CommonUtils.dp2px(mComponent.showCardStyle() ? 44 : 24)) *
                                mComponent.getConfigVo().getRatio());
            } else if (mComponent.getConfigVo().getBannerHeight() > 0) {
                topPicHeight = CommonUtils.dp2px(mComponent.getConfigVo().getBannerHeight());
            }
            // If the ratio is so small that the product truncates to zero, the layout height is
            // left unchanged.
            if (topPicHeight > 0) {
                sdvTopPic.getLayoutParams().height = topPicHeight;
            }
            CommonUtils.setImgUrl(sdvTopPic, topDs.getCover());
            sdvTopPic.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.startActivity(mContext, topDs.getUrl());
                }
            });
        } else {
            sdvTopPic.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from opening the previous component's
            // URL.
            sdvTopPic.setOnClickListener(null);
        }
    }

    @OnClick(R.id.search_bar)
    public void onViewClicked() {
        SearchActivity.startActivity(mContext);
    }
}
