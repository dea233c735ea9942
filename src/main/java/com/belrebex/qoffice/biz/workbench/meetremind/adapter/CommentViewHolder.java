/*
 * Fills one meeting-comment row: sender avatar and name, text, send time, a delete icon, and the
 * comment's attachments split into a thumbnail grid and a file list. bindValue drives each bind
 * and hands attachments to updateFileAndPicUI, which sorts them and passes each group to
 * updateFileUI or updatePicUI. The invite and listener given at construction are shared by every
 * bind: the invite decides delete rights and the listener receives confirmed deletions. Because
 * the holder is reused across comments, each bind resets visibility and clears the containers
 * before adding views.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailListener;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_sender_avatar)
    AvatarImageView mIvSenderAvatar;
    @BindView(R.id.tv_sender_name)
    TextView mTvSenderName;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.fi_comment)
    FontIcon mFiComment;
    @BindView(R.id.fi_delete)
    FontIcon mFiDelete;
    @BindView(com.belrebex.hwm.R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_file_container)
    LinearLayout mLlFileContainer;
    @BindView(R.id.fl_pic_list)
    FlowLayout mFlPicList;

    /**
     * Used as an Activity both to start other screens and to inflate attachment views.
     */
    private Activity mContext;
    private MeetInviteVo mMeetInviteVo;
    /**
     * Recreated on every tap of the delete icon, so it refers to the dialog for the latest tap.
     */
    CommonDialog mConfirmDialog;
    /**
     * May be null; in that case a deletion is confirmed in the dialog but not forwarded.
     */
    MeetDetailListener mListener;

    public CommentViewHolder(@NonNull View itemView,Activity context,MeetInviteVo meetInviteVo,MeetDetailListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        mMeetInviteVo = meetInviteVo;
        mListener = listener;
    }

    public void bindValue(MeetingComment comment){
        // The reply icon is hidden for every comment in this row.
        mFiComment.setVisibility(View.GONE);
        MeetingSignMember sender = comment.getFromUser();
        mIvSenderAvatar.setAvatar(sender.getName(), sender.getUid());
        // The listener captures sender from this bind, so a tap opens the profile of the comment
        // currently shown.
        mIvSenderAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PersonDetailActivity.startActivity(mContext, sender.getName(), sender.getUid());
            }
        });

        // The current user's own comments show a localized "me" label instead of their name.
        if(AccountManager.getInstance().getUserId().equals(sender.getUid())){
            mTvSenderName.setText(com.belrebex.hwm.R.string.me);
        } else {
            mTvSenderName.setText(sender.getName());
        }

        // Null or empty text hides the content view entirely instead of leaving a blank line.
        if(!TextUtils.isEmpty(comment.getContent())){
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(comment.getContent());
            TextHandler.getInstance().handleTextMessage(mContext, mTvContent);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        updateFileAndPicUI(comment.getFiles());

        mTvSendTime.setText(TimeUtil2.getMeetAttachmentTime(comment.getCommentTime()));

        // Delete is hidden only when both checks fail: the invite is not the current user's, and
        // the comment was written by someone else. So the invite owner can delete any comment, and
        // any author can delete their own.
        if(!mMeetInviteVo.belongMe() && !comment.getFromUser().getUid().equals(AccountManager.getInstance().getUserId())){
            mFiDelete.setVisibility(View.GONE);
        } else {
            mFiDelete.setVisibility(View.VISIBLE);
        }


        mFiDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mConfirmDialog = new CommonDialog(v.getContext(),() -> {
                    if(mListener != null) {
                        // The position is read when the user confirms, not at bind time, so it
                        // reflects where the row sits at that moment.
                        mListener.deleteComment(comment.getCommentId(), getAdapterPosition());
                    }
                });
                mConfirmDialog.setTitle(v.getResources().getString(R.string.delete_meet_remind_title));
                mConfirmDialog.show();
            }
        });

    }


    /**
     * Null or empty input, or a mapping that yields nothing, falls through to hide both
     * containers. Otherwise each mapped attachment lands in exactly one group. For example, a
     * source-1 picture, a picture with another source and a document give one thumbnail and two
     * file rows.
     */
    private void updateFileAndPicUI(List<MeetingAttachment> attachmentVOs) {
        if (!CollectionsUtil.isEmpty(attachmentVOs)) {
            List<AttachmentVO> attachmentVOList = MeetInviteMapper.INSTANCE.attachmentAceToVo(attachmentVOs);
            if (!CollectionsUtil.isEmpty(attachmentVOList)) {
                List<AttachmentVO> picVOS = new ArrayList<>();
                List<AttachmentVO> fileVOS = new ArrayList<>();
                for (AttachmentVO attachmentVO : attachmentVOList) {
                    // pictures with source 1 are shown as thumbnails, everything else as files
                    if (attachmentVO.getSource() == 1 && MeetRemindUtil.isPic(attachmentVO)) {
                        picVOS.add(attachmentVO);
                    } else {
                        fileVOS.add(attachmentVO);
                    }
                }
                updateFileUI(fileVOS);
                updatePicUI(picVOS);
                // Returning here skips the hide-both step below, because each update method sets
                // its own container's visibility.
                return;
            }
        }
        mFlPicList.setVisibility(View.GONE);
        mLlFileContainer.setVisibility(View.GONE);
    }

    private void updateFileUI(List<AttachmentVO> attachmentVOS) {
        if (CollectionsUtil.isEmpty(attachmentVOS)) {
            mLlFileContainer.setVisibility(View.GONE);
            return;
        }
        mLlFileContainer.setVisibility(View.VISIBLE);
        // Clearing first matters because the holder is rebound for other comments; without it,
        // files from earlier comments would stay in the list.
        mLlFileContainer.removeAllViews();
        for (int i = 0; i < attachmentVOS.size(); i++) {
            View fileView = generateFileView(attachmentVOS.get(i), i, attachmentVOS.size());
            mLlFileContainer.addView(fileView);
        }
    }

    /**
     * Inflates with the container as parent but without attaching, so the layout params come from
     * the container while the addView in updateFileUI does the attaching.
     */
    private View generateFileView(AttachmentVO attachmentVO, int position, int size) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_meet_content_file_attachment, mLlFileContainer, false);
        FileIcon fileIcon = (FileIcon) view.findViewById(R.id.icon_iv);
        TextView titleTv = view.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView sizeTv = view.findViewById(R.id.size_tv);
        View bottomLine = view.findViewById(com.belrebex.hwm.R.id.bottom_line);
        FileIconHelper.setFileIconRes(fileIcon, attachmentVO.getName(), "");
        titleTv.setText(attachmentVO.getName());
        sizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        // Only the last row hides its divider: with size 3, positions 0 and 1 keep it and position
        // 2 hides it.
        if (position >= size - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.openAttachmentFile(mContext, attachmentVO);
            }
        });
        return view;
    }

    private void updatePicUI(List<AttachmentVO> picVOS) {
        if (CollectionsUtil.isEmpty(picVOS)) {
            mFlPicList.setVisibility(View.GONE);
            return;
        }
        mFlPicList.setVisibility(View.VISIBLE);
        mFlPicList.removeAllViews();
        for (int i = 0; i < picVOS.size(); i++) {
            AttachmentVO picVO = picVOS.get(i);
            SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(mContext).inflate(R.layout.item_pic_attach, mFlPicList, false);
            setPicture(picVO.getOriginalUrl(), view);
            // The loop index is copied to an effectively final local so the click lambda can
            // capture it; each thumbnail then opens the viewer at its own index in the full
            // picture list.
            int finalI = i;
            // The cast holds because updateFileAndPicUI builds picVOS as an ArrayList.
            view.setOnClickListener(v -> ShowImageActivity.startActivity(mContext, (ArrayList<AttachmentVO>)picVOS, finalI, 1));
            mFlPicList.addView(view);
        }
    }

    /**
     * Requests a square thumbnail 60dp wide, converted to pixels and appended to the picture URL
     * as both width and height. With a conversion result of 180, the URL ends in
     * ?imageView2/1/w/180/h/180. The placeholder shows until Fresco finishes loading, and animated
     * images play automatically.
     */
    protected void setPicture(String picture, SimpleDraweeView mImgShow) {
        int maxWidth = CommonUtils.dip2px(mContext, 60);
        String uri = picture + String.format("?imageView2/1/w/%s/h/%s", maxWidth, maxWidth);
        Uri uri1 = Uri.parse(uri);
        mImgShow.getHierarchy().setPlaceholderImage(com.belrebex.hwm.R.drawable.chat_picture_holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri1).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build();
        mImgShow.setController(controller);
    }

}
