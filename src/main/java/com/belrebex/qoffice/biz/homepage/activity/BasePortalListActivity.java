/*
 * Shows a paged list of items for one portal element taken from the launching intent. Content is
 * fetched through PortalContentPresenter, and any cached first page from SharePrefsManager is
 * shown while the request runs. Subclasses supply the adapter and a fallback title. Pull to
 * refresh (onLoad) goes back to page 1, and reaching the end of the list (onLoadMore) asks for the
 * next page. Results come back through onGetPortalContent or showError. mPageNo is the state these
 * paths share: it decides whether a response replaces or extends mContentList, whether it is
 * cached, and which page is requested.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.layoutmanager.SlowScrollLinearLayoutManager;
import com.belrebex.core.widget.pullrv.OnLoadListener;
import com.belrebex.core.widget.pullrv.PullLoadRecycleView;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.qoffice.biz.homepage.ui.PortalContentPresenter;
import com.belrebex.qoffice.biz.homepage.ui.PortalContentView;
import com.belrebex.qoffice.biz.homepage.widget.FlowLoading;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

abstract public class BasePortalListActivity extends SwipeBackActivity<PortalContentPresenter> implements
        PortalContentView,
        OnLoadListener,
        AutoLoadRecyclerView.LoadMoreListener {

    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;

    @Override
    public PortalContentPresenter createPresenter() {
        return new PortalContentPresenter(this);
    }

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.rl_loading_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.recycle_view)
    PullLoadRecycleView loadRecyclerView;
    @BindView(R.id.loading)
    ProgressBar mPrograssBar;

    /**
     * Drives the pull header and its last-update text. It is built in onCreate, and the recycler
     * view receives it as its pull listener.
     */
    protected FlowLoading mLoading;
    protected TextView mTvFooter;

    protected AppPortalElementVo mPortalComponent;
    /**
     * Holds every item loaded so far across pages. It is cleared when page 1 arrives and appended
     * to for later pages.
     */
    protected ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    protected CommonAdapter mAdapter;

    /**
     * The 1-based page being requested or last shown. It rises before a load-more request and
     * drops back when that request fails.
     */
    private int mPageNo = 1;
    /**
     * Also the threshold for the end of the list: a page with fewer items than this turns
     * load-more off.
     */
    private int mPageSize = 20;

    @Override
    public int provideLayout() {
        return R.layout.activity_base_portal_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mPortalComponent = (AppPortalElementVo) IntentWrapper.getExtra(getIntent(), "portal_module_entity");
        if (mPortalComponent == null) {
            // Without an element there is nothing to request, so the activity closes and returns
            // before any view is set up.
            finish();
            return;
        }
        mLoading = new FlowLoading(this, mIvLoading, mTvLoading, mRlContainer);
        mLoading.setLoadListener(this);
        loadRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(this));
        loadRecyclerView.addItemDecoration(new PortalDivider(this, getResources().getColor(com.belrebex.hwm.R.color.c_gray2),
                CommonUtils.dp2px(15), CommonUtils.dp2px(15)));
        loadRecyclerView.setPullListener(mLoading);
        loadRecyclerView.setHasMore(true);
        loadRecyclerView.setLoadMoreListener(this);
        mAdapter = getAdapter();
        loadRecyclerView.setAdapter(mAdapter);
        // The footer is inflated against the recycler view without being attached to it, then
        // added through the adapter. It stays hidden until a non-empty page arrives.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_list_footer_view, loadRecyclerView, false);
        mTvFooter = (TextView) footerView.findViewById(R.id.tv_footer);
        mTvFooter.setVisibility(View.GONE);
        mAdapter.addFooterView(footerView);
        mPrograssBar.setVisibility(View.VISIBLE);

        PortalContentVo contentVo = SharePrefsManager.getInstance().getBean(mPortalComponent.getListKey(), PortalContentVo.class);
        if (contentVo != null) {
            // The cached page is shown without being saved again. Turning hasMore off keeps
            // load-more from firing on stale data before the fresh request below answers.
            showPortalContent(contentVo, false);
            loadRecyclerView.setHasMore(false);
        }
        getPortalContent(mPortalComponent);
    }

    protected abstract int getTitleId();

    protected void getPortalContent(AppPortalElementVo portalElementVo) {
        // The element's own name is preferred; the subclass's string resource is used only when
        // the name is empty.
        if (!TextUtils.isEmpty(portalElementVo.getElementName())) {
            titleTv.setText(portalElementVo.getElementName());
        } else {
            titleTv.setText(getTitleId());
        }
        getPresenter().getPortalContent(pagedRequest(portalElementVo));
    }

    /** The element's request for the page to load now. */
    protected AppRequest pagedRequest(AppPortalElementVo portalElementVo) {
        AppRequest request = portalElementVo.toAppRequest();
        // The page is set only when items are already shown and a later page is wanted; otherwise
        // the request keeps whatever toAppRequest gave it. Example: after a first page of 20
        // items, onLoadMore makes mPageNo 2, and the request gets setCurrentPage(2).
        if (CollectionsUtil.isNotEmpty(mContentList) && mPageNo > 1) {
            request.setCurrentPage(mPageNo);
        }
        request.setPageSize(mPageSize);
        return request;
    }

    @Override
    public void showError(String error) {
        // The response may arrive after the activity has finished, when its views should no longer
        // be touched.
        if (isFinished()) {
            return;
        }
        super.showError(error);
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again. Example: a failed request for page 3 sets mPageNo back to 2, and the next scroll
        // requests 3 again.
        if (mPageNo > 1) {
            mPageNo--;
        }
        mPrograssBar.setVisibility(View.GONE);
        mLoading.loadingComplete();
        loadRecyclerView.setLoading(false);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is torn down, so that late responses no
        // longer reach this view.
        getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public void onLoad() {
        // A refresh starts again from page 1, so its response replaces the list and rewrites the
        // cache.
        mPageNo = 1;
        getPortalContent(mPortalComponent);
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request; a failed load steps it back.
        mPageNo++;
        getPortalContent(mPortalComponent);
    }

    @Override
    public void onGetPortalContent(AppRequest request, PortalContentVo contentVo) {
        showPortalContent(contentVo, true);
    }

    private void showPortalContent(PortalContentVo contentVo, boolean save) {
        if (isFinished()) {
            return;
        }
        mPrograssBar.setVisibility(View.GONE);
        mLoading.loadingComplete();
        // save is false only for the cached page from onCreate. Network responses update the
        // last-update text, and only page 1 is written back to the cache.
        if (save) {
            mLoading.setLoadingText(getResources().getString(com.belrebex.hwm.R.string.last_update_time) + TimeUtils.formatToChineseDate3(System.currentTimeMillis()));
            if (mPageNo == 1) {
                SharePrefsManager.getInstance().setBean(mPortalComponent.getListKey(), contentVo);
            }
        }

        loadRecyclerView.setLoading(false);
        if (mPageNo == 1) {
            mContentList.clear();
        }
        List<ItemDTOVo> item = contentVo.getItems();
        if (CollectionsUtil.isNotEmpty(item)) {
            mTvFooter.setVisibility(View.VISIBLE);
            mContentList.addAll(item);
            // Example with a page size of 20: 13 items means the last page, so the footer shows
            // no-more-data. 20 items leaves load-more on, and if that was the true last page, the
            // next request returns empty and reaches the else branch.
            if (item.size() < mPageSize) {
                loadRecyclerView.setHasMore(false);
                mTvFooter.setText(R.string.no_more_data);
            } else {
                loadRecyclerView.setHasMore(true);
                mTvFooter.setText(R.string.pull_to_refresh);
            }
        } else {
            // An empty page leaves the footer's visibility as it was, so an empty first page keeps
            // the footer hidden.
            loadRecyclerView.setHasMore(false);
            mTvFooter.setText(R.string.no_more_data);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called once in onCreate. The returned adapter must accept a footer view through
     * addFooterView.
     */
    protected abstract CommonAdapter getAdapter();
}
