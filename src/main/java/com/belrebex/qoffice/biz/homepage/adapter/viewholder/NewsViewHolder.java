/*
 * Shows a portal news component as a vertical list and can extend it page by page.
 * setPortalComponent picks a text-only adapter with full-width dividers or an image-capable
 * adapter with 15dp-inset dividers. It then fills the shared mContentList from the component's
 * content. getMoreData asks the inherited presenter for the next page, appends it to that list,
 * and keeps the component's and adapter's load-finished flags in step. The loadingMore flag stops
 * a second request from starting while one is running. Tapping the more link opens the full news
 * screen for the component.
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
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.activity.PortalNewsActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalNewsCustomAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalNewsTextAdapter;
import com.belrebex.qoffice.biz.homepage.fragment.TabFragment;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class NewsViewHolder extends BasePortalViewHolder {

    @BindView(R.id.rv_news)
    AutoLoadRecyclerView rvNews;
    @BindView(R.id.ll_title)
    View titleView;

    /**
     * Shared by every adapter this holder builds and by getMoreData, which appends to it in place.
     */
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    private BaseFragment mFragment;
    private Context mContext;
    private CommonAdapter mAdapter;
    private boolean loadingMore;

    public NewsViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        this.mFragment = fragment;
        mContext = fragment.getActivity();
        ButterKnife.bind(this, itemView);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext, 1, false));

    }

    @Override
    public void setPortalComponent(boolean fromServer) {
        LogUtil.e("tag", "setPortalComponent news");
        // The text-only layout is used only when images are off and the element type is not 75;
        // type 75 always takes the image-capable branch.
        if (!mComponent.isShowImage() && mComponent.getElementType() != 75) {
            // Existing decorations are removed before one is added, so repeated binds don't stack
            // dividers.
            while (rvNews.getItemDecorationCount() > 0) {
                rvNews.removeItemDecorationAt(0);
            }
            rvNews.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), 0, 0));

            mAdapter = new PortalNewsTextAdapter(mContext, R.layout.layout_portal_news_text_item, mContentList);
        } else {
            while (rvNews.getItemDecorationCount() > 0) {
                rvNews.removeItemDecorationAt(0);
            }
            rvNews.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), CommonUtils.dp2px(15), CommonUtils.dp2px(15)));

            mAdapter = new PortalNewsCustomAdapter(mContext, mContentList);
            if (mComponent.getElementType() == 75) {
                ((PortalNewsCustomAdapter) mAdapter).setStyleType(mComponent.getStyleType());
            }
            ((PortalNewsCustomAdapter) mAdapter).setShowDigest(mComponent.isShowDigest());
            ((PortalNewsCustomAdapter) mAdapter).setImgPos(mComponent.getImgPos());
        }
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#XW#portalId#portalName#elementId#elementName"));

        rvNews.setAdapter(mAdapter);
        if (mComponent.isLoadMore()) {
            mAdapter.addFooterView(R.layout.layout_list_footer_view);
            mAdapter.initFooterView();
            showDividerView(false);
        } else {
            mAdapter.removeFooterView();
            showDividerView(true);
        }
        // With no content object the list is hidden; an empty item list also hides it, after
        // mContentList has been cleared.
        if (mComponent.getContentVo() != null) {
            ArrayList<ItemDTOVo> items = mComponent.getContentVo().getItems();
            mContentList.clear();
            if (CollectionsUtil.isEmpty(items)) {
                setHide(true, rvNews);
            } else {
                setHide(false, rvNews);
                mContentList.addAll(items);
                mAdapter.notifyDataSetChanged();
                rvNews.post(() -> rvNews.requestLayout());
            }
            LogUtil.e("tag", "setPortalComponent:" + mContentList.size());

        } else {
            setHide(true, rvNews);
        }
    }

    public void getMoreData() {
        // Nothing is fetched while a request runs, after the last page, or when load-more is off;
        // only the footer is brought in line with the flags. Example: once an empty page set
        // isLoadMoreFinish to true, later calls end here.
        if (loadingMore || mComponent.isLoadMoreFinish()
                || !mComponent.isLoadMore()) {
            // Copies the component's finished flag to the adapter only when the two differ.
            if (mAdapter.isLoadMoreFinish() != mComponent.isLoadMoreFinish()) {
                mAdapter.setLoadMoreFinish(mComponent.isLoadMoreFinish());
            }
            if (mComponent.isLoadMore()) {
                mAdapter.addFooterView(R.layout.layout_list_footer_view);
                showDividerView(false);
            }
            mAdapter.initFooterView();
            return;
        }
        // Set before the request and cleared first in the callback, even when vo is null, so a
        // failed page does not block the next attempt.
        loadingMore = true;
        AppRequest request = mComponent.toAppRequest();
        mPresenter.getPortalContent(request, vo -> {
            loadingMore = false;
            if (vo == null) {
                return;
            }
            ArrayList<ItemDTOVo> items = vo.getItems();
            if (CollectionsUtil.isNotEmpty(items)) {
                mContentList.addAll(items);
                setHide(false, rvNews);
                mComponent.setNeedChange(true);

                PortalContentVo portalContentVo = new PortalContentVo();
                portalContentVo.setItems(mContentList);
                portalContentVo.setCount(mContentList.size());

                mAdapter.notifyDataSetChanged();
                rvNews.post(() -> rvNews.requestLayout());
                if (mFragment instanceof TabFragment) {
                    mFragment.setUserVisibleHint(true);
                }
            } else {
                // An empty page with no rows yet hides the list. An empty page after earlier rows
                // marks the end on both component and adapter and redraws the footer. Example: 10
                // rows are shown and the next page returns none, so the next getMoreData stops at
                // the guard.
                if (CollectionsUtil.isEmpty(mContentList)) {
                    setHide(true, rvNews);
                } else {
                    mComponent.setLoadMoreFinish(true);
                    mAdapter.setLoadMoreFinish(true);
                    mAdapter.initFooterView();
                    if (mFragment instanceof TabFragment) {
                        mFragment.setUserVisibleHint(true);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        if (clickChildMore(mContext)) {
            PortalNewsActivity.startActivity(mContext, mComponent);
        }
    }
}
