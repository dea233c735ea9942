/*
 * Renders one comment row: sender avatar and name, an optional reply-to name, send time, text, and
 * attachments split into a file list and a picture grid. Actions go out through CommentOpt. The
 * current user's own comments show a delete icon that calls deleteComment, and other users'
 * comments show a reply icon that calls addComment with the sender. Tapping the avatar opens the
 * sender's detail page, a file row opens the file, and a picture opens an image viewer over all of
 * the comment's pictures. bind sets each visibility and listener in both branches because the
 * holder is recycled for other comments.
 */
package com.belrebex.qoffice.biz.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.protocol.commentstruct.CommentToUser;
import com.belrebex.protocol.commentstruct.CommentUser;
import com.belrebex.qoffice.biz.comment.CommentOpt;
import com.belrebex.qoffice.biz.comment.model.CommentMapper;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CommentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_sender_avatar)
    AvatarImageView mIvSenderAvatar;
    @BindView(R.id.tv_sender_name)
    TextView mTvSenderName;
    @BindView(R.id.tv_replay)
    TextView mTvReplay;
    @BindView(R.id.tv_to_user_name)
    TextView mTvToUserName;
    @BindView(com.belrebex.hwm.R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_file_container)
    LinearLayout mLlFileContainer;
    @BindView(R.id.fl_pic_list)
    FlowLayout mFlPicList;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.fi_comment)
    FontIcon mFiComment;
    @BindView(R.id.fi_delete)
    FontIcon mFiDelete;

    private Context mContext;

    private CommentOpt mCommentOpt;

    public CommentHolder(View itemView, Context context, CommentOpt commentOpt) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mCommentOpt = commentOpt;
    }

    public void bind(CommentInfo commentInfo) {
        final CommentUser user = commentInfo.getFromUser();
        mIvSenderAvatar.setAvatar(user.getName(), user.getUid());
        mIvSenderAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                PersonDetailActivity.startActivity(mContext, user.getName(), user.getUid());
            }
        });
        // A comment counts as the user's own when its sender uid equals the logged-in user id. In
        // that case the name shows as "我" and only delete is offered.
        if (AccountManager.getInstance().getUserId().equals(user.getUid())) {
            mTvSenderName.setText("我");
            mFiComment.setVisibility(View.GONE);
            mFiDelete.setVisibility(View.VISIBLE);
        } else {
            mTvSenderName.setText(user.getName());
            mFiComment.setVisibility(View.VISIBLE);
            mFiDelete.setVisibility(View.GONE);
        }
        CommentToUser toUser = commentInfo.getToUser();
        if (toUser == null || TextUtils.isEmpty(toUser.getName())) {
            mTvReplay.setVisibility(View.GONE);
            mTvToUserName.setVisibility(View.GONE);
        } else {
            mTvReplay.setVisibility(View.VISIBLE);
            mTvToUserName.setVisibility(View.VISIBLE);
            mTvToUserName.setText(toUser.getName());
        }
        mTvSendTime.setText(TimeUtil2.getDetailDateString(commentInfo.getCommentTime()));
        // getAdapterPosition is read at click time, so the position passed to deleteComment
        // reflects rows inserted or removed since binding.
        mFiDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mCommentOpt.deleteComment(commentInfo, getAdapterPosition());
            }
        });
        mFiComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mCommentOpt != null) {
                    mCommentOpt.addComment(user.getName(), user.getUid());
                }
            }
        });

        // Null or empty content hides the text view.
        if (TextUtils.isEmpty(commentInfo.getContent())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(commentInfo.getContent());
        }

        // Both containers are cleared before the early return, so a recycled holder never keeps
        // attachments from the previous comment.
        mLlFileContainer.removeAllViews();
        mFlPicList.removeAllViews();
        List<AttachmentInfo> attachmentInfoList = commentInfo.getFiles();
        if (CollectionsUtil.isEmpty(attachmentInfoList)) return;

        // source 2 marks a disk file, everything else is shown as a picture
        List<AttachmentInfo> files = new ArrayList<>();
        List<AttachmentInfo> pics = new ArrayList<>();
        for (AttachmentInfo attachmentInfo : attachmentInfoList) {
            if (attachmentInfo.getSource() == 2) {
                files.add(attachmentInfo);
            } else {
                pics.add(attachmentInfo);
            }
        }

        int count = 0;
        // count tracks rows added so the last file row can hide its divider. With 3 files, the
        // divider is hidden on the third row only.
        for (AttachmentInfo info : files) {
            View fileView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_file, mLlFileContainer, false);
            FileIcon fiTypeImg = (FileIcon) fileView.findViewById(R.id.iv_file_type);
            TextView fileName = (TextView) fileView.findViewById(R.id.tv_file_name);
            TextView fileSize = (TextView) fileView.findViewById(R.id.tv_file_size);
            FileIconHelper.setFileIconRes(fiTypeImg, info.getName(), "");
            fileName.setText(info.getName());
            fileSize.setText(FileUtils.convertFileSize(info.size()));
            fileView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AppCommonUtils.openAttachmentFile(mContext, info);
                }
            });
            mLlFileContainer.addView(fileView);

            count++;
            if (count == files.size()) {
                fileView.findViewById(com.belrebex.hwm.R.id.view_divider).setVisibility(View.GONE);
            }
        }

        count = 0;
        for (AttachmentInfo info : pics) {
            SimpleDraweeView pic = (SimpleDraweeView) (LayoutInflater.from(mContext).inflate(R.layout.item_attachment_view, mFlPicList, false));
            try {
                // Shows a thumbnail URL derived from the original URL. Any exception from this is
                // caught, so the view is still added and still opens the viewer.
                pic.setImageURI(AppCommonUtils.getThumbleUrl(info.getOriginalUrl()));
            } catch (Exception e) {

            }
            mFlPicList.addView(pic);
            // pos is the index within pics, not within all attachments, matching the list handed
            // to ShowImageActivity. It is copied into a fresh local because the lambda cannot
            // capture count, which keeps changing.
            int pos = count;
            count++;
            // The pics list is mapped to view objects on each tap, not once per bind.
            pic.setOnClickListener(v -> ShowImageActivity.startActivity(mContext, CommentMapper.INSTANCE.acesToVos(pics), pos, 1));
        }
    }
}
