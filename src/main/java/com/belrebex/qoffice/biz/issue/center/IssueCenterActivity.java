/*
 * Shows meeting topics of one list type for the current org from a single request, reusing a
 * generic list layout whose title button opens the search screen. Results are appended to a list
 * the adapter shares, then the empty view is toggled.
 */
package com.belrebex.qoffice.biz.issue.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicFilter;
import com.belrebex.qoffice.biz.issue.center.search.IssueSearchActivity;
import com.belrebex.qoffice.biz.issue.center.search.TopicBasicAdapter;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 议题中心: 议题列表 (按列表类型), 可搜索
 */
public class IssueCenterActivity extends AppBaseActivity<Presenter> {

    /**
     * Shared by reference with the adapter, which reads it directly; add items, then call
     * notifyDataSetChanged.
     */
    private final List<MeetingTopicBasicInfo> mTopics = new ArrayList<>();

    /**
     * @param listType 列表类型, 传给服务端的过滤条件
     */
    public static void startActivity(Context context, int listType) {
        Intent intent = new Intent(context, IssueCenterActivity.class);
        intent.putExtra("listType", listType);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_officea_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ((TextView) findViewById(R.id.title)).setText(R.string.issue_center_title);
        TextView searchTv = findViewById(R.id.title_btn);
        searchTv.setText(R.string.issue_search_hint);
        searchTv.setOnClickListener(v -> IssueSearchActivity.startActivity(this));
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TopicBasicAdapter adapter = new TopicBasicAdapter(mTopics);
        recyclerView.setAdapter(adapter);

        MeetingTopicFilter filter = new MeetingTopicFilter();
        ArrayList<Integer> listTypes = new ArrayList<>();
        // Only one list type is requested; without the extra it falls back to 11.
        listTypes.add(getIntent().getIntExtra("listType", 11));
        filter.setListTypes(listTypes);
        // Asks for up to 100 topics from the first page (key 0) and never loads more, so anything
        // beyond the first 100 is not shown.
        mCompositeSubscription.add(MeetingTopicApiWrapper.getInstance()
                .getMeetingTopicList(AccountManager.getInstance().getCurrentOrgId(), filter, 0L, 100)
                .compose(TransformUtils.schedule())
                .subscribe(result -> {
                    // Appends rather than replaces; this runs once per onCreate, so the list
                    // starts empty.
                    mTopics.addAll(result.getSecond());
                    adapter.notifyDataSetChanged();
                    // The empty view is only updated after a successful load; on error the error
                    // consumer handles it and the empty view keeps its layout state.
                    findViewById(R.id.sev_empty).setVisibility(mTopics.isEmpty() ? View.VISIBLE : View.GONE);
                }, ErrorCodeUtil.getErrorConsumer(this)));
    }
}
