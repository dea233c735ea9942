/*
 * Shows a portal video card as a cover image in a 16:9 box; tapping it opens full-screen playback
 * and logs an analytics event. The constructor binds the view and fixes its height once.
 * setPortalComponent reads the cover and url from mComponent's config on each bind, and hides the
 * card when there is no config.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.videoplayer.FullPlayActivity;
import com.belrebex.uban.R;

public class VideoViewHolder extends BasePortalViewHolder {
  @BindView(R.id.video_pic) SimpleDraweeView videoPic;


  private Context mContext;

  public VideoViewHolder(Context context, View itemView) {
    super(itemView);
    mContext = context;
    ButterKnife.bind(this, itemView);
    // The height is the screen width less 30dp of margin, scaled by 9/16. For example, a 1080px
    // screen where 30dp is 90px gives (1080 - 90) * 9 / 16 = 556 in integer math.
    videoPic.getLayoutParams().height = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(30)) * 9 / 16;
    videoPic.requestLayout();
  }

  @Override
  public void setPortalComponent(boolean isPreview) {
    if (mComponent.getConfigVo() != null) {
      String cover = mComponent.getConfigVo().getCover();
      final String url = mComponent.getConfigVo().getUrl();
      videoPic.setImageURI(cover);
      // The url is captured when the card is bound, while the subtitle is read from mComponent
      // only when the click happens.
      videoPic.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          FullPlayActivity.startActivity(mContext, url, mComponent.getSubTitle());
          sendAnalyticsEvent("APP#ZJ#SP#portalId#portalName#elementId#elementName");
        }
      });
    } else {
      hide();
    }
  }

}
