/*
 * Feeds a RecyclerView with the activity as row 0 and its comments below, so every lookup maps
 * adapter position p to mComments index p-1. Nothing shows until updateMeetInviteVo supplies the
 * activity, because getItemCount returns 0 while it is null. The header holder is built once and
 * reused, which gives getMapView and playOpenSignAnimator a single instance to reach. Comment rows
 * are plain padded TextViews. A load-more entry asks the presenter for more comments. A long press
 * on the signed-in user's own comment confirms, then asks the presenter to delete it, passing the
 * adapter position it later gives back to deleteComment.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.activitysrv.ActivityAttachment;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.presenter.ActivityDetailPresenter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity detail: the activity itself as the first row (ActivityDetailViewHolder), then its
 * comments. A long press on one's own comment offers to delete it.
 */
public class ActivityDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of row 0. Comment rows take their type from ActivityCommentListVo.getType(), so a
     * comment whose type were 0 would get the header holder in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;

    private final Activity mContext;
    /**
     * Kept only to pass to the header holder's constructor when row 0 is first created.
     */
    private final Bundle mSavedInstanceState;
    private final long mActivityId;
    private final ActivityDetailPresenter mPresenter;
    private final List<ActivityCommentListVo> mComments = new ArrayList<>();
    /**
     * Single header holder reused for every bind of row 0; null until onCreateViewHolder first
     * sees TYPE_HEADER.
     */
    private ActivityDetailViewHolder mHeaderHolder;
    private ActivityVO mActivityVO;

    public ActivityDetailAdapter(Activity context, Bundle savedInstanceState, long activityId, ActivityDetailPresenter presenter) {
        mContext = context;
        mSavedInstanceState = savedInstanceState;
        mActivityId = activityId;
        mPresenter = presenter;
    }

    /**
     * The map of the first row, null until that row was created.
     */
    public MapView getMapView() {
        return mHeaderHolder == null ? null : mHeaderHolder.mapView;
    }

    public void updateMeetInviteVo(ActivityVO activityVO) {
        mActivityVO = activityVO;
        notifyDataSetChanged();
    }

    public void playOpenSignAnimator() {
        if (mHeaderHolder != null) {
            mHeaderHolder.playOpenSignAnimator();
        }
    }

    public void updateComments(List<ActivityCommentListVo> comments) {
        mComments.clear();
        if (comments != null) {
            mComments.addAll(comments);
        }
        notifyDataSetChanged();
    }

    /**
     * position is the adapter position; the comment sits one below, after the first row.
     */
    public void deleteComment(int position) {
        // e.g. adapter position 3 is mComments index 2; position 0 (the header) and positions past
        // the list are ignored.
        int index = position - 1;
        if (index >= 0 && index < mComments.size()) {
            mComments.remove(index);
            // notifyItemRemoved takes the adapter position, not the list index, so the header
            // offset is kept.
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // e.g. position 1 reads the type of mComments[0].
        return position == 0 ? TYPE_HEADER : mComments.get(position - 1).getType();
    }

    @Override
    public int getItemCount() {
        // The +1 is the header row; with no activity yet the list stays empty even if comments
        // were loaded.
        return mActivityVO == null ? 0 : mComments.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Reusing the first holder keeps one map view, the one getMapView exposes.
            if (mHeaderHolder == null) {
                mHeaderHolder = new ActivityDetailViewHolder(mContext, mSavedInstanceState, mPresenter,
                        LayoutInflater.from(mContext).inflate(R.layout.item_activity_detail_header, parent, false));
            }
            return mHeaderHolder;
        }
        TextView textView = new TextView(mContext);
        // 12dp converted to pixels by screen density, e.g. 36 px at density 3.0.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityDetailViewHolder) {
            ((ActivityDetailViewHolder) holder).bindValue(mActivityVO);
            return;
        }
        TextView textView = (TextView) holder.itemView;
        ActivityCommentListVo vo = mComments.get(position - 1);
        // A null comment is also bound as a load-more row.
        if (vo.getType() == ActivityCommentListVo.TYPE_LOAD_MORE || vo.getComment() == null) {
            textView.setText("加载更多");
            textView.setOnClickListener(v -> mPresenter.loadComments(mActivityId, -1L, false));
            // Listeners are set or cleared on every bind because a recycled TextView still carries
            // those of its previous row.
            textView.setOnLongClickListener(null);
            return;
        }
        final ActivityComment comment = vo.getComment();
        StringBuilder text = new StringBuilder(comment.getName() + "  " + TimeUtils.formatToSecond(comment.getCommentTime()) + "\n" + comment.getContent());
        // its attachments (photos, 网盘 files) by name, a line each
        for (ActivityAttachment attachment : comment.getAttachments() == null ? new ArrayList<ActivityAttachment>() : comment.getAttachments()) {
            text.append("\n").append(attachment.getName());
        }
        textView.setText(text);
        textView.setOnClickListener(null);
        // Only the author's own comment gets a delete long-press; other rows clear it, since the
        // view may have had one before.
        if (TextUtils.equals(comment.getUid(), AccountManager.getInstance().getUserId())) {
            textView.setOnLongClickListener(v -> {
                ShowDialogUtil.showDialog(mContext, "确定删除该评论？",
                        () -> mPresenter.deleteComment(mActivityId, comment.getCommentId(), holder.getAdapterPosition()));
                return true;
            });
        } else {
            textView.setOnLongClickListener(null);
        }
    }
}
