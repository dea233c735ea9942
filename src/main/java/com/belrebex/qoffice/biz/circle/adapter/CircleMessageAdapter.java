/*
 * Shows a list of MessageVO notices, one row each, with the sender, an action line and a preview
 * of the related post. bindValue stores the current MessageVO as the item view's tag, and the
 * click listeners read that tag. Tapping a row opens CircleDetailActivity for the message's feed.
 * Tapping the avatar opens WorkCircleActivity with the sender's uid and name through
 * startActivityByPersonal. The list is held by reference and read on every bind, and the adapter
 * never changes it.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.model.FeedBaseVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.ui.detail.CircleDetailActivity;
import com.belrebex.uban.R;

import java.util.List;

public class CircleMessageAdapter extends RecyclerView.Adapter {

    private Activity mContext;
    /**
     * May be null; getItemCount then reports 0.
     */
    private List<MessageVO> mList;

    public CircleMessageAdapter(Activity activity, List<MessageVO> list) {
        mContext = activity;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // All rows share the single item_new_message layout, so viewType is not consulted.
        return new ViewHolder(inflater.inflate(R.layout.item_new_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindValue(mList.get(p));
        }
    }

    @Override
    public int getItemCount() {
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Inner (non-static) class so its listeners can reach mContext. Its fields are filled by
     * ButterKnife.bind through the binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.like_fi)
        FontIcon likeFi;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.drawee_view)
        SimpleDraweeView draweeView;
        @BindView(R.id.feed_content_tv)
        TextView feedContentTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener setup below, since avatarView is null until bound.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The tag is read at click time, so a recycled holder acts on whichever
                    // message it shows now. With no tag or no feed, nothing opens.
                    MessageVO messageVO = (MessageVO) itemView.getTag();
                    if (messageVO != null) {
                        FeedVO feedVO = messageVO.getFeedVO();
                        if (feedVO != null) {
                            CircleDetailActivity.startActivity(mContext, feedVO.getFeedId());
                        }
                    }
                }
            });
            avatarView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    MessageVO messageVO = (MessageVO) itemView.getTag();
                    if (messageVO != null) {
                        WorkCircleActivity.startActivityByPersonal(mContext, messageVO.getUid(), messageVO.getName());
                    }
                }
            });
        }

        void bindValue(MessageVO messageVO) {
            // Set first so the listeners made in the constructor see this message.
            itemView.setTag(messageVO);
            avatarView.setAvatar(messageVO.getName(), messageVO.getUid());
            nameTv.setText(messageVO.getName());
            // Type 1 shows only the like icon, and type 3 shows the circle_remind_me text. Any
            // other type shows the comment text, or circle_comment_delete when existType is 2.
            if (messageVO.getType() == 1) {
                likeFi.setVisibility(View.VISIBLE);
                commentTv.setVisibility(View.GONE);
            } else if (messageVO.getType() == 3) {
                likeFi.setVisibility(View.GONE);
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setText(R.string.circle_remind_me);
            } else {
                likeFi.setVisibility(View.GONE);
                commentTv.setVisibility(View.VISIBLE);
                if (messageVO.getExistType() == 2){
                    commentTv.setText(R.string.circle_comment_delete);
                }else {
                    commentTv.setText(messageVO.getText());
                }

            }
            timeTv.setText(TimeUtil2.getSimpleDateString(messageVO.getTime()));
            // Both preview views are reset on every bind because holders are recycled; otherwise
            // an earlier row's preview could stay visible.
            draweeView.setVisibility(View.GONE);
            feedContentTv.setVisibility(View.GONE);

            FeedVO feedVO = messageVO.getFeedVO();
            if (feedVO != null) {
                FeedBaseVO content = feedVO.getFeedVO();
                // The first image takes precedence over the text. With no feed, neither preview
                // shows.
                if (!CollectionsUtil.isEmpty(content.getImages())) {
                    draweeView.setVisibility(View.VISIBLE);
                    draweeView.setImageURI(content.getImages().get(0).getUrl());
                } else {
                    feedContentTv.setVisibility(View.VISIBLE);
                    feedContentTv.setText(content.getContent());
                }
            }
        }
    }
}
