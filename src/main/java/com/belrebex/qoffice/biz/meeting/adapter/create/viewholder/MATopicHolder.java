/*
 * Draws a meeting's topic row. Its add button passes the row's topic data and current position to
 * the CreateOptListener, and a nested RecyclerView lists the topics with drag reordering. Each
 * bind builds a new layout manager, SelectIssueAdapter and ItemTouchHelper over the row's topic
 * list, replacing the ones from the previous bind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.protocol.meetinginvite.MeetTopicCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingInviteTopicInfo;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.adapter.SelectIssueAdapter;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class MATopicHolder extends MABaseHolder {
    /**
     * Holds the same context that the constructor also passes to the superclass.
     */
    private Context mContext;
    @BindView(R.id.tv_add_issue)
    TextView mTvAddIssue;
    @BindView(R.id.rv_issue_list)
    RecyclerView mRvList;

    private CreateOptListener mOptListener;
    private ItemTouchHelper mItemTouchHelper;


    public MATopicHolder(@NonNull View itemView, Context context, CreateOptListener optListener) {
        super(itemView, context);
        this.mContext=context;
        this.mOptListener = optListener;
    }

    public void bind(final CreateMeetingListVo<Void, MeetTopicCtrlData> listVo) {
        mTvAddIssue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (mOptListener!=null){
                    // The position is read at click time, and the create data is never null by
                    // then because bind fills it in below.
                    mOptListener.selectTopic(listVo.getCreateData(),getAdapterPosition());
                }
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        if (listVo.getCreateData() == null) {
            listVo.setCreateData(new MeetTopicCtrlData());
        }
        ArrayList<MeetingInviteTopicInfo> values = listVo.getCreateData().getValues();
        if (values == null) {
            // This empty list is passed to the adapter but not stored back into the
            // MeetTopicCtrlData.
            values = new ArrayList<>();
        }
        SelectIssueAdapter issueAdapter = new SelectIssueAdapter(values, mContext);
        mRvList.setAdapter(issueAdapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(issueAdapter){

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Swiping is off, so rows can only be reordered by dragging.
                return false;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // After a drag ends, the whole nested list is redrawn from the adapter's data.
                issueAdapter.notifyDataSetChanged();
            }

        };
        // On every bind, the previous ItemTouchHelper is detached and a new one is attached.
        if (mItemTouchHelper != null) {
            // Detaching removes the old helper's listeners from mRvList, so only the new helper
            // handles drags on the same list.
            mItemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvList);
        mItemTouchHelper = itemTouchHelper;

    }
}
