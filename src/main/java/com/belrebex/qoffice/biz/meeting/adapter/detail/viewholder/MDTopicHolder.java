/*
 * Shows a meeting's agenda topics as a numbered list of tappable rows inside one container, and
 * each tap opens the issue detail screen for that topic. bindValue rebuilds the container from
 * scratch on every call, so it can run again on a recycled holder.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.meetinginvite.MeetTopicCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingInviteTopicInfo;
import com.belrebex.qoffice.biz.issue.center.detail.IssueDetailActivity;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

import java.util.List;

public class MDTopicHolder extends MDBaseHolder {
    @BindView(R.id.ll_issue_container)
    LinearLayout mLlIssueContainer;


    public MDTopicHolder(@NonNull View itemView, Activity context) {
        super(itemView, context);
    }

    public void bindValue(CreateMeetingListVo<Void, MeetTopicCtrlData> createVo) {
        List<MeetingInviteTopicInfo> topicInfos = createVo.getCreateData().getValues();
        // Cleared before the empty check so that a holder recycled from a meeting with topics
        // shows no rows when the new list is null or empty.
        mLlIssueContainer.removeAllViews();
        if (CollectionsUtil.isEmpty(topicInfos)) return;
        for (int i = 0; i < topicInfos.size(); i++) {
            MeetingInviteTopicInfo topicInfoVo = topicInfos.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_issue_detail, mLlIssueContainer, false);
            TextView tvIssueTitle = view.findViewById(R.id.tv_issue_title);
            // Numbering starts at 1, so the third entry titled Budget shows the label prefix
            // followed by 3.Budget.
            tvIssueTitle.setText("议题" + (i + 1) + "." + topicInfoVo.getTopicTitle());
            mLlIssueContainer.addView(view);
            // Each row's listener captures that row's topicInfoVo, so a tap opens that row's topic
            // id. The debouncing listener drops rapid repeat taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IssueDetailActivity.startActivity(mContext, topicInfoVo.getMeetingTopicId());
                }
            });
        }
    }
}
