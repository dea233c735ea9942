/*
 * Shows the topics given to newInstance in a plain list using the shared topic layout, with an
 * empty view when there are none and the submit button hidden.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未通过的议题
 */
public class ApplyNotPassedFragment extends BaseFragment {

    /** The topics are held by the fragment; they are not Serializable, so they do not go into the arguments. */
    private ArrayList<MeetingTopicDetail> mTopics;

    public static ApplyNotPassedFragment newInstance(List<MeetingTopicDetail> topics) {
        Bundle args = new Bundle();
        ApplyNotPassedFragment fragment = new ApplyNotPassedFragment();
        // Copies the caller's list, so later changes to it do not reach the fragment; passing null
        // throws NullPointerException from the ArrayList constructor.
        fragment.mTopics = new ArrayList<>(topics);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_issue_topic_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        List<MeetingTopicDetail> topics = mTopics;
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new TopicListAdapter(topics));
        // Null and empty both count as empty; the adapter also treats null as zero rows, so a
        // fragment without topics shows only the empty view.
        boolean empty = topics == null || topics.isEmpty();
        view.findViewById(R.id.sev_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        // This screen only displays topics, so the layout's submit button is always hidden.
        view.findViewById(R.id.btn_submit).setVisibility(View.GONE);
        return view;
    }
}
