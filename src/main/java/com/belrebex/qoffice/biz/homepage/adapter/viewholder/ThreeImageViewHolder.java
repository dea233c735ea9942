/*
 * Lays out a three-image portal card, with one picture on the left and two stacked on the right,
 * each opening its configured link when tapped. setPortalComponent hides the card when the
 * component has no config. Otherwise it sizes the three views from the screen width and the config
 * ratio, then passes each one to setDsItem, which loads the cover and attaches the redirect.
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
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.uban.R;

public class ThreeImageViewHolder extends BasePortalViewHolder {

    private Context mContext;
    @BindView(R.id.left_pic)
    SimpleDraweeView leftPic;
    @BindView(R.id.top_pic)
    SimpleDraweeView topPic;
    @BindView(R.id.bottom_pic)
    SimpleDraweeView bottomPic;

    public ThreeImageViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isLast) {
        if (mComponent.getConfigVo() == null) {
            hide();
            return;
        }
        show();
        // Each column gets half the screen width left after the side margins, which are 46dp in
        // card style and 26dp otherwise. For example, a 1080px screen where dp2px(26) is 78 gives
        // (1080 - 78) / 2 = 501px.
        int width = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mComponent.showCardStyle() ? 46 : 26)) / 2;
        int height = 0;
        // A ratio of zero or below falls back to a square; ratio 1.2 on a 501px width gives a
        // height of 601.
        if (mComponent.getConfigVo().getRatio() > 0) {
            height = (int) (width * mComponent.getConfigVo().getRatio());
        } else {
            height = width;
        }
        leftPic.getLayoutParams().width = width;
        leftPic.getLayoutParams().height = height;
        leftPic.requestLayout();
        setDsItem(leftPic, mComponent.getConfigVo().getLeftImage());
        topPic.getLayoutParams().width = width;
        // The two right-hand images split the left image's height minus a 6dp gap. With a height
        // of 601 and dp2px(6) = 18, each is (601 - 18) / 2 = 291px.
        topPic.getLayoutParams().height = (height - CommonUtils.dp2px(6)) / 2;
        topPic.requestLayout();
        setDsItem(topPic, mComponent.getConfigVo().getRightTopImage());
        bottomPic.getLayoutParams().width = width;
        bottomPic.getLayoutParams().height = (height - CommonUtils.dp2px(6)) / 2;
        bottomPic.requestLayout();
        setDsItem(bottomPic, mComponent.getConfigVo().getRightBottomImage());
    }

    private void setDsItem(SimpleDraweeView imageView, final ConfigVo.DsItem item) {
        // A missing item clears the view's image and listener.
        if (imageView == null) {
            return;
        }
        if (item == null) {
            imageView.setController(null);
            imageView.setOnClickListener(null);
            return;
        }
        CommonUtils.setImgUrl(imageView, item.getCover());
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                CommonRedirectActivity.startActivity(mContext, item.getUrl());
            }
        });
    }
}
