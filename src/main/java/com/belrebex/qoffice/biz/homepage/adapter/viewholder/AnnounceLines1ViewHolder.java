/*
 * Binds an announcement portal component to a holder that shows an optional icon and an animated
 * list of announcements, two per row, each with a title and a time formatted to the day.
 * setPortalComponent reads mComponent's config and content. If content or items are missing it
 * hides the component; otherwise it pairs the items and hands the rows, with a row view builder,
 * to the animated view. Tapping the announcement area opens the announcements web page and logs an
 * analytics event, and shown-state changes are passed on to the animated view.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.widget.AnnounceAnimateView;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class AnnounceLines1ViewHolder extends BasePortalViewHolder {

    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;

    @BindView(R.id.announce_view)
    AnnounceAnimateView announceView;

    private Context mContext;

    public AnnounceLines1ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isLoadMore) {
        if (mComponent.getContentVo() != null) {
            // With no config, the icon's visibility and image stay as they were.
            if (mComponent.getConfigVo() != null) {
                if (TextUtils.isEmpty(mComponent.getConfigVo().getAnnounceIcon())) {
                    sdvPic.setVisibility(View.GONE);
                } else {
                    sdvPic.setVisibility(View.VISIBLE);
                    CommonUtils.setImgUrl(sdvPic, mComponent.getConfigVo().getAnnounceIcon());
                }
            }
            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
            if (CollectionsUtil.isNotEmpty(items)) {
                show();
                List<List<ItemDTOVo>> newDatas = new ArrayList<>();
                List<ItemDTOVo> row = new ArrayList<>();
                int count = items.size();
                // An odd count above one is doubled, so the list is walked twice and every row
                // gets two items. For example, 3 items become 6 slots, giving rows [0,1], [2,0],
                // [1,2]. An even count, or a single item, is used as is.
                if (count > 1 && count % 2 == 1) {
                    count = count * 2;
                }
                for (int i = 0; i < count; i++) {
                    // The index wraps modulo the real list size, so slots past the end repeat
                    // items from the start.
                    row.add(items.get(i % items.size()));
                    if (row.size() == 2) {
                        newDatas.add(row);
                        row = new ArrayList<>();
                    }
                }
                // Only a one-item list leaves a partial row here, because every other count is
                // already even.
                if (row.size() > 0) {
                    newDatas.add(row);
                }
                // The builder inflates a fresh item view for each row d. d.get(0) always exists,
                // since every row holds one or two items.
                announceView.setDatas(newDatas, d -> {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_portal_announce_item1, null);
                    TextView tvTitle1 = view.findViewById(R.id.tv_title1);
                    TextView tvTime1 = view.findViewById(R.id.tv_time1);
                    View announceLayout2 = view.findViewById(R.id.announce_layout2);
                    TextView tvTitle2 = view.findViewById(R.id.tv_title2);
                    TextView tvTime2 = view.findViewById(R.id.tv_time2);
                    tvTitle1.setText(d.get(0).getName());
                    tvTime1.setText(TimeUtils.formatToDay(d.get(0).getTime()));
                    if (d.size() > 1) {
                        announceLayout2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(d.get(1).getName());
                        tvTime2.setText(TimeUtils.formatToDay(d.get(1).getTime()));
                    } else {
                        // INVISIBLE keeps the second line's space, so a one-item row stays as tall
                        // as a two-item row.
                        announceLayout2.setVisibility(View.INVISIBLE);
                    }
                    return view;
                });
            } else {
                hide();
            }
        } else {
            hide();
        }
    }

    @OnClick(R.id.announce_layout)
    public void gotoAnnouncePage() {
        if (clickChildMore(mContext)) {
            // The page URL is the shared file host constant plus a fixed path. Navigation and the
            // analytics event happen only when clickChildMore allows it.
            String announceUrl = Constants.URL_FILE + "api/h5-agg-baas/annous/1/index.html#/";
            CommonWebViewActivity.startActivity(mContext, announceUrl);
            sendAnalyticsEvent("APP#ZJ#GG#portalId#portalName#elementId#elementName");
        }
    }

    @Override
    public void onShownChanged(boolean shown) {
        // announceView is null after the binding's unbind, and the call is skipped then.
        if (announceView != null) {
            announceView.onShownChanged(shown);
        }
    }
}
