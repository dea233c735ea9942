/*
 * Feeds a `ListView` with one task's detail: a header row, comment rows, an empty placeholder, and
 * a footer that offers "load more" or says there is no more. The row kind comes from each
 * `CommentListVo`'s type, and recycled rows get their holder back from the view tag. The header
 * holder last bound is kept and receives the adapter's task-edit calls. Comment rows read the task
 * from the first list element to decide delete rights, enablement and the ids for deletion. The
 * presenter carries out comment loading and deletion; the list itself changes through
 * `replaceData` and `deleteComment`.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.comment.CommentListener;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.biz.task.taskdetail.TaskDetailContract;
import com.belrebex.qoffice.biz.task.taskdetail.TaskPermission;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailListAdapter extends BaseAdapter {

    /**
     * Used by footer rows to load more comments, by comment rows to delete a comment, and handed
     * to each new header holder.
     */
    private TaskDetailContract.Presenter mPresenter;
    /**
     * The list given to the constructor or to `replaceData` is held as is, so `deleteComment`
     * removes from that same list object.
     */
    private List<CommentListVo> mCommentListVos;
    private Activity mContext;
    /**
     * Set whenever `getView` binds a type-0 row and null before that; the forwarding methods other
     * than `editContent` use it without a null check.
     */
    private HeaderHolder mHeaderViewHolder;
    /**
     * Replaced by a new dialog on every delete tap.
     */
    private CommonDialog mConfirmDialog;
    /**
     * May be null; the reply icon checks it before calling.
     */
    private CommentListener.TaskCommentListener mCommentListener;

    public TaskDetailListAdapter(List<CommentListVo> taskDetailVo, TaskDetailContract.Presenter presenter,
                                 Activity context, CommentListener.TaskCommentListener commentListener) {
        this.mCommentListVos = taskDetailVo;
        this.mPresenter = presenter;
        this.mContext = context;
        this.mCommentListener = commentListener;
    }


    @Override
    public int getCount() {
        return mCommentListVos.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommentListVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids don't tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 to 4 select header, comment, empty placeholder, load-more footer and no-more
        // footer; they must stay below `getViewTypeCount`.
        return mCommentListVos.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        int type = getItemViewType(position);
        final int myPosition = position;

        // `ListView` passes back only a recycled view of the same type, so in each case the tag
        // holds a holder of that case's class.
        switch (type) {
            case 0:
                HeaderHolder headerViewHolder;
                if (convertView == null) {
                    headerViewHolder = new HeaderHolder(mPresenter, mContext);
                    view = headerViewHolder.initView();
                    view.setTag(headerViewHolder);
                } else {
                    headerViewHolder = (HeaderHolder) convertView.getTag();
                    view = convertView;
                }
                // The most recently bound header holder becomes the target of the adapter's
                // forwarding methods.
                mHeaderViewHolder = headerViewHolder;
                headerViewHolder.bindTaskVo(mCommentListVos.get(myPosition).getTaskVO());
                break;
            case 1:
                CommentViewHolder commentViewHolder;
                if (convertView == null) {
                    commentViewHolder = new CommentViewHolder();
                    view = commentViewHolder.initView();
                    view.setTag(commentViewHolder);
                } else {
                    commentViewHolder = (CommentViewHolder) convertView.getTag();
                    view = convertView;
                }
                commentViewHolder.myPosition = position;
                commentViewHolder.bindValue(mCommentListVos.get(myPosition).getCommentVO());
                break;
            // Types 3 and 4 share the footer holder; its `bindValue` tells them apart by type.
            case 3:
                LoadHolder loadHolder;
                if (convertView == null) {
                    loadHolder = new LoadHolder();
                    view = loadHolder.initView();
                    view.setTag(loadHolder);
                } else {
                    loadHolder = (LoadHolder) convertView.getTag();
                    view = convertView;
                }

                loadHolder.bindValue(mCommentListVos.get(myPosition));
                break;
            case 4:
                LoadHolder loadHolder2;
                if (convertView == null) {
                    loadHolder2 = new LoadHolder();
                    view = loadHolder2.initView();
                    view.setTag(loadHolder2);
                } else {
                    loadHolder2 = (LoadHolder) convertView.getTag();
                    view = convertView;
                }
                loadHolder2.bindValue(mCommentListVos.get(myPosition));
                break;
            // The placeholder has nothing to bind, so a recycled one is returned unchanged.
            case 2:
                EmptyViewHolder emptyViewHolder;
                if (convertView == null) {
                    emptyViewHolder = new EmptyViewHolder();
                    view = emptyViewHolder.initView();
                    view.setTag(emptyViewHolder);
                } else {
                    view = convertView;
                }
                break;
            default:
                view = convertView;
                break;
        }

        return view;
    }

    /**
     * Inflates the placeholder row without a parent; it has no views to fill.
     */
    class EmptyViewHolder {
        public View initView() {
            return View.inflate(mContext, com.belrebex.uban.R.layout.empty_comment_item, null);
        }
    }

    /**
     * Footer row: one holder serves both footer types, and `bindValue` switches between them.
     */
    class LoadHolder {
        @BindView(R.id.load_more)
        TextView mTextView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        public View initView() {
            View view = View.inflate(mContext, com.belrebex.uban.R.layout.item_task_detail_foot, null);
            // Binding fills `mTextView` and `mProgressBar` before the click listener below uses
            // them.
            ButterKnife.bind(this, view);

            // Hides the link and shows the spinner while comments load. They are restored when the
            // load ends, whether it succeeds or fails, so the user can tap the link again.
            mTextView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mTextView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mPresenter.loadComment(new DefaultCallback<Void>(null) {
                        @Override
                        public void onDataSuccess(Void aVoid) {
                            mTextView.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onException(int errCode, String errMsg) {
                            mTextView.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }, false);
                }
            });
            return view;
        }

        /**
         * Type 3 shows clickable blue "load more" text. Any other type shows gray "no more" text
         * and turns clicking off, so the listener set in `initView` cannot fire. Because a
         * recycled footer can switch between the two, each bind resets text, color and
         * clickability.
         */
        public void bindValue(CommentListVo cmv) {
            if (cmv.getType() == 3) {
                mTextView.setText(mTextView.getResources().getString(R.string.mail_load_more));
                mTextView.setTextColor(mTextView.getResources().getColor(R.color.c_a_blue));
                mTextView.setClickable(true);
            } else {
                mTextView.setText(mTextView.getResources().getString(com.belrebex.uban.R.string.comment_no_more));
                mTextView.setTextColor(mTextView.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                mTextView.setClickable(false);
            }
        }
    }

    /**
     * Comment row: sender, reply target, text with highlighted mentions, image and file
     * attachments, and reply and delete icons.
     */
    class CommentViewHolder {

        @BindView(com.belrebex.uban.R.id.iv_sender_avatar)
        AvatarImageView mIvSenderAvatar;
        @BindView(com.belrebex.uban.R.id.tv_sender_name)
        TextView mTvSenderName;
        @BindView(com.belrebex.uban.R.id.tv_replay)
        TextView mTvReplay;
        @BindView(com.belrebex.uban.R.id.tv_to_user_name)
        TextView mTvToUserName;
        @BindView(com.belrebex.uban.R.id.tv_send_time)
        TextView mTvSendTime;
        @BindView(com.belrebex.uban.R.id.fi_comment)
        FontIcon mFiComment;
        @BindView(com.belrebex.uban.R.id.fi_delete)
        FontIcon mFiDelete;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(com.belrebex.uban.R.id.ll_file_container)
        LinearLayout mLlFileContainer;
        @BindView(com.belrebex.uban.R.id.fl_pic_list)
        FlowLayout mFlPicList;

        int myPosition;

        public View initView() {
            View view = View.inflate(mContext, com.belrebex.uban.R.layout.item_comment_detail, null);
            ButterKnife.bind(this, view);
            return view;
        }

        /**
         * Rows are recycled, so every view state is set on each call, both ways, and old
         * attachment views are removed. The sender must be non-null.
         */
        public void bindValue(CommentVO vo) {

            Resources resources = mContext.getResources();
            TaskUserVO sender = vo.getFromUser();
            mIvSenderAvatar.setAvatar(sender.getName(), sender.getUid());
            mIvSenderAvatar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    PersonDetailActivity.startActivity(mContext, sender.getName(), sender.getUid());
                }
            });

            // Users cannot reply to their own comment, so the reply icon is hidden when the sender
            // is the current user.
            if (AccountManager.getInstance().getUserId().equals(sender.getUid())) {
                mFiComment.setVisibility(View.GONE);
            } else {
                mFiComment.setVisibility(View.VISIBLE);
            }
            mTvSenderName.setText(TaskUtil.getShortName(sender.getName()));
            String content = vo.getContent() == null ? "" : vo.getContent();
            List<TaskUserVO> list = vo.getAtMembers();

            // Highlight "@name " mentions that match one of the at-members
            SpannableString ss = new SpannableString(content);
            if (list != null) {
                int first = 0;

                while (true) {
                    first = content.indexOf("@", first);
                    if (first == -1) {
                        break;
                    }

                    int offset = content.indexOf(" ", first);
                    if (offset == -1 || offset - first < 1) {
                        break;
                    }
                    String indexStr = content.substring(first + 1, offset);

                    for (TaskUserVO taskUserVO : list) {
                        if (taskUserVO.getName().equals(indexStr)) {
                            ss.setSpan(new ForegroundColorSpan(resources.getColor(R.color.c_brand)), first, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Resuming at the space guarantees progress, since the next `indexOf("@")`
                    // starts past the current mention.
                    first = offset;
                }

            }


            mTvContent.setText(ss);
            // An empty comment hides the text view instead of leaving a blank line.
            if (TextUtils.isEmpty(content)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }

            mTvSendTime.setText(TimeUtils.formatSimpleDate(vo.getCreateTime()));

            TaskUserVO toUser = vo.getToUser();
            // The "reply to" label and name show only when the target user exists and has a
            // non-empty name.
            if (toUser == null || TextUtils.isEmpty(toUser.getName())) {

                mTvReplay.setVisibility(View.GONE);
                mTvToUserName.setVisibility(View.GONE);
            } else {
                mTvReplay.setVisibility(View.VISIBLE);
                mTvToUserName.setVisibility(View.VISIBLE);
                mTvToUserName.setText(toUser.getName());
            }

            // Attachment views from a previous bind of this recycled row are removed before new
            // ones are added.
            mFlPicList.removeAllViews();
            mLlFileContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            List<AttachmentVO> attachments = vo.getFiles();
            if (attachments != null) {
                ArrayList<AttachmentVO> imageAttachments = new ArrayList<>();
                ArrayList<AttachmentVO> fileAttachments = new ArrayList<>();
                for (AttachmentVO attachment : attachments) {
                    // Source 1 goes to the picture grid and source 2 to the file list; any other
                    // source value is not shown.
                    if (attachment.getSource() == 1) {
                        imageAttachments.add(attachment);
                    } else if (attachment.getSource() == 2) {
                        fileAttachments.add(attachment);
                    }
                }

                if (imageAttachments.size() == 0) {
                    mFlPicList.setVisibility(View.GONE);
                } else {
                    mFlPicList.setVisibility(View.VISIBLE);
                }
                if (fileAttachments.size() == 0) {
                    mLlFileContainer.setVisibility(View.GONE);
                } else {
                    mLlFileContainer.setVisibility(View.VISIBLE);
                }

                int i = 0;
                for (AttachmentVO attachmentVO : imageAttachments) {
                    SimpleDraweeView iv = (SimpleDraweeView) inflater.inflate(com.belrebex.uban.R.layout.item_attachment_view, mFlPicList, false);
                    setPicture(attachmentVO.getOriginalUrl(), iv);
                    mFlPicList.addView(iv);

                    // Copy of the index for the listener, so tapping an image opens the viewer at
                    // that image within `imageAttachments`.
                    int pos = i;
                    iv.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            ShowImageActivity.startActivity(mContext, imageAttachments, pos, 1);
                        }
                    });
                    i++;
                }

                for (AttachmentVO attachmentVO : fileAttachments) {
                    View view = inflater.inflate(com.belrebex.uban.R.layout.item_comment_file, mLlFileContainer, false);
                    FileIcon icon = view.findViewById(com.belrebex.uban.R.id.iv_file_type);
                    TextView fileName = view.findViewById(com.belrebex.uban.R.id.tv_file_name);
                    TextView fileSize = view.findViewById(com.belrebex.uban.R.id.tv_file_size);

                    FileIconHelper.setFileIconRes(icon, attachmentVO.getName(), "");
                    fileName.setText(attachmentVO.getName());
                    fileSize.setText(FileUtils.convertFileSize(attachmentVO.getFileSize()));
                    mLlFileContainer.addView(view);

                    // Tapping a file row opens that attachment through the shared file opener.
                    view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            AppCommonUtils.openAttachmentFile(view.getContext(), attachmentVO);
                        }
                    });
                }
            }

            // Task taken from the header element; the delete dialog below uses its task id and
            // first id.
            TaskVO taskVO = getTaskDetail();
            // Delete is offered when the task grants permission 12 or when the comment is the
            // current user's own.
            if (TaskPermission.hasPermission(12, getTaskDetail(), false)
                    || vo.getFromUser().getUid().equals(AccountManager.getInstance().getUserId())) {
                mFiDelete.setVisibility(View.VISIBLE);
            } else {
                mFiDelete.setVisibility(View.GONE);
            }

            // When the task's status is 1, the reply and delete icons stay visible but disabled.
            if (getTaskDetail().getStatus() == 1) {
                setEnable(false);
            } else {
                setEnable(true);
            }

            // Delete asks for confirmation first; only confirming calls the presenter with the
            // task's ids, the comment id and the comment itself.
            mFiDelete.setOnClickListener(v -> {
                DataClick.onEvent(EventConstant.task_taskdetail_commentlist_delete_click);
                mConfirmDialog = new CommonDialog(v.getContext(), () -> mPresenter.deleteComment(taskVO.getTaskId(),
                        taskVO.getFirstId(), vo.getCommentId(), vo));
                mConfirmDialog.setTitle(v.getResources().getString(com.belrebex.uban.R.string.delete_comment_title));
                mConfirmDialog.show();
            });

            // Reply passes the comment's sender to the listener, if one is set.
            mFiComment.setOnClickListener(v -> {
                DataClick.onEvent(EventConstant.task_taskdetail_commentlist_comment_click);
                if (mCommentListener != null) {
                    mCommentListener.onTaskComment(vo.getFromUser());
                }
            });
        }

        /**
         * Turns both action icons on or off together.
         */
        private void setEnable(boolean b) {
            mFiDelete.setEnabled(b);
            mFiComment.setEnabled(b);
        }
    }

    /**
     * Requests an 80dp square thumbnail by adding size parameters to the URL. For example, at
     * density 3.0 the size is 240, giving "?imageView2/1/w/240/h/240". A placeholder drawable
     * shows until the image loads, and animated images play automatically.
     */
    protected void setPicture(String largeUrl, SimpleDraweeView view) {

        int size = (int) (80 * view.getResources().getDisplayMetrics().density);
        largeUrl += String.format("?imageView2/1/w/%s/h/%s", size, size);
        Uri uri = Uri.parse(largeUrl);
        view.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);


        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setAutoPlayAnimations(true).build();
        view.setController(controller);
    }

    /**
     * Reads the task from the first element, so the list must be non-empty and start with the
     * header item.
     */
    public TaskVO getTaskDetail() {
        return mCommentListVos.get(0).getTaskVO();
    }

    /**
     * Forwards to the bound header; throws `NullPointerException` if no header row has been bound
     * yet.
     */
    public boolean contentLengthIsValid() {

        return mHeaderViewHolder.contentLengthIsValid();
    }

    /**
     * Keeps the new list itself, not a copy, and redraws all rows.
     */
    public void replaceData(List<CommentListVo> commentVOS) {
        this.mCommentListVos = commentVOS;
        notifyDataSetChanged();
    }

    /**
     * The header updates first; the whole list is redrawn only when the result is 0.
     */
    public void responseEditTask(EditTaskType type) {
        mHeaderViewHolder.responseEditTask(type);
        if (type.getResult() == 0) {
            notifyDataSetChanged();
        }
    }


    public void deleteComment(CommentVO vo) {
        // `List.remove(Object)` drops the first element equal to a new type-1 wrapper of `vo`, so
        // the match depends on `CommentListVo.equals`; with no match, the list stays unchanged.
        mCommentListVos.remove(new CommentListVo(1, vo));
        notifyDataSetChanged();
    }

    public void setRemindTime(int remindType, String reminder) {
        mHeaderViewHolder.setRemindTime(remindType, reminder);
    }

    /**
     * Unlike the other forwarding methods, this one does nothing when no header has been bound.
     */
    public void editContent() {
        if (mHeaderViewHolder != null) {
            mHeaderViewHolder.editContent();
        }
    }

    /**
     * Forwarded to the bound header holder, which must already exist.
     */
    public void setCharger(TaskUserVO user) {
        mHeaderViewHolder.setCharger(user);
    }

    /**
     * Forwarded to the bound header holder, which must already exist.
     */
    public void setMembers(List<TaskUserVO> users) {
        mHeaderViewHolder.setMembers(users);
    }

    /**
     * Forwarded to the bound header holder, which must already exist.
     */
    public void setNotifiers(List<TaskUserVO> users) {
        mHeaderViewHolder.setNotifiers(users);
    }


}
