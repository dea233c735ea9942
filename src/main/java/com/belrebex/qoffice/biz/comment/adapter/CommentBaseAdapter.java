/*
 * Base RecyclerView adapter that shows caller-supplied data rows, then one comment-count row, then
 * the comments. Positions below the data size are data, the next position is the count row, and
 * each later position maps to a comment by subtracting data size plus one. Subclasses create and
 * bind the data rows. The adapter builds the count and comment holders itself and hands each
 * comment holder the CommentOpt callbacks. dataChanged, appendComment and deleteComment update the
 * comment list and the displayed total together.
 */
package com.belrebex.qoffice.biz.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.qoffice.biz.comment.CommentOpt;
import com.belrebex.uban.R;

import java.util.List;

public abstract class CommentBaseAdapter<T> extends RecyclerView.Adapter {


    /**
     * The view types work out to 10000 for data, 9998 for the count row and 9997 for comments. A
     * subclass that returns other types from an overridden getItemViewType reaches the
     * two-argument onCreateDataHolder, which returns null by default.
     */
    public static final int TYPE_DATA = 10000;
    /**
     * 评论数量的类型
     */
    public static final int TYPE_COMMENT_COUNT = TYPE_DATA - 2;

    /**
     * 评论类型
     */
    public static final int TYPE_COMMENT = TYPE_DATA - 3;

    private List<T> mData;

    private List<CommentInfo> mComments;

    private Context mContext;

    private CommentOpt mCommentOpt;

    /**
     * Total shown in the count row. It is supplied by the caller and can differ from the number of
     * comments loaded.
     */
    private int allCommentCount;


    public CommentBaseAdapter(@NonNull List<CommentInfo> comments, @NonNull List<T> datas, Context context, CommentOpt commentOpt) {
        mComments = comments;
        mData = datas;
        mContext = context;
        mCommentOpt = commentOpt;
    }

    /**
     * Replaces the list reference without copying, so later appendComment calls add to the list
     * passed here.
     */
    public void dataChanged(@NonNull List<CommentInfo> comments, int allCommentCount) {
        this.allCommentCount = allCommentCount;
        mComments = comments;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list in place, so that list must be modifiable.
     */
    public void appendComment(@NonNull List<CommentInfo> comments, int allCommentCount) {
        this.allCommentCount = allCommentCount;
        mComments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal element, then refreshes the count row at index mData.size() so it
     * shows the decremented total. pos must be the removed row's adapter position.
     */
    public void deleteComment(CommentInfo commentInfo, int pos) {
        mComments.remove(commentInfo);
        notifyItemRemoved(pos);
        allCommentCount--;
        notifyItemChanged(mData.size());
    }

    public List<T> getData() {
        return mData;
    }

    public T getData(int pos) {
        if (pos < 0 || pos >= mData.size()) return null;

        return mData.get(pos);
    }

    /**
     * Maps an adapter position to a comment. With 3 data rows and 2 comments, positions 4 and 5
     * give comments 0 and 1, while position 3 (the count row) and out-of-range positions give
     * null.
     */
    public CommentInfo getCommentInfo(int pos) {
        if (pos <= mData.size() || pos >= mData.size() + mComments.size() + 1) return null;

        int commentPosition = pos - mData.size() - 1;
        if (commentPosition < 0 || commentPosition >= mComments.size()) return null;

        return mComments.get(pos - mData.size() - 1);
    }

    /**
     * Returns the index of the count row, which is one before the first comment.
     */
    public int getCommentPosition() {
        return mData.size();
    }

    public Context getContext() {
        return mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATA) {
            return onCreateDataHolder(parent);
        } else if (viewType == TYPE_COMMENT_COUNT) {
            return new CommentCountHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_count, parent, false));
        } else if (viewType == TYPE_COMMENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_detail, parent, false);
            return new CommentHolder(view, mContext, mCommentOpt);
        } else {
            return onCreateDataHolder(parent, viewType);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent);

    public RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by position, so any holder a subclass creates goes to
        // bindHolder.
        if (holder instanceof CommentBaseAdapter.CommentCountHolder) {
            ((CommentCountHolder) holder).bind();
        } else if (holder instanceof CommentHolder) {
            CommentInfo commentInfo = getCommentInfo(position);
            ((CommentHolder) holder).bind(commentInfo);
        } else {
            bindHolder(holder, position);
        }
    }

    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // The +1 is the count row, which is present even with no comments or data.
        return mComments.size() + mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_DATA : position == mData.size() ? TYPE_COMMENT_COUNT : TYPE_COMMENT;
    }

    /**
     * Inner and non-static so that bind can read the adapter's allCommentCount.
     */
    public class CommentCountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView mTvCount;

        public CommentCountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            String content = allCommentCount + "";
            mTvCount.setText(content);
        }
    }

}
