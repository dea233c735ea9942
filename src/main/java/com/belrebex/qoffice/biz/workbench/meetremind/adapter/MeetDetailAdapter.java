/*
 * Comment index always equals adapter position minus one, because row 0 is reserved for the
 * header. The list stays empty until updateMeetInviteVo supplies an invite; after that,
 * updateComments can swap the comment list. The header holder is kept so that the screen can stop
 * its record playback or start its sign animator. Row actions from MeetDetailListener carry the
 * meeting id given at construction.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailListener;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetRemindDetailPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.uban.R;

import java.util.List;

/**
 * The meeting invite detail: the invite itself as the first row, then its comments. Comment
 * actions go to the presenter.
 */
public class MeetDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MeetDetailListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COMMENT = 1;

    /**
     * May be null or replaced by updateComments; a null list counts as zero comments, so only the
     * header row shows.
     */
    private List<MeetCommentListVo> mComments;
    private final MeetRemindDetailPresenter mPresenter;
    private final SwipeBackActivity mActivity;
    private final long mMeetingId;
    private MeetInviteVo mMeetInviteVo;
    /**
     * This is the last header holder created. It stays null until RecyclerView asks for a header
     * view, so the two forwarding methods below do nothing before then.
     */
    private MeetDetailHeaderViewHolder mHeaderHolder;

    public MeetDetailAdapter(List<MeetCommentListVo> comments, MeetRemindDetailPresenter presenter, SwipeBackActivity activity, long meetingId) {
        this.mComments = comments;
        this.mPresenter = presenter;
        this.mActivity = activity;
        this.mMeetingId = meetingId;
    }

    public void updateMeetInviteVo(MeetInviteVo meetInviteVo) {
        this.mMeetInviteVo = meetInviteVo;
        // A full refresh is needed because the row count jumps from 0 to at least 1 when the first
        // invite arrives.
        notifyDataSetChanged();
    }

    public void updateComments(List<MeetCommentListVo> comments) {
        this.mComments = comments;
        notifyDataSetChanged();
    }

    /** position is the adapter position of the comment row. */
    public void deleteComment(int position) {
        // Skips the header: position 3 is comment index 2. Position 0 or a stale position past the
        // end is ignored.
        int index = position - 1;
        if (mComments != null && index >= 0 && index < mComments.size()) {
            mComments.remove(index);
            notifyItemRemoved(position);
        }
    }

    public void stopPlayRecord() {
        if (mHeaderHolder != null) {
            mHeaderHolder.stopPlayRecord();
        }
    }

    public void playOpenSignAnimator() {
        if (mHeaderHolder != null) {
            mHeaderHolder.playOpenSignAnimator();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == TYPE_HEADER) {
            mHeaderHolder = new MeetDetailHeaderViewHolder(mActivity, mPresenter, inflater.inflate(R.layout.item_meetremind_detail_header, parent, false));
            return mHeaderHolder;
        }
        return new CommentViewHolder(inflater.inflate(R.layout.item_meetremind_comment, parent, false), mActivity, mMeetInviteVo, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header binds only while an invite is held, and it gets the same comment list the
        // rows use.
        if (holder instanceof MeetDetailHeaderViewHolder) {
            if (mMeetInviteVo != null) {
                ((MeetDetailHeaderViewHolder) holder).bindValue(mMeetInviteVo, mComments);
            }
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bindValue(mComments.get(position - 1).getComment());
        }
    }

    @Override
    public int getItemCount() {
        // Nothing shows until the invite has loaded.
        if (mMeetInviteVo == null) {
            return 0;
        }
        // One header plus the comments, so 3 comments give 4 rows.
        return 1 + (mComments == null ? 0 : mComments.size());
    }

    @Override
    public void openSignModel(MeetInviteVo meetInviteVo, int index) {
        // The row index is not passed on; the presenter works from the invite alone.
        mPresenter.openSignModel(meetInviteVo);
    }

    @Override
    public void updateSignCode(MeetInviteVo meetInviteVo, int index) {
        mPresenter.updateNOSignCode(meetInviteVo);
    }

    @Override
    public void deleteComment(long commentId, int adapterPosition) {
        // The adapter position goes to the presenter, which hands it back to the view's
        // deleteCommentSuccess once the server reports code 0.
        mPresenter.deleteComment(mMeetingId, commentId, adapterPosition);
    }
}
