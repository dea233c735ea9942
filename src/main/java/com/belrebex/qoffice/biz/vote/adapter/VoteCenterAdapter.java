/*
 * Shows votes as list rows built from VoteVo items, each with a title, creator, end time, a status
 * label and an unread marker chosen from VoteUtils.getVoteStatus. The first row also shows either
 * a header in history mode or a link that opens the history list, and every other row hides both.
 * Taps and long presses go to the MoreAction callback, and setRead lets a caller mark a vote as
 * read and redraw the list. Rows reuse their views through a ViewHolder bound by ButterKnife and
 * kept in the view's tag.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.util.VoteUtils;
import com.belrebex.qoffice.biz.vote.votelist.VoteListActivity;
import com.belrebex.uban.R;

import java.util.List;

public class VoteCenterAdapter extends BaseAdapter {
    private Context mContext;
    private List<VoteVo> list;
    /**
     * When true, row 0 shows the header instead of the history link.
     */
    private boolean isHistor;
    private MoreAction mAction;


    public VoteCenterAdapter(Context context, boolean isHistor, List<VoteVo> list, MoreAction mAction) {
        this.mContext = context;
        this.list = list;
        this.isHistor = isHistor;
        this.mAction = mAction;
    }

    /**
     * Every item whose id matches changes userStatus from 0 to 1, and any other status value stays
     * as it is. The redraw runs even when list is null or nothing matched.
     */
    public void setRead(long id) {
        if (list != null) {
            for (VoteVo data : list) {
                if (data.getVoteId() == id) {
                    if(data.getUserStatus() == 0) {
                        data.setUserStatus(1);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    public int getCount() {
        if (CollectionsUtil.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    public VoteVo getItem(int i) {
        // A position at or past the count returns null instead of throwing.
        if (i >= getCount()) {
            return null;
        }
        return list.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        final VoteVo vo = list.get(i);
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.vote_center_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set the visibility of header and historyLayout because views are recycled,
        // and a view that showed row 0 can come back for a later row.
        if (i == 0) {
            if (isHistor) {
                holder.header.setVisibility(View.VISIBLE);
                holder.historyLayout.setVisibility(View.GONE);
            } else {
                holder.header.setVisibility(View.GONE);
                holder.historyLayout.setVisibility(View.VISIBLE);

                holder.historyLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        VoteListActivity.startHistor(mContext);
                    }
                });
            }

        } else {
            holder.header.setVisibility(View.GONE);
            holder.historyLayout.setVisibility(View.GONE);
        }

        // An optType of 0 shows the subject alone; any other value puts the have_img string in
        // front of it.
        String title = vo.getOptType() == 0 ? vo.getSubject() : mContext.getString(com.belrebex.hwm.R.string.have_img) + vo.getSubject();
        holder.title.setText(title);
        // If the signed-in user's id equals the creator's id, the row shows the created-by-me
        // label instead of the creator's short name.
        if (AccountManager.getInstance().getUserId().equals(vo.getUserId())) {
            holder.name.setText(com.belrebex.hwm.R.string.vote_create_by_me);
        } else {
            holder.name.setText(TaskUtil.getShortName(vo.getUserName()));
        }


        holder.endTime.setText(mContext.getString(com.belrebex.hwm.R.string.vote_end_time1, TimeUtils.getVoteTime(vo.getEndTime())));
        // Codes 3 and 5 get a gray label and codes 1 and 6 a success-coloured one, all with the
        // marker hidden and the white background. Code 2 shows the marker on the yellowish
        // background and takes its label from vo.getVoteStatus(), where 1 gives the over label.
        // Any other code changes none of these views, so they keep whatever the recycled view last
        // showed.
        switch (VoteUtils.getVoteStatus(vo)) {
            case 3:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click));
                holder.status.setText(mContext.getString(R.string.vote_status_over));
                holder.status.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
            case 5:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click));
                holder.status.setText(mContext.getString(R.string.vote_status_have_vote));
                holder.status.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
            case 1:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click));
                holder.status.setText(mContext.getString(R.string.vote_status_processing));
                holder.status.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_success));
                break;
            case 6:
                holder.readStatus.setVisibility(View.GONE);
                holder.haveVote.setBackgroundDrawable(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click));
                holder.status.setText(mContext.getString(R.string.vote_status_unvote));
                holder.status.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_success));
                break;
            case 2:
                holder.readStatus.setVisibility(View.VISIBLE);
                holder.haveVote.setBackgroundDrawable(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.yellowish_item_click));
                if (vo.getVoteStatus() == 1) {
                    holder.status.setText(mContext.getString(R.string.vote_status_over));
                    holder.status.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                } else {
                    holder.status.setText(mContext.getString(R.string.vote_status_unvote));
                    holder.status.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_success));
                }
                break;
            default:
                break;
        }


        holder.avatar.setAvatar(vo.getUserName(), vo.getUserId());
        final ViewHolder finalHolder = holder;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Without mAction, a tap does nothing, not even clearing the marker.
                if (mAction != null) {
                    mAction.onItemClick(vo);

                    // Only the view changes here; vo keeps its userStatus, so the next bind
                    // redraws from the data unless setRead has been called.
                    if (finalHolder.readStatus.getVisibility() == View.VISIBLE) {
                        finalHolder.readStatus.setVisibility(View.GONE);
                        finalHolder.haveVote.setBackgroundDrawable(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click));
                    }
                }
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mAction != null) {
                    mAction.onItemLongClick(vo);
                }

                // Returning true consumes the long press even when mAction is null, so no ordinary
                // click follows it.
                return true;
            }
        });
        return view;
    }

    public interface MoreAction {

        void onItemClick(VoteVo voteVo);

        void onItemLongClick(VoteVo voteVo);
    }

    /**
     * Holds a row's child views. ButterKnife.bind fills the annotated fields when the holder is
     * built, and getView stores the holder in the row's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.read_status)
        ImageView readStatus;
        @BindView(com.belrebex.hwm.R.id.title)
        TextView title;
        @BindView(R.id.have_vote)
        LinearLayout haveVote;
        @BindView(com.belrebex.hwm.R.id.name)
        TextView name;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.status)
        TextView status;
        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView avatar;
        @BindView(R.id.see_history_layout)
        View historyLayout;
        @BindView(R.id.header)
        View header;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
