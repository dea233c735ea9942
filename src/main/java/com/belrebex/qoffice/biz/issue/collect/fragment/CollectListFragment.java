/*
 * Shows one topic-collection list that loads page by page. The role passed in picks the request
 * and the row type, and the type picks the status filter. onCreateView reads both arguments,
 * builds the adapter and calls reload, which clears the rows and the time cursor before load
 * fetches the first page. Each response moves mKeyTime to the time it returns, and the recycler
 * view's load-more callback fetches the next page from there. onPageLoaded then uses the page size
 * to decide whether more pages exist, and shows the empty view when no rows are held at all.
 */
package com.belrebex.qoffice.biz.issue.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectMgrBasicInfo;
import com.belrebex.qoffice.biz.issue.collect.IssueCollectActivity;
import com.belrebex.qoffice.biz.issue.collect.adapter.IssueCollectAdapter;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * 议题收集列表. 管理员看管理列表(进行中 1, 已完成 2), 其他人看申报列表(已上报 12, 未上报 11);
 * 分页以上一页返回的时间为起点.
 */
public class CollectListFragment extends BaseFragment implements AutoLoadRecyclerView.LoadMoreListener {

    /**
     * Page size sent with each request; a page that comes back with fewer rows than this ends
     * paging.
     */
    private static final int PAGE_COUNT = 20;

    private int mType;
    private int mRole;
    /**
     * Time cursor for the next request; 0 asks for the first page, and each successful response
     * replaces it.
     */
    private long mKeyTime;
    private AutoLoadRecyclerView rvList;
    private StandardEmptyView sevEmpty;
    private IssueCollectAdapter mAdapter;

    public static CollectListFragment newInstance(int type, int role) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("role", role);
        CollectListFragment fragment = new CollectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_issue_collect_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments come from newInstance; when either is missing it falls back to TYPE_ALL or
        // ROLE_NORMAL.
        mType = getArguments().getInt("type", IssueCollectActivity.TYPE_ALL);
        mRole = getArguments().getInt("role", IssueCollectActivity.ROLE_NORMAL);
        rvList = view.findViewById(R.id.rv_list);
        sevEmpty = view.findViewById(R.id.sev_empty);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Admins get TYPE_ADMIN rows, which load fills with appendAdminData; everyone else gets
        // TYPE_NORMAL rows, filled with appendData.
        mAdapter = new IssueCollectAdapter(getContext(), new ArrayList<>(), new ArrayList<>(),
                mRole == IssueCollectActivity.ROLE_ADMIN ? IssueCollectAdapter.TYPE_ADMIN : IssueCollectAdapter.TYPE_NORMAL);
        rvList.setAdapter(mAdapter);
        rvList.setLoadMoreListener(this);
        reload();
        return view;
    }

    /**
     * 从第一页重新加载
     */
    public void reload() {
        mKeyTime = 0;
        // mAdapter is set only in onCreateView, so a call made before the view exists resets the
        // cursor but neither clears rows nor fetches.
        if (mAdapter != null) {
            mAdapter.cleanData();
            load();
        }
    }

    @Override
    public void onLoadMore() {
        load();
    }

    private TopicCollectFilter getFilter() {
        TopicCollectFilter filter = new TopicCollectFilter();
        ArrayList<Integer> status = new ArrayList<>();
        // Maps the tab type to one status code, e.g. TYPE_DONE sends [2]; a type not listed here
        // sends the list empty.
        switch (mType) {
            case IssueCollectActivity.TYPE_DOING:
                status.add(1);
                break;
            case IssueCollectActivity.TYPE_DONE:
                status.add(2);
                break;
            case IssueCollectActivity.TYPE_UPLOADED:
                status.add(12);
                break;
            case IssueCollectActivity.TYPE_NOT_UPLOAD:
                status.add(11);
                break;
        }
        filter.setCollectStatusList(status);
        return filter;
    }

    private void load() {
        // Marks the list as loading; the success path clears the flag in onPageLoaded and the
        // error path clears it in doOnError.
        rvList.setLoading(true);
        if (mRole == IssueCollectActivity.ROLE_ADMIN) {
            mCompositeSubscription.add(MeetingTopicApiWrapper.getInstance()
                    .getMeetingTopicCollectMgrList(mKeyTime, getFilter(), 0L, PAGE_COUNT)
                    .compose(TransformUtils.schedule())
                    .doOnError(e -> rvList.setLoading(false))
                    .subscribe(result -> {
                        ArrayList<TopicCollectMgrBasicInfo> list = result.getSecond();
                        // The returned time becomes the cursor, so the next load starts where this
                        // page ended.
                        mKeyTime = result.getFirst().get();
                        mAdapter.appendAdminData(list);
                        onPageLoaded(list.size());
                    }, ErrorCodeUtil.getErrorConsumer(getContext())));
        } else {
            mCompositeSubscription.add(MeetingTopicApiWrapper.getInstance()
                    .getMeetingTopicCollectList(mKeyTime, getFilter(), 0L, PAGE_COUNT)
                    .compose(TransformUtils.schedule())
                    .doOnError(e -> rvList.setLoading(false))
                    .subscribe(result -> {
                        ArrayList<TopicCollectBasicInfo> list = result.getSecond();
                        mKeyTime = result.getFirst().get();
                        mAdapter.appendData(list);
                        onPageLoaded(list.size());
                    }, ErrorCodeUtil.getErrorConsumer(getContext())));
        }
    }

    private void onPageLoaded(int size) {
        rvList.setLoading(false);
        // A full page of 20 may be followed by more, so hasMore stays true; a page of 7 turns it
        // off. The empty view checks the adapter's total across all pages, so it shows only when
        // no page has added a row.
        rvList.setHasMore(size >= PAGE_COUNT);
        sevEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
