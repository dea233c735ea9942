/*
 * Drag-sortable list of chosen meeting topics; each row shows a 1-based number and the topic
 * title. onItemMove swaps two entries as the drag helper reports moves, and a row's delete icon
 * removes its entry. Both change the caller's list in place, because the list is kept by reference
 * from the constructor or from setData.
 */
package com.belrebex.qoffice.biz.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.protocol.meetinginvite.MeetingInviteTopicInfo;
import com.belrebex.uban.R;

import java.util.Collections;
import java.util.List;

public class SelectIssueAdapter extends RecyclerView.Adapter<SelectIssueAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private List<MeetingInviteTopicInfo> mTopicInfoVos;

    private Context mContext;

    public SelectIssueAdapter(List<MeetingInviteTopicInfo> topicInfoVos, Context context) {
        mTopicInfoVos = topicInfoVos;
        mContext = context;
    }

    public void setData(List<MeetingInviteTopicInfo> topicInfoVos) {
        mTopicInfoVos = topicInfoVos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_issue_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mTopicInfoVos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mTopicInfoVos == null ? 0 : mTopicInfoVos.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the entries in the backing list so its order matches what the user sees after the
        // drag.
        Collections.swap(mTopicInfoVos, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fi_delete)
        FontIcon fiDelete;
        @BindView(R.id.fi_drag)
        FontIcon fiDrag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MeetingInviteTopicInfo vo) {
            // The label is getAdapterPosition() + 1, formatted through issue_number, so the row at
            // position 0 shows number 1.
            tvNumber.setText(mContext.getString(R.string.issue_number, getAdapterPosition() + 1));
            tvTitle.setText(vo.getTopicTitle());
            fiDelete.setOnClickListener(v -> {
                // The position is read when the icon is clicked, not when the row is bound, so it
                // follows earlier moves. The full refresh after the removal then renumbers every
                // row.
                getOuterAdapter().mTopicInfoVos.remove(getAdapterPosition());
                getOuterAdapter().notifyDataSetChanged();
            });
        }

        private SelectIssueAdapter getOuterAdapter() {
            return SelectIssueAdapter.this;
        }
    }
}
