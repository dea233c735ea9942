/*
 * Shows a portal directory block as a vertical list of ItemDTOVo rows that can grow page by page.
 * The constructor wires one adapter around mContentList. setPortalComponent refills that list from
 * the component's content, and getMoreData appends further pages fetched through mPresenter.
 * loadingMore stops page requests from overlapping. The component's load-more and
 * load-more-finished flags decide whether a footer is shown and whether another request goes out.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.activity.PortalDirectoryActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDirectoryAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.fragment.TabFragment;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class DirectoryViewHolder extends BasePortalViewHolder {

    @BindView(R.id.rv_directory)
    AutoLoadRecyclerView rvDirectory;

    private Context mContext;
    private BaseFragment mFragment;
    private PortalDirectoryAdapter mAdapter;
    /**
     * The adapter holds this same list object, so the code changes it in place with clear and
     * addAll. If the field were reassigned, the adapter would keep showing the old list.
     */
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    /**
     * This flag is true only while a page request is in flight. It is cleared first thing in the
     * callback, so even a null response lets the next attempt go out.
     */
    private boolean loadingMore;

    public DirectoryViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        mFragment = fragment;
        mContext = fragment.getActivity();
        ButterKnife.bind(this, itemView);

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvDirectory.setLayoutManager(manager);
        rvDirectory.addItemDecoration(new PortalDivider(mContext));
        mAdapter = new PortalDirectoryAdapter(mContext, R.layout.layout_portal_directory_item, mContentList);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ItemDTOVo itemDTOVo = (ItemDTOVo) o;
                // Type 0 opens the nested directory screen with the item and its owning component.
                // Every other type goes through the generic redirect using the item's action.
                if (itemDTOVo.getType() == 0) {
                    PortalDirectoryActivity.startActivity(mContext, itemDTOVo, mComponent);
                } else {
                    CommonRedirectActivity.startActivity(mContext, itemDTOVo.getAction());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                return false;
            }
        });
        rvDirectory.setAdapter(mAdapter);
    }

    @Override
    public void setPortalComponent(boolean immediately) {
        // The footer and the divider never show together: a load-more block gets the list footer
        // and no divider, and any other block loses the footer and shows the divider.
        if (mComponent.isLoadMore()) {
            mAdapter.addFooterView(R.layout.layout_list_footer_view);
            mAdapter.initFooterView();
            showDividerView(false);
        } else {
            mAdapter.removeFooterView();
            showDividerView(true);
        }
        if (mComponent.getContentVo() != null) {
            ArrayList<ItemDTOVo> list = mComponent.getContentVo().getItems();
            // The list is cleared on every bind, so rebinding replaces the rows instead of adding
            // to them.
            mContentList.clear();
            if (CollectionsUtil.isEmpty(list)) {
                setHide(true, rvDirectory);
            } else {
                setHide(false, rvDirectory);
                mContentList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // The layout request is posted to the view's message queue rather than run at
                // once, so the nested list measures again for the new row count after the data
                // change.
                rvDirectory.post(() -> rvDirectory.requestLayout());
            }

        } else {
            setHide(true, rvDirectory);
        }
    }

    public void getMoreData() {
        // A request goes out only when none is pending, the component supports load-more and it
        // has not reached its last page. Otherwise the else branch only brings the footer state
        // back in step.
        if (!loadingMore && !mComponent.isLoadMoreFinish() && mComponent.isLoadMore()) {
            loadingMore = true;
            AppRequest appRequest = mComponent.toAppRequest();
            // The callback appends the new page and writes the merged list back into the
            // component's content. A later setPortalComponent on the same component then restores
            // every loaded row, not just the first page.
            mPresenter.getPortalContent(appRequest, vo -> {
                loadingMore = false;
                if (vo == null) return;
                ArrayList<ItemDTOVo> items = vo.getItems();
                if (CollectionsUtil.isNotEmpty(items)) {
                    mContentList.addAll(items);
                    setHide(false, rvDirectory);
                    mComponent.setNeedChange(true);
                    if (mComponent.getContentVo() != null) {
                        // A copy is stored because a shared list would be emptied by the
                        // mContentList.clear() in the next setPortalComponent, just before addAll
                        // reads from it.
                        mComponent.getContentVo().setItems(new ArrayList<>(mContentList));
                        mComponent.getContentVo().setCount(mContentList.size());
                    }
                    mAdapter.notifyDataSetChanged();
                    rvDirectory.post(() -> rvDirectory.requestLayout());
                    // The visibility hint is sent again only when the host is a TabFragment; other
                    // fragment types get no call.
                    if (mFragment instanceof TabFragment) {
                        mFragment.setUserVisibleHint(true);
                    }
                } else {
                    // An empty page with nothing loaded hides the block. An empty page after
                    // earlier rows marks both the component and the adapter as finished, which
                    // blocks further requests, and then refreshes the footer.
                    if (CollectionsUtil.isEmpty(mContentList)) {
                        setHide(true, rvDirectory);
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
        } else {
            // The adapter's finished flag is copied from the component only when the two differ.
            if (mAdapter.isLoadMoreFinish() != mComponent.isLoadMoreFinish()) {
                mAdapter.setLoadMoreFinish(mComponent.isLoadMoreFinish());
            }
            if (mComponent.isLoadMore()) {
                mAdapter.addFooterView(R.layout.layout_list_footer_view);
                showDividerView(false);
            }
            mAdapter.initFooterView();

        }
    }
}
