/*
 * Shows a portal news component as a vertical list in a home-page card, using the multi-style news
 * adapter. setPortalComponent runs on each bind and needs the inherited mComponent to be set
 * first. It resets the list's dividers, builds a fresh adapter over the shared mContentList, and
 * sets the footer and card divider from the load-more flag. It then copies the component's items
 * into that list and notifies the adapter. Tapping the more link opens the full multi-news screen
 * for the same component.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.homepage.activity.PortalMultiNewsActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalNewsMultiAdapter;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class NewsMultiStyleViewHolder extends BasePortalViewHolder {

    @BindView(R.id.rv_news)
    AutoLoadRecyclerView rvNews;
    @BindView(R.id.ll_title)
    View titleView;

    /**
     * Backing list handed to every adapter this holder creates; it is cleared and refilled in
     * place, so the current adapter sees new rows after notifyDataSetChanged.
     */
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    private BaseFragment mFragment;
    private Context mContext;
    private CommonAdapter mAdapter;
    private boolean loadingMore;

    public NewsMultiStyleViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        this.mFragment = fragment;
        mContext = fragment.getActivity();
        ButterKnife.bind(this, itemView);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
    }

    @Override
    public void setPortalComponent(boolean fromServer) {
        // Each bind adds one divider, so all earlier decorations are removed first; without this a
        // rebound holder would stack dividers.
        while (rvNews.getItemDecorationCount() > 0) {
            rvNews.removeItemDecorationAt(0);
        }
        rvNews.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), CommonUtils.dp2px(15), CommonUtils.dp2px(15)));

        mAdapter = new PortalNewsMultiAdapter(mContext, mContentList);
        // The style type reaches the adapter only for element type 75; other types keep the
        // adapter's default.
        if (mComponent.getElementType() == 75) {
            ((PortalNewsMultiAdapter) mAdapter).setStyleType(mComponent.getStyleType());
        }
        ((PortalNewsMultiAdapter) mAdapter).setShowDigest(mComponent.isShowDigest());
        ((PortalNewsMultiAdapter) mAdapter).setImgPos(mComponent.getImgPos());
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#XW#portalId#portalName#elementId#elementName"));

        rvNews.setAdapter(mAdapter);
        // With load-more on, a footer row is added and the card divider hidden; otherwise the
        // footer is removed and the divider shown.
        if (mComponent.isLoadMore()) {
            mAdapter.addFooterView(R.layout.layout_list_footer_view);
            mAdapter.initFooterView();
            showDividerView(false);
        } else {
            mAdapter.removeFooterView();
            showDividerView(true);
        }
        if (mComponent.getContentVo() != null) {
            ArrayList<ItemDTOVo> items = mComponent.getContentVo().getItems();
            mContentList.clear();
            // mContentList is already cleared here, so a null or empty item list leaves no rows
            // and hides the list.
            if (CollectionsUtil.isEmpty(items)) {
                setHide(true, rvNews);
            } else {
                setHide(false, rvNews);
                mContentList.addAll(items);
                mAdapter.notifyDataSetChanged();
                // Queues a fresh layout pass on the list after the data change.
                rvNews.post(() -> rvNews.requestLayout());
            }
            LogUtil.e("tag", "setPortalComponent:" + mContentList.size());

        } else {
            setHide(true, rvNews);
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        if (clickChildMore(mContext)) {
            PortalMultiNewsActivity.startActivity(mContext, mComponent);
        }
    }
}
