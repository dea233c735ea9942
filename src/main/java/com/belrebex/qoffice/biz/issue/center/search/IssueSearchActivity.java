/*
 * Searches the current org's topics by keyword in pages of 20, walking a cursor the server
 * returns. search resets cursor, list and sequence number and fetches the first page; the
 * auto-loading list calls onLoadMore for later pages. The sequence number lets responses for an
 * older keyword be dropped.
 */
package com.belrebex.qoffice.biz.issue.center.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicFilter;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索议题: 按关键字分页搜索, 点击打开详情
 */
public class IssueSearchActivity extends AppBaseActivity<Presenter> implements AutoLoadRecyclerView.LoadMoreListener {

    private static final int PAGE_COUNT = 20;

    /**
     * Used in onCreate without a lookup, so they must be filled in by the time super.onCreate
     * returns.
     */
    EditText editText;
    View deleteImg;
    AutoLoadRecyclerView rvList;
    StandardEmptyView sevEmpty;

    private final List<MeetingTopicBasicInfo> mTopics = new ArrayList<>();
    private TopicBasicAdapter mAdapter;
    /**
     * Paging cursor: 0 asks for the first page, and each result's first value replaces it for the
     * next request.
     */
    private long mKeyTime;
    private String mKeyword = "";
    /**
     * Counts searches; each load captures it, and a response whose captured value no longer
     * matches belongs to an old keyword and is ignored.
     */
    private int mSearchSeq;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IssueSearchActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TopicBasicAdapter(mTopics);
        rvList.setAdapter(mAdapter);
        rvList.setLoadMoreListener(this);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(editText.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /**
     * Clears the box and returns to the blank state; with an empty keyword no request is sent.
     */
    void viewClick(View view) {
        editText.setText("");
        search("");
    }

    private void search(String keyword) {
        mKeyword = keyword;
        mSearchSeq++;
        mKeyTime = 0;
        mTopics.clear();
        mAdapter.notifyDataSetChanged();
        // A blank keyword shows neither results nor the empty view and stops the loading indicator
        // without calling the server.
        if (keyword.isEmpty()) {
            sevEmpty.setVisibility(View.GONE);
            rvList.setLoading(false);
            return;
        }
        load();
    }

    @Override
    public void onLoadMore() {
        load();
    }

    private void load() {
        MeetingTopicFilter filter = new MeetingTopicFilter();
        filter.setKeyword(mKeyword);
        final int seq = mSearchSeq;
        rvList.setLoading(true);
        mCompositeSubscription.add(MeetingTopicApiWrapper.getInstance()
                .getMeetingTopicList(AccountManager.getInstance().getCurrentOrgId(), filter, mKeyTime, PAGE_COUNT)
                .compose(TransformUtils.schedule())
                .doOnError(e -> {
                    // Only the current search clears the loading state on error; the error itself
                    // still goes to the error consumer below.
                    if (seq == mSearchSeq) {
                        rvList.setLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (seq != mSearchSeq) {
                        return;
                    }
                    // E.g. first search: the request has key 0 and 20 per page; if 20 come back,
                    // setHasMore is true and the next onLoadMore sends this returned key.
                    mKeyTime = result.getFirst().get();
                    mTopics.addAll(result.getSecond());
                    mAdapter.notifyDataSetChanged();
                    rvList.setLoading(false);
                    // A short page (fewer than 20) is taken as the last one; a page of exactly 20
                    // allows one more request, which may return nothing.
                    rvList.setHasMore(result.getSecond().size() >= PAGE_COUNT);
                    sevEmpty.setVisibility(mTopics.isEmpty() ? View.VISIBLE : View.GONE);
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }
}
