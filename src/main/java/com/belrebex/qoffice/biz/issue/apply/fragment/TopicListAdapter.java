/*
 * Binds each topic to the platform's two-line list row and has no click handling; the list is the
 * caller's own object, so changes to it need a notify call to show.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;

import java.util.List;

/**
 * 议题列表: 标题, 汇报人和部门
 */
class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    private final List<MeetingTopicDetail> mTopics;

    TopicListAdapter(List<MeetingTopicDetail> topics) {
        mTopics = topics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeetingTopicDetail topic = mTopics.get(position);
        holder.title.setText(topic.getTopicTitle());
        // A null reporter or department gives an empty part; e.g. with no reporter and a
        // department named Finance the second line is " Finance", with a leading space.
        String reporter = topic.getReporter() == null ? "" : topic.getReporter().getName();
        String dept = topic.getCreatorDept() == null ? "" : topic.getCreatorDept().getName();
        holder.subTitle.setText(reporter + " " + dept);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return mTopics == null ? 0 : mTopics.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subTitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
