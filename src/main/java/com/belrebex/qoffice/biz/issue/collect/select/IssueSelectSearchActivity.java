/*
 * Searches topics of one status in the current organization by keyword and lets the user tick
 * results into the caller's selection set. A search action resets the page, clears the results,
 * bumps mSearchId and loads page 1; the recycler view's load-more callback loads the pages after
 * it. Responses from an earlier search are dropped by comparing the id they captured with
 * mSearchId. Ticking a row toggles its membership in mSelects and sets RESULT_OK.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicStatusFilter;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.model.MeetingTopicSelect;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 搜索并选择议题. The caller's selection set is handed over in memory; tapping a result adds it to
 * or removes it from that same set.
 */
public class IssueSelectSearchActivity extends AppBaseActivity<Presenter> implements AutoLoadRecyclerView.LoadMoreListener {

    private static final int PAGE_COUNT = 20;

    /**
     * Membership relies on MeetingTopicSelect equality by topic id, so a fresh result object
     * matches a topic that is already chosen.
     */
    private LinkedHashSet<MeetingTopicSelect> mSelects;
    private int mStatus;
    private String mKeyword = "";
    /**
     * Next page to request, starting at 1; load sends the current value and then advances it.
     */
    private long mPage = 1;
    /**
     * Counter raised on each new search; requests started under an older value ignore their
     * results.
     */
    private int mSearchId;
    private final List<MeetingTopicSelect> mResults = new ArrayList<>();
    private AutoLoadRecyclerView rvList;
    private android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> mAdapter;

    public static void startActivity(Activity activity, LinkedHashSet<MeetingTopicSelect> selects, int status, int requestCode) {
        Intent intent = new Intent(activity, IssueSelectSearchActivity.class);
        IntentWrapper.putExtra(intent, "selects", selects);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mSelects = IntentWrapper.getExtra(getIntent(), "selects");
        if (mSelects == null) {
            mSelects = new LinkedHashSet<>();
        }
        // Topic status used in the filter; it is 1 when the caller passed none.
        mStatus = getIntent().getIntExtra("status", 1);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setLoadMoreListener(this);
        mAdapter = new android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder>() {
            @Override
            public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new android.support.v7.widget.RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
                MeetingTopicSelect select = mResults.get(position);
                CheckedTextView textView = (CheckedTextView) holder.itemView;
                textView.setText(select.getTopicDetail().getTopicTitle());
                // The checked state comes from the shared set, not from the select's own selected
                // flag, which this class always creates as false.
                textView.setChecked(mSelects.contains(select));
                textView.setOnClickListener(v -> {
                    // remove returns false when the topic was not chosen, so one tap adds it and
                    // the next tap removes it.
                    if (!mSelects.remove(select)) {
                        mSelects.add(select);
                    }
                    notifyItemChanged(holder.getAdapterPosition());
                    // Reports a change and attaches no data, since the set itself is shared with
                    // the caller.
                    setResult(RESULT_OK);
                });
            }

            @Override
            public int getItemCount() {
                return mResults.size();
            }
        };
        rvList.setAdapter(mAdapter);
        EditText editText = findViewById(R.id.et_search);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search drops the old results and bumps mSearchId, so responses still in
                // flight for the previous keyword are ignored.
                mKeyword = editText.getText().toString().trim();
                mPage = 1;
                mSearchId++;
                mResults.clear();
                mAdapter.notifyDataSetChanged();
                load();
                return true;
            }
            return false;
        });
        // Clearing the text does not start a search; the previous results stay until the next
        // search action.
        findViewById(R.id.img_delete).setOnClickListener(v -> editText.setText(""));
    }

    @Override
    public void onLoadMore() {
        load();
    }

    private void load() {
        MeetingTopicStatusFilter filter = new MeetingTopicStatusFilter();
        filter.setKeyword(mKeyword);
        filter.setTopicStatus(mStatus);
        // Captured so the callbacks can tell whether a newer search has started in the meantime.
        final int searchId = mSearchId;
        rvList.setLoading(true);
        // mPage++ sends the current page and advances the counter before the response arrives; an
        // error under the same search steps it back, so that page is asked for again next time.
        mCompositeSubscription.add(MeetingTopicApiWrapper.getInstance()
                .getMeetingTopicListByStatus(AccountManager.getInstance().getCurrentOrgId(), filter, mPage++, PAGE_COUNT)
                .compose(TransformUtils.schedule())
                .doOnError(e -> {
                    // Errors for a stale search leave mPage and the loading flag alone, because
                    // the newer search now owns them.
                    if (searchId == mSearchId) {
                        mPage--;
                        rvList.setLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (searchId != mSearchId) {
                        return;
                    }
                    for (MeetingTopicDetail detail : result.getSecond()) {
                        mResults.add(new MeetingTopicSelect(detail, false));
                    }
                    mAdapter.notifyDataSetChanged();
                    rvList.setLoading(false);
                    // More pages exist while fewer results are held than the response's first
                    // value. With 45, pages of 20, 20 and 5 bring the held count to 20, 40 and 45,
                    // and paging stops after the third.
                    rvList.setHasMore(mResults.size() < result.getFirst().get());
                    ((StandardEmptyView) findViewById(R.id.sev_empty)).setVisibility(mResults.isEmpty() ? View.VISIBLE : View.GONE);
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }
}
