/*
 * Shows a news component as a horizontal row of category tabs above a vertical news list. Each
 * bind picks an image card adapter or a text adapter over the shared mContentList. With a positive
 * data source, it fetches portal content, builds the tabs from the content's category map, and
 * fills the list from cached items of the selected category. With data source 0, it uses the
 * configured category beans, shows the cached news for a category at once, then fetches fresh news
 * and shows it again. The selected category id is saved in PortalCache per element id, so the next
 * bind restores it. showNews and showDsNews notify mAdapter, so they depend on setPortalComponent
 * having created it.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.homepage.activity.PortalSortNewsActivity;
import com.belrebex.qoffice.biz.homepage.adapter.NewsSortAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalNewsCustomAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalNewsTextAdapter;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.data.PortalServiceApiWrapper;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SortNewsViewHolder extends BasePortalViewHolder {


    /**
     * The category row's id comes from the hwm R class, while the other bound views use the app's
     * R.
     */
    @BindView(com.belrebex.hwm.R.id.rv_type)
    RecyclerView          rvType;
    @BindView(R.id.rv_news)
    AutoLoadRecyclerView  rvNews;
    @BindView(R.id.ll_title)
    View                  titleView;
    /**
     * Replaced on every setPortalComponent call by either a PortalNewsCustomAdapter or a
     * PortalNewsTextAdapter, both built over mContentList.
     */
    private CommonAdapter mAdapter;

    /**
     * The same list object for the holder's whole life; showNews and showDsNews clear and refill
     * it, then notify mAdapter.
     */
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    private Context              mContext;
    private BaseFragment         mFragment;
    private boolean              loadingMore;
    /**
     * The category id chosen in data-source mode, set by the initial restore or by a tab click.
     */
    private long                 dsCategoryId;
    /**
     * The configured category selected in data-source-0 mode. The "more" click passes it on, and
     * the getNews callback uses it to decide what to redisplay.
     */
    private ConfigVo.NewsDsBean  currentCategory;

    public SortNewsViewHolder(BaseFragment fragment, View item) {
        super(item);
        mFragment = fragment;
        // The context is the fragment's activity at construction time.
        mContext = mFragment.getActivity();
        ButterKnife.bind(this, item);
        rvNews.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
        rvType.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
    }


    @Override
    public void setPortalComponent(boolean isAnimate) {
        LogUtil.e("tag", "setPortalComponent news");
        // Hides when there is no config, or when data source is 0 and no categories are
        // configured. With a positive data source, an empty newsDs still goes on to the fetch.
        if (mComponent.getConfigVo() == null || ( mComponent.getDataSource() == 0 && CollectionsUtil.isEmpty(mComponent.getConfigVo().getNewsDs()) )) {
            hide();
            return;
        }
        if (mComponent.isShowImage()) {
            // All decorations are removed before one is added, so repeated binds never stack
            // dividers.
            while (rvNews.getItemDecorationCount() > 0) {
                rvNews.removeItemDecorationAt(0);
            }
            // The image layout uses 15dp divider insets on both sides; the text layout below uses
            // 0.
            rvNews.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2),
                    CommonUtils.dp2px(15), CommonUtils.dp2px(15)));
            mAdapter = new PortalNewsCustomAdapter(mContext, mContentList);
            ((PortalNewsCustomAdapter) mAdapter).setShowDigest(mComponent.isShowDigest());
            ((PortalNewsCustomAdapter) mAdapter).setImgPos(mComponent.getImgPos());
        } else {
            while (rvNews.getItemDecorationCount() > 0) {
                rvNews.removeItemDecorationAt(0);
            }
            rvNews.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), 0, 0));
            mAdapter = new PortalNewsTextAdapter(mContext, R.layout.layout_portal_news_text_item, mContentList);
        }
        // The adapter runs this callback after an item click, sending the analytics event with
        // this key.
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#XW#portalId#portalName#elementId#elementName"));
        rvNews.setAdapter(mAdapter);
        // The footer and the divider view are exclusive. With load-more on, a footer is added and
        // initialized and the divider hidden; otherwise the footer is removed and the divider
        // shown.
        if (mComponent.isLoadMore()) {
            mAdapter.addFooterView(R.layout.layout_list_footer_view);
            mAdapter.initFooterView();
            showDividerView(false);
        } else {
            mAdapter.removeFooterView();
            showDividerView(true);
        }
        if (mComponent.getDataSource() > 0) {
            // Results are handled in onNext. onError and onComplete do nothing, so a failed
            // request leaves the views as they were.
            PortalServiceApiWrapper.getInstance().getPortalContent(mComponent.toAppRequest())
                    .compose(TransformUtils.<PortalContentVo>scheduleIo())
                    .subscribe(new DisposableObserver<PortalContentVo>() {
                        @Override
                        public void onNext(PortalContentVo portalContentVo) {
                            // A null response, an empty category map or an empty item list hides
                            // the news list.
                            if (portalContentVo == null || CollectionsUtil.isEmpty(portalContentVo.getCategories()) || CollectionsUtil.isEmpty(portalContentVo.getItems())) {
                                setHide(true, rvNews);
                                return;
                            }
                            setHide(false, rvNews);
                            List<ConfigVo.NewsDsBean> newsDsBeans = new ArrayList<>();
                            // One tab per category key, in the map's key iteration order. The keys
                            // array below uses that same order, so index i always means tab i.
                            for (Long categoryId : portalContentVo.getCategories().keySet()) {
                                ConfigVo.NewsDsBean newsDsBean = new ConfigVo.NewsDsBean();
                                newsDsBean.setCategoryId(categoryId);
                                newsDsBean.setCategoryName(portalContentVo.getCategories().get(categoryId));
                                newsDsBeans.add(newsDsBean);
                            }
                            NewsSortAdapter sortAdapter = new NewsSortAdapter(mContext, R.layout.layout_portal_sort_news_item, newsDsBeans);
                            sortAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                                    // A tab click marks the tab, remembers its id and filters the
                                    // cached items to it.
                                    sortAdapter.setSelectIndex(position);
                                    ConfigVo.NewsDsBean newsDsBean = (ConfigVo.NewsDsBean) o;
                                    dsCategoryId = newsDsBean.getCategoryId();
                                    showDsNews(dsCategoryId);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                                    return false;
                                }
                            });
                            // An initial selection that the restored index overrides further down.
                            sortAdapter.setSelectIndex(0);
                            rvType.setAdapter(sortAdapter);
                            // restore the last selected category, falling back to the first one
                            int index = 0;
                            long categoryId = PortalCache.getInstance().getSortNewsId(mComponent.getElementId());
                            // With keys [7, 3, 9] and saved id 3, index becomes 1, tab 1 is
                            // selected and dsCategoryId is 3. A saved id of 0 or below, or one not
                            // found, keeps index 0.
                            Long[] keys = portalContentVo.getCategories().keySet().toArray(new Long[0]);
                            if (categoryId > 0) {
                                for (int i = 0; i < keys.length; i++) {
                                    // keys[i] is a Long that unboxes against the primitive, so the
                                    // match is by value.
                                    if (keys[i] == categoryId) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            sortAdapter.setSelectIndex(index);
                            // keys has at least one element, because an empty category map
                            // returned earlier.
                            dsCategoryId = keys[index];
                            showDsNews(dsCategoryId);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Data-source-0 path: the saved id is looked up among the configured categories.
            long categoryId = PortalCache.getInstance().getSortNewsId(mComponent.getElementId());
            int index = 0;
            if (categoryId > 0) {
                // With configured ids [11, 12] and saved id 12, index is 1; no match keeps 0. The
                // check at the top guarantees the list is non-empty here.
                for (int i = 0; i < mComponent.getConfigVo().getNewsDs().size(); i++) {
                    if (mComponent.getConfigVo().getNewsDs().get(i).getCategoryId() == categoryId) {
                        index = i;
                        break;
                    }
                }
            }
            // The null check below covers a null element in the configured list.
            currentCategory = mComponent.getConfigVo().getNewsDs().get(index);
            if (currentCategory != null) {
                // Cached news appears immediately, then getNews refreshes it from the service.
                showNews(currentCategory.getCategoryId());
                getNews(currentCategory.getCategoryId());
            }
            // The configured beans themselves back the tabs, so tab positions match the index
            // found above.
            NewsSortAdapter sortAdapter = new NewsSortAdapter(mContext, R.layout.layout_portal_sort_news_item, mComponent.getConfigVo().getNewsDs());
            sortAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    sortAdapter.setSelectIndex(position);
                    currentCategory = (ConfigVo.NewsDsBean) o;
                    if (currentCategory != null) {
                        showNews(currentCategory.getCategoryId());
                        getNews(currentCategory.getCategoryId());
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    return false;
                }
            });
            sortAdapter.setSelectIndex(index);
            rvType.setAdapter(sortAdapter);
            // The news list is shown in this mode even if nothing is cached yet.
            setHide(false, rvNews);
        }
    }


    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        if(clickChildMore(mContext)) {
            // Only data-source-0 components open PortalSortNewsActivity; in data-source mode the
            // click does nothing beyond clickChildMore.
            if (mComponent.getDataSource() == 0) {
                PortalSortNewsActivity.startActivity(mContext, mComponent, currentCategory);
            }
        }
    }

    /**
     * Requests the category's news with 1 and the configured item count, and results go to the
     * preference cache. onError and onComplete are empty, so a failure leaves the cached list as
     * shown.
     */
    private void getNews(long category) {
        PortalServiceApiWrapper.getInstance().getSortNews( 1, mComponent.getConfigVo().getShowItemNum(),category)
                .compose(TransformUtils.<List<ItemDTOVo>>scheduleIo())
                .subscribe(new DisposableObserver<List<ItemDTOVo>>() {
                    @Override
                    public void onNext(List<ItemDTOVo> entry) {
                        // the fetched list is kept in the preference cache and read back from it
                        SharePrefsManager.getInstance().setBean("portal_sort_news" + category + "-1-" + mComponent.getConfigVo().getShowItemNum(), entry);
                        // Redisplays the category selected now, which may differ from the one
                        // fetched if the user switched tabs while the request was in flight.
                        if (currentCategory != null) {
                            showNews(currentCategory.getCategoryId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves the category as selected, then rebuilds mContentList from the cache. Nothing cached
     * leaves the list empty.
     */
    private void showNews(long category) {
        PortalCache.getInstance().saveSortNewsId(mComponent.getElementId(), category);
        mContentList.clear();
        // The key joins the category and item count. For category 5 and showItemNum 4 it is
        // "portal_sort_news5-1-4", the same key getNews writes.
        List<ItemDTOVo> contentVos = SharePrefsManager.getInstance().getBean("portal_sort_news" + category + "-1-"
                + mComponent.getConfigVo().getShowItemNum(), new
                TypeToken<List<ItemDTOVo>>
                        () {
                }.getType());
        if (CollectionsUtil.isNotEmpty(contentVos)) {
            mContentList.addAll(contentVos);
        }
        mAdapter.notifyDataSetChanged();
        // Posting defers the relayout until after the current work, so the list remeasures for the
        // new item count.
        rvNews.post(() -> rvNews.requestLayout());

    }

    /**
     * Saves the selection, then filters the cached portal content for the component's request by
     * category. It expects getContent to return non-null.
     */
    private void showDsNews(long dsCategoryId) {
        PortalCache.getInstance().saveSortNewsId(mComponent.getElementId(), dsCategoryId);
        PortalContentVo vo = PortalCache.getInstance().getContent(mComponent.toAppRequest());
        // When the cached content has no items, mContentList and the adapter stay as they were.
        if (CollectionsUtil.isNotEmpty(vo.getItems())) {
            mContentList.clear();
            for (ItemDTOVo item : vo.getItems()) {
                // With item categories [3, 7, 3] and dsCategoryId 3, two items are shown.
                if (item.getCategory() == dsCategoryId) {
                    mContentList.add(item);
                }
            }
            mAdapter.notifyDataSetChanged();
            if (mContentList.size() > 0) {
                // Scrolls to the last item once the list has laid out.
                rvNews.post(() -> rvNews.scrollToPosition(mContentList.size() - 1));
            }
        }
    }
}
