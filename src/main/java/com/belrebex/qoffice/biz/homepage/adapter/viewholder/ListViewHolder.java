/*
 * Shows a portal card as a vertical list of items and pages in more items on demand.
 * setPortalComponent picks the row layout and divider from the component's image flag and builds a
 * new adapter over the shared mContentList. It then configures the loading footer and fills the
 * list from the component's content. getMoreData fetches the next page through the presenter,
 * appends it to that same list and writes the merged list back into the component.
 * setPortalComponent has to run before getMoreData, because the adapter is created there.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.activity.PortalListActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalListAdapter;
import com.belrebex.qoffice.biz.homepage.fragment.TabFragment;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class ListViewHolder extends BasePortalViewHolder {
    @BindView(R.id.rv_list)
    AutoLoadRecyclerView tvTodo;
    @BindView(R.id.ll_title)
    View titleView;

    private Context mContext;
    private PortalListAdapter mAdapter;
    /**
     * Backing list owned by this holder and passed to every adapter it creates; rows change only
     * when this list is mutated and the adapter is notified.
     */
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    private BaseFragment mFragment;

    /**
     * The fragment's activity becomes the context, so the fragment must be attached when the
     * holder is created.
     */
    public ListViewHolder(BaseFragment fragment, View view) {
        super(view);
        mFragment = fragment;
        mContext = fragment.getActivity();
        ButterKnife.bind(this, view);
        tvTodo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    public void setPortalComponent(boolean hideTitle) {
        if (mComponent.isShowImage()) {
            // Adds a divider only when none is present, so rebinding the same holder does not
            // stack several.
            if (tvTodo.getItemDecorationCount() == 0) {
                PortalDivider portalDivider = new PortalDivider(mContext);
                tvTodo.addItemDecoration(portalDivider);
            }

            mAdapter = new PortalListAdapter(mContext, R.layout.layout_portal_list_image_item, mContentList);

        } else {
            // Text rows draw no divider, so every decoration left from an earlier image bind is
            // removed.
            while (tvTodo.getItemDecorationCount() > 0){
                tvTodo.removeItemDecorationAt(0);
            }
            mAdapter = new PortalListAdapter(mContext, R.layout.layout_portal_list_text_item, mContentList);
        }
        // The adapter runs this callback after a row tap, sending this card's analytics event.
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#GZSX#portalId#portalName#elementId#elementName"));
        tvTodo.setAdapter(mAdapter);

        if (mComponent.isLoadMore()) {
            //底部loading布局的footview
            mAdapter.addFooterView(R.layout.layout_list_footer_view);
            mAdapter.initFooterView();

            //设置加载更多后，隐藏多余的线
            showDividerView(false);
        } else {
            //底部loading布局的footview
            mAdapter.removeFooterView();

            //设置不加载更多后，显示多余的线
            showDividerView(true);
        }

        if (mComponent.getContentVo() != null) {
            ArrayList<ItemDTOVo> list = mComponent.getContentVo().getItems();
            // Cleared first so rows from a previous bind never mix with the new ones; an empty
            // item list hides the list view instead.
            mContentList.clear();
            if (CollectionsUtil.isEmpty(list)) {
                setHide(true,tvTodo);
            } else {
                setHide(false,tvTodo);
                mContentList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Posting defers the relayout request until after the current pass, once the new
                // rows are in the adapter.
                tvTodo.post(() -> tvTodo.requestLayout());
            }
        } else {
            setHide(true,tvTodo);
        }
    }

    /**
     * True while a page request is in flight; it blocks a second request until the callback
     * arrives.
     */
    private boolean loadingMore;

    public void getMoreData() {
        // Nothing is fetched when a request is running, paging is finished or paging is off. This
        // branch only syncs the adapter's finished flag with the component's, re-adds the footer
        // while paging is on, and rebuilds the footer.
        if (loadingMore || mComponent.isLoadMoreFinish() || !mComponent.isLoadMore()) {
            if (mAdapter.isLoadMoreFinish() != mComponent.isLoadMoreFinish()) {
                mAdapter.setLoadMoreFinish(mComponent.isLoadMoreFinish());
            }

            if (mComponent.isLoadMore()) {
                //底部loading布局的footview
                mAdapter.addFooterView(R.layout.layout_list_footer_view);
                //设置加载更多后，隐藏多余的线
                showDividerView(false);
            }
            mAdapter.initFooterView();
            return;
        }
        loadingMore = true;
        AppRequest request = mComponent.toAppRequest();
        mPresenter.getPortalContent(request, contentVo -> {
            // The flag is reset first, so a null response still lets a later call retry.
            loadingMore = false;
            if (contentVo == null) {
                return;
            }

            ArrayList<ItemDTOVo> list = contentVo.getItems();
            if (CollectionsUtil.isNotEmpty(list)) {
                mContentList.addAll(list);
                setHide(false,tvTodo);
                mComponent.setNeedChange(true);

                if (mComponent.getContentVo() != null) {
                    // A copy is stored so later appends to mContentList do not change the
                    // component's items. The count follows the merged size, so 10 shown plus 5 new
                    // gives 15.
                    mComponent.getContentVo().setItems(new ArrayList<>(mContentList));
                    mComponent.getContentVo().setCount(mContentList.size());
                }
                mAdapter.notifyDataSetChanged();
                tvTodo.post(() -> tvTodo.requestLayout());

                // Only a TabFragment host has its visible hint set to true again after new rows
                // arrive.
                if (mFragment instanceof TabFragment) {
                    mFragment.setUserVisibleHint(true);
                }
            } else {
                // An empty page with no rows shown at all hides the list.
                if (CollectionsUtil.isEmpty(mContentList)) {
                    setHide(true,tvTodo);
                } else {
                    // An empty page after earlier rows means the end is reached. Both the
                    // component and the adapter are marked finished, so later calls take the
                    // early-return branch, and the footer is refreshed.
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

    @OnClick({R.id.tv_more})
    public void onViewClicked() {
        // Nothing opens when clickChildMore returns false; otherwise the full list screen receives
        // the whole component.
        if(!clickChildMore(mContext)){
            return;
        }

        PortalListActivity.startActivity(mContext, mComponent);

    }
}
