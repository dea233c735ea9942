/*
 * Shows a single clickable image from the component's config, sized either by ratio or by a fixed
 * height, and hides the holder when the config is missing.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.uban.R;

public class ImageViewHolder extends BasePortalViewHolder {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;

    private Context mContext;

    public ImageViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean refreshData) {
        if(mComponent.getConfigVo() != null){
            sdvImage.setImageURI(mComponent.getConfigVo().getCover());
            // Height priority: a positive ratio scales the screen width (0.5 on a 1080px screen
            // gives 540px), otherwise a positive bannerHeight is converted from dp. If neither
            // applies, the layout's own height is left unchanged.
            int height = 0;
            if(mComponent.getConfigVo().getRatio() > 0){
                height = (int)(CommonUtils.getScreenWidth(mContext)* mComponent.getConfigVo().getRatio());
            }else if(mComponent.getConfigVo().getBannerHeight() > 0){
                height = CommonUtils.dp2px(mComponent.getConfigVo().getBannerHeight());
            }
            if(height > 0){
                sdvImage.getLayoutParams().height = height;
            }
            sdvImage.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The URL is read from the config at click time, not when the listener is set.
                    CommonRedirectActivity.startActivity(mContext,mComponent.getConfigVo().getUrl());
                }
            });
        }else{
            hide();
        }
    }
}
