/*
 * Shows the given topics in the shared topic layout with a submit button when there are any;
 * submit turns every listed topic into an invite entry and opens meeting creation with them.
 * Meeting time and title go into the arguments, while the topics are held in a field.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.protocol.meetinginvite.MeetingInviteTopicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已通过的议题; 可以用这些议题发会议通知
 */
public class ApplyPassedFragment extends BaseFragment {

    private static final int REQUEST_CREATE_MEET = 1001;

    /**
     * Read in onCreateView without a lookup here, so they have to be filled in by the time
     * super.onCreateView returns.
     */
    RecyclerView rvList;
    StandardEmptyView mEmptyView;

    private ArrayList<MeetingTopicDetail> mTopics;

    public static ApplyPassedFragment newInstance(List<MeetingTopicDetail> topics, long meetingTime, String meetingTitle) {
        Bundle args = new Bundle();
        args.putLong("meetingTime", meetingTime);
        args.putString("meetingTitle", meetingTitle);
        ApplyPassedFragment fragment = new ApplyPassedFragment();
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
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new TopicListAdapter(mTopics));
        boolean empty = mTopics == null || mTopics.isEmpty();
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Unlike the not-passed list, the submit button shows here, but only when at least one
        // topic exists.
        view.findViewById(R.id.btn_submit).setVisibility(empty ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * 用已通过的议题发会议通知
     */
    void submit(View view) {
        ArrayList<MeetingInviteTopicInfo> topicInfos = new ArrayList<>();
        // Sends every topic shown, not a selection; mTopics must be non-null here, which
        // newInstance ensures.
        for (MeetingTopicDetail detail : mTopics) {
            MeetingInviteTopicInfo info = new MeetingInviteTopicInfo();
            info.setMeetingTopicId(detail.getMeetingTopicId());
            // A missing department or creator becomes an empty string instead of null; e.g. a
            // topic with no creator department sends deptName "" and still keeps its title and id.
            info.setDeptName(detail.getCreatorDept() == null ? "" : detail.getCreatorDept().getName());
            info.setTopicTitle(detail.getTopicTitle());
            info.setUserName(detail.getCreator() == null ? "" : detail.getCreator().getName());
            topicInfos.add(info);
        }
        // Hands over the invite list with this fragment's request code, using the host activity as
        // the starting context.
        CreateMeetActivity.startActivity(getActivity(), topicInfos, REQUEST_CREATE_MEET);
    }
}
