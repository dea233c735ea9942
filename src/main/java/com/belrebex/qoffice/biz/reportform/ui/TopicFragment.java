/*
 * Shows a paged list of topics for one department and type. newInstance stores both ids as
 * arguments, and onCreate reads them back. onCreateView builds the adapter over mList and requests
 * the first page with cursor 0. showTopicListData appends each page and records the last topic id
 * as the cursor. onLoadMore requests the next page from that cursor, and a page shorter than 20
 * items ends paging.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.reportform.adapter.TopicAdapter;
import com.belrebex.qoffice.biz.reportform.presenter.TopicListPresenter;
import com.belrebex.qoffice.biz.reportform.presenter.TopicListView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements TopicListView, AutoLoadRecyclerView
        .LoadMoreListener {
    @BindView(R.id.rv_list)
    AutoLoadRecyclerView mListView;

    @BindView(R.id.sev_empty)
    View mEmptyView;

    private long mDeptId;
    private int mTypeId;
    private TopicAdapter mAdapter;
    private TopicListPresenter mPresenter;

    /**
     * The same list object is shared with the adapter, so addAll followed by notifyDataSetChanged
     * updates the screen.
     */
    private List<TopicData> mList = new ArrayList<>();


    public static TopicFragment newInstance(long deptId, int typeId) {

        Bundle args = new Bundle();
        args.putLong("deptId", deptId);
        args.putInt("typeId", typeId);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments read as 0.
            mDeptId = getArguments().getLong("deptId", 0);
            mTypeId = getArguments().getInt("typeId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        ButterKnife.bind(this, view);

        mAdapter = new TopicAdapter(getActivity(), mList);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);
        // The adapter holds this same list, so clearing it empties the rows shown when the view is
        // built again.
        mList.clear();

        mPresenter = new TopicListPresenter();
        mPresenter.attachView(this);

        // A cursor of 0 requests the first page.
        mPresenter.loadTopicList(mDeptId, mTypeId, 0);
        return view;
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.show(getContext(), errorMessage);
    }

    @Override
    public void showLoading() {

        showProgressDialog();

    }

    @Override
    public void hideLoading() {

        hideProgressDialog();
    }

    @Override
    public void showTopicListData(List<TopicData> topicData) {
        // A null or empty result hides the list and shows the empty view when nothing is loaded yet.
        if (topicData==null || topicData.size() == 0) {
            // An empty first result shows the empty view. An empty later page only ends loading
            // more and keeps the rows already shown.
            if (mList.isEmpty()) {
                mListView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mListView.setHasMore(false);
            }
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);

            mList.addAll(topicData);
            mAdapter.notifyDataSetChanged();
            // A full page of 20 may have more after it; a page of 13 stops further loading.
            if (topicData.size() < 20) {
                mListView.setHasMore(false);
            }
            int size = topicData.size();
            if (size>0) {
                // The last topic's id becomes the cursor onLoadMore sends next.
                lastId = topicData.get(topicData.size() - 1).getTopicId();
            }

        }
        // The loading flag is cleared on every path so the next auto-load can fire.
        mListView.setLoading(false);
    }

    /**
     * Stays 0 until the first non-empty page arrives.
     */
    private long lastId = 0;

    @Override
    public void onLoadMore() {
        mPresenter.loadTopicList(mDeptId, mTypeId, lastId);
    }
}
