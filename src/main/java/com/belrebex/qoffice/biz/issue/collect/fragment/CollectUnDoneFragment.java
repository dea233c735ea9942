/*
 * Lists the departments that have not yet reported for one topic collection, each with its users'
 * names, and hands that list on for reminders. newInstance turns each TopicCollectDept into an
 * IssueDeptUser and keeps the results and the collection id in fields of the new fragment.
 * onCreateView shows them in a two-line list, or shows the empty view and hides the prompt button
 * when there are none. onViewClicked passes the whole list and the id to
 * IssuePromptSelectActivity.
 */
package com.belrebex.qoffice.biz.issue.collect.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectDept;
import com.belrebex.qoffice.biz.issue.collect.select.IssuePromptSelectActivity;
import com.belrebex.qoffice.biz.issue.model.IssueDeptUser;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未申报的部门; 可以提醒他们申报
 */
public class CollectUnDoneFragment extends BaseFragment<Presenter> {

    RecyclerView rvList;
    StandardEmptyView sevEmpty;
    CustomizedButton btnPrompt;

    private long mTopicCollectId;
    /**
     * Filled once by newInstance; the adapter reads it by position and onViewClicked passes all of
     * it on.
     */
    private List<IssueDeptUser> mDeptUsers = new ArrayList<>();

    public static CollectUnDoneFragment newInstance(long topicCollectId, List<TopicCollectDept> undoneDepts) {
        CollectUnDoneFragment fragment = new CollectUnDoneFragment();
        fragment.mTopicCollectId = topicCollectId;
        // A null department list leaves no rows, so the empty view shows and the prompt button is
        // hidden.
        if (undoneDepts != null) {
            for (TopicCollectDept dept : undoneDepts) {
                IssueDeptUser deptUser = new IssueDeptUser();
                deptUser.setDeptId(dept.getDeptId());
                deptUser.setDeptName(dept.getDeptName());
                // Joins user names with 、 and puts no separator before the first name: users A and
                // B give "A、B", and a department with null or no users gets an empty string.
                StringBuilder names = new StringBuilder();
                if (dept.getUsers() != null) {
                    for (MeetingTopicCommonUser user : dept.getUsers()) {
                        if (names.length() > 0) {
                            names.append("、");
                        }
                        names.append(user.getName());
                    }
                }
                deptUser.setUserName(names.toString());
                fragment.mDeptUsers.add(deptUser);
            }
        }
        return fragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_collect_undone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the department name in text1 and the joined user names in text2.
        rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                IssueDeptUser deptUser = mDeptUsers.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(deptUser.getDeptName());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(deptUser.getUserName());
            }

            @Override
            public int getItemCount() {
                return mDeptUsers.size();
            }
        });
        // The prompt button and the empty view always take opposite visibility, so exactly one of
        // them is shown.
        boolean empty = mDeptUsers.isEmpty();
        sevEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        btnPrompt.setVisibility(empty ? View.GONE : View.VISIBLE);
        return view;
    }

    void onViewClicked() {
        IssuePromptSelectActivity.startActivity(getContext(), mDeptUsers, mTopicCollectId);
    }
}
