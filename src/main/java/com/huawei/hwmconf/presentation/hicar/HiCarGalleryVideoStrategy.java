/*
 * Builds the avatar for a gallery video tile: an ImageView with the caller's id, scaled with
 * FIT_XY to fill a 120 dp square inside a CardView rounded at 16 dp, centred in the given
 * RelativeLayout. The bottom-view and orientation callbacks have empty bodies, so neither adds
 * views nor reacts to rotation.
 */
package com.huawei.hwmconf.presentation.hicar;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.dependency.IGalleryVideoViewStrategy;
import com.huawei.hwmfoundation.utils.LayoutUtil;

public class HiCarGalleryVideoStrategy implements IGalleryVideoViewStrategy {
    @Override
    public void addAvatarView(Context context, RelativeLayout relativeLayout, int id) {
        ImageView avatarView = new ImageView(context);
        avatarView.setId(id);
        avatarView.setAdjustViewBounds(true);
        avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
        CardView cardView = new CardView(context);
        cardView.addView(avatarView, LayoutUtil.dip2px(context, 120), LayoutUtil.dip2px(context, 120));
        cardView.setRadius(LayoutUtil.dip2px(context, 16));
        // Wrap-content params let the card take its child's fixed 120 dp size, and
        // CENTER_IN_PARENT keeps it centred whatever the layout's size.
        RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(cardView,cardViewParams);
    }

    @Override
    public void addBottomView(Context context, RelativeLayout relativeLayout, int hostTag, int spealerTag, int subTag) {

    }

    @Override
    public void onOrientationChange(int angle) {

    }
}
