/*
 * Shows topic summaries in the platform two-line row and opens the detail screen for the tapped
 * topic's id; it reads the caller's list directly, which both the topic center and search screens
 * fill.
 */
package com.belrebex.qoffice.biz.issue.center.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicBasicInfo;
import com.belrebex.qoffice.biz.issue.center.detail.IssueDetailActivity;

import java.util.List;

/**
 * 议题列表行: 标题和汇报人; 点击打开议题详情
 */
public class TopicBasicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MeetingTopicBasicInfo> mTopics;

    public TopicBasicAdapter(List<MeetingTopicBasicInfo> topics) {
        mTopics = topics;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because each bind looks its views up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeetingTopicBasicInfo info = mTopics.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(info.getTopicTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(info.getReporter() == null ? "" : info.getReporter().getName());
        // The listener is set on every bind, so a recycled row always opens the topic it now
        // shows.
        holder.itemView.setOnClickListener(v -> IssueDetailActivity.startActivity(v.getContext(), info.getMeetingTopicId()));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed in must not be null.
        return mTopics.size();
    }
}
