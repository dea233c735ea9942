/*
 * Binds an announcement portal component to a holder with an optional icon and an animated list of
 * announcement titles, two per row and with no times. setPortalComponent hides the component when
 * content or items are missing. Otherwise it regroups the items into rows of two and gives them,
 * with a builder that inflates one view per row, to the animated view. A tap opens the
 * announcements web page with an analytics event, and shown-state changes go to the animated view.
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
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.widget.AnnounceAnimateView;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class AnnounceLines2ViewHolder extends BasePortalViewHolder {

    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;

    @BindView(R.id.announce_view)
    AnnounceAnimateView announceView;

    private Context mContext;

    public AnnounceLines2ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isLoadMore) {
        if (mComponent.getContentVo() != null) {
            // Without a config, the icon is not touched and keeps its earlier state.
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
                // Doubling an odd count above one makes every row full. For example, 5 items make
                // 10 slots and the rows [0,1], [2,3], [4,0], [1,2], [3,4]. Two items stay at 2 and
                // give one row.
                if (count > 1 && count % 2 == 1) {
                    count = count * 2;
                }
                for (int i = 0; i < count; i++) {
                    // Modulo over items.size() wraps the second pass back to the first item.
                    row.add(items.get(i % items.size()));
                    if (row.size() == 2) {
                        newDatas.add(row);
                        row = new ArrayList<>();
                    }
                }
                // This holds only for a single item, which ends up as a row of one.
                if (row.size() > 0) {
                    newDatas.add(row);
                }
                announceView.setDatas(newDatas, d -> {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_portal_announce_item2, null);
                    TextView tvTitle1 = view.findViewById(R.id.tv_title1);
                    // The second line is hidden with INVISIBLE, so its space stays reserved in a
                    // one-item row.
                    View announceLayout2 = view.findViewById(R.id.announce_layout2);
                    TextView tvTitle2 = view.findViewById(R.id.tv_title2);
                    tvTitle1.setText(d.get(0).getName());
                    if (d.size() > 1) {
                        announceLayout2.setVisibility(View.VISIBLE);
                        tvTitle2.setText(d.get(1).getName());
                    } else {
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
        // The URL and the analytics event are the same as in the other announcement holders. Both
        // happen only when clickChildMore returns true.
        if (clickChildMore(mContext)) {
            String announceUrl = Constants.URL_FILE + "api/h5-agg-baas/annous/1/index.html#/";
            CommonWebViewActivity.startActivity(mContext, announceUrl);
            sendAnalyticsEvent("APP#ZJ#GG#portalId#portalName#elementId#elementName");
        }
    }

    @Override
    public void onShownChanged(boolean shown) {
        // The null check covers calls made after unbind has cleared the field.
        if (announceView != null) {
            announceView.onShownChanged(shown);
        }
    }
}
