/*
 * Fills one recycled list row with a single feed entry: author, department, title, content with
 * expand and collapse, image grid, an extra info line, time, delete, like and comment counts,
 * liker names, inline comment rows, and a relation icon. bind must run on every reuse of the row,
 * because it resets each view's visibility, text and listeners from the given FeedVO rather than
 * relying on earlier state. User actions such as liking, deleting, commenting, scrolling and
 * loading more go through the FeedOperation callback, and its calls carry getAdapterPosition()
 * taken when the click happens. Comment long presses open a popup menu that can delete a comment
 * through the host activity, or reply to it by flagging the row with a tag and replaying its click
 * handler.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.biz.circle.RelationMembersActivity;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.DiscussHobbyVO;
import com.belrebex.qoffice.biz.circle.model.DiscussWorkVO;
import com.belrebex.qoffice.biz.circle.model.FeedTitleTag;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.Location;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.ui.detail.CircleDetailActivity;
import com.belrebex.qoffice.biz.circle.utils.CircleUtil;
import com.belrebex.qoffice.biz.circle.widget.NineGridView;
import com.belrebex.qoffice.biz.circle.widget.NineGridViewClickAdapter;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ButterKnife binds the annotated views in the constructor, so the item layout must contain every
 * id listed below. mLlReplyContainer must hold only TextView children, because bind casts each of
 * them.
 */
public class FeedHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.avi_header)
    AvatarImageView mAviHeader;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(com.belrebex.hwm.R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.belrebex.hwm.R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.ngv_img)
    NineGridView mNgvImg;
    @BindView(R.id.tv_extra)
    TextView mTvExtra;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.fi_like)
    FontIcon mFiLike;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.fi_comment)
    FontIcon mFiComment;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.fi_relation)
    FontIcon mFiRelation;
    @BindView(R.id.divider_comment)
    View mCommentDivider;
    @BindView(R.id.ll_like_container)
    LinearLayout mLlLikeContainer;
    @BindView(R.id.ll_comment_container)
    LinearLayout mLlCommentContainer;
    @BindView(R.id.tv_like_name)
    TextView mTvLikeName;
    @BindView(R.id.ll_reply_container)
    LinearLayout mLlReplyContainer;
    @BindView(R.id.ll_comment_load_more)
    LinearLayout mLlCommentLoadMore;

    /**
     * Host activity. It is used for resources, navigation and toasts, and the comment popup casts
     * it to WorkCircleActivity when deleting.
     */
    private Activity mContext;
    /**
     * Receiver for like, delete, comment and scroll requests. It may be null; most handlers then
     * do nothing.
     */
    CircleAdapter.FeedOperation mFeedOperation;
    private boolean isManager;
    /**
     * Selects the analytics event variant: 1 sends the workmate_ events and any other value sends
     * the hisworkmate_ events. The value 2 also changes how name links are built in setTextLink.
     */
    private int mShowType;
    /**
     * Parses links in the title and content views after their text is set.
     */
    private TextHandler mTextHandler;
    /**
     * User id compared against comment authors in setTextLink when mShowType is 2.
     */
    private String uid = "";

    public FeedHolder(View itemView, Activity context, boolean isManager, CircleAdapter.FeedOperation feedOperation,
                      int showType, TextHandler handler, String id) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        this.isManager = isManager;
        mFeedOperation = feedOperation;
        mShowType = showType;
        mTextHandler = handler;
        uid = id;
    }

    /**
     * A null feed returns early and leaves the row showing whatever it last held.
     */
    public void bind(FeedVO feedVO) {
        if (feedVO == null) {
            return;
        }
        mAviHeader.setAvatar(feedVO.getUserName(), feedVO.getUserId());
        mTvName.setText(feedVO.getUserName());

        // Both the avatar and the name share this listener. The v instanceof check picks the
        // analytics event that matches the view that was tapped.
        View.OnClickListener onClickListener = v -> {
            try {
                // Works as a guard: a user id that does not parse as a long throws, and the empty
                // catch skips opening the profile. The analytics event below still fires either
                // way.
                Long.parseLong(feedVO.getUserId());
                PersonDetailActivity.startActivity(mContext, feedVO.getUserName(), feedVO.getUserId(), "", SourceEnum.SOURCE_TRIB);
            } catch (Exception e) {
            }
            if (AccountManager.getInstance().getUserId().equals(feedVO.getUserId())) {
                DataClick.onEvent(EventConstant.workmate_clickmyicon_click);
            } else if (v instanceof AvatarImageView) {
                DataClick.onEvent(EventConstant.workmate_clickicon_click);
            } else {
                DataClick.onEvent(EventConstant.workmate_clickname_click);
            }
        };
        mAviHeader.setOnClickListener(onClickListener);
        mTvName.setOnClickListener(onClickListener);
        // getFeedVO() is dereferenced without a null check here and again for content and images,
        // so every feed must carry an inner VO.
        String department = feedVO.getFeedVO().getDepartmentName();
        if (!TextUtils.isEmpty(department)) {
            mTvDepartment.setText(department);
            mTvDepartment.setVisibility(View.VISIBLE);
        } else {
            mTvDepartment.setVisibility(View.GONE);
        }
        // A title tag that is missing or has an empty title hides the whole title bar.
        FeedTitleTag feedTitleTag = feedVO.getTitleTag();
        if (feedTitleTag == null) {
            mLlTitle.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(feedTitleTag.getTitle())) {
            mLlTitle.setVisibility(View.VISIBLE);
            String tag = feedTitleTag.getTag();
            // If the tag is null, the title is shown without a tag. The text handler then parses
            // links in the title.
            String title = (tag == null ? "" : tag + " ") + feedTitleTag.getTitle();
            mTvTitle.setText(title);
            mTextHandler.handleTextMessage(mContext, mTvTitle);
        } else {
            mLlTitle.setVisibility(View.GONE);
        }

        String text = feedVO.getFeedVO().getContent();
        if (TextUtils.isEmpty(text)) {
            mTvContent.setVisibility(View.GONE);
            mTvExpand.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvExpand.setVisibility(View.VISIBLE);
            // Measures how many lines the content would take at the row's text width, assumed to
            // be the screen width minus 83dp, with no extra line spacing. This decides whether the
            // expand label is needed before the text is ever drawn.
            StaticLayout layout = new StaticLayout(text, mTvContent.getPaint(),
                    CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(83), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            int lineCount = layout.getLineCount();
            // Only content longer than five lines is clipped. Whether it starts clipped comes from
            // feedVO.isExpand(), so the state survives recycling and rebinding.
            if (lineCount > 5) {
                if (!feedVO.isExpand()) {
                    mTvContent.setMaxLines(5);
                    mTvExpand.setText("全文");
                } else {
                    mTvExpand.setText("收起");
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                }
            } else {
                mTvContent.setMaxLines(Integer.MAX_VALUE);
                mTvExpand.setVisibility(View.GONE);
            }
            // 表情解析
            mTvContent.setText(SmileUtils.getSmiledText(mContext, text));
            mTvContent.setOnLongClickListener(v -> {
                DialogUtils.showCopyDialog(mContext, text);
                // Returning true consumes the long press, so no link or click fires after the copy
                // dialog is shown.
                return true;
            });
            // Toggles between five lines and unlimited lines, and writes the new state back into
            // feedVO so the next bind keeps it. Collapsing asks the operation to scroll to this
            // row, since the row shrinks.
            mTvExpand.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (feedVO.isExpand()) {
                        mTvContent.setMaxLines(5);
                        mTvExpand.setText("全文");
                        feedVO.setExpand(false);
                        if (mFeedOperation != null) {
                            mFeedOperation.scroll(getAdapterPosition());
                        }
                    } else {
                        mTvContent.setMaxLines(Integer.MAX_VALUE);
                        mTvExpand.setText("收起");
                        feedVO.setExpand(true);
                        if (mShowType == 1) {
                            DataClick.onEvent(EventConstant.workmate_viewall_click);
                        } else {
                            DataClick.onEvent(EventConstant.hisworkmate_viewall_click);
                        }
                    }
                }
            });
            // 链接解析
            mTextHandler.handleTextMessage(mContext, mTvContent);
        }


        List<ImageVO> images = feedVO.getFeedVO().getImages();
        if (images == null || images.size() == 0) {
            mNgvImg.setVisibility(View.GONE);
        } else {
            mNgvImg.setVisibility(View.VISIBLE);
            mNgvImg.setAdapter(new NineGridViewClickAdapter(mContext, images));
        }
        // Reset before the type checks below, because a recycled row may still carry the address,
        // mention text or hobby tag style from another feed.
        mTvExtra.setVisibility(View.GONE);
        mTvExtra.setBackground(null);
        mTvExtra.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
        // Feed type 1 may show an address. setRemindUsers runs after it, so when both apply the
        // mention text replaces the address.
        if (feedVO.getFeedType() == 1 && feedVO.getFeedVO() instanceof SpeakFreeVO) {
            SpeakFreeVO sfvo = (SpeakFreeVO) feedVO.getFeedVO();
            if (sfvo != null) {
                Location location = sfvo.getLocation();
                if (location != null && !TextUtils.isEmpty(location.getAddress())) {
                    mTvExtra.setVisibility(View.VISIBLE);
                    mTvExtra.setText(location.getAddress());
                }
                setRemindUsers(sfvo.getRemindUsers(), feedVO.getUserId());
            }

        } else if (feedVO.getFeedType() == 3 && feedVO.getFeedVO() instanceof DiscussWorkVO) {
            DiscussWorkVO dwvo = (DiscussWorkVO) feedVO.getFeedVO();
            if (dwvo != null) {
                setRemindUsers(dwvo.getSpecialUsers(), feedVO.getUserId());
            }
        } else if (feedVO.getFeedType() == 2 && feedVO.getFeedVO() instanceof DiscussHobbyVO) {
            DiscussHobbyVO dhvo = (DiscussHobbyVO) feedVO.getFeedVO();
            if (dhvo != null && !TextUtils.isEmpty(dhvo.getTag())) {
                mTvExtra.setBackground(mContext.getResources().getDrawable(R.drawable.circle_tag_bg));
                mTvExtra.setText(dhvo.getTag());
                mTvExtra.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_link));
                mTvExtra.setVisibility(View.VISIBLE);
            }
        }


        mTvTime.setText(TimeUtil2.getDetailDateString(feedVO.getCreateTime()));

        // Managers can delete any feed; other users can delete only their own.
        if (isManager || CircleUtil.isMy(feedVO.getUserId())) {
            mTvDelete.setVisibility(View.VISIBLE);
            mTvDelete.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mFeedOperation != null) {
                        mFeedOperation.delete(feedVO.getFeedId(), getAdapterPosition());
                    }
                    if (CircleUtil.isMy(feedVO.getUserId())) {
                        DataClick.onEvent(EventConstant.workmate_delmymoment_click);
                    }
                }
            });
        } else {
            mTvDelete.setVisibility(View.GONE);
        }
        int color;
        // The filled icon in brand colour marks a feed the current user has liked. The count takes
        // the same colour.
        if (feedVO.isSelfLike()) {
            color = mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand);
            mFiLike.setText(mContext.getString(com.belrebex.hwm.R.string.icon_font_dianzan_shixin));
        } else {
            color = mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray5);
            mFiLike.setText(mContext.getString(com.belrebex.hwm.R.string.icon_font_dianzan));
        }
        mFiLike.setTextColor(color);
        mTvLikeCount.setTextColor(color);

        int likeNum = feedVO.getLikeNum();
        int commentNum = feedVO.getCommentNum();
        // A zero count hides its number entirely instead of showing 0.
        if (likeNum == 0) {
            mTvLikeCount.setVisibility(View.GONE);
        } else {
            mTvLikeCount.setVisibility(View.VISIBLE);
            mTvLikeCount.setText(likeNum + "");
        }
        if (commentNum == 0) {
            mTvCommentCount.setVisibility(View.GONE);
        } else {
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvCommentCount.setText(commentNum + "");
        }
        View.OnClickListener likeListener = v -> {
            if (mFeedOperation != null) {
                mFeedOperation.like(feedVO, getAdapterPosition());
            }
        };
        mFiLike.setOnClickListener(likeListener);
        mTvLikeCount.setOnClickListener(likeListener);

        TextView lastView = null;

        // The grey block below the feed appears only when there is at least one like or comment.
        // The divider between likers and comments is shown only together with the liker line.
        if (likeNum == 0 && commentNum == 0) {
            mLlCommentContainer.setVisibility(View.GONE);
        } else {
            mLlCommentContainer.setVisibility(View.VISIBLE);

            if (likeNum == 0) {
                mLlLikeContainer.setVisibility(View.GONE);
                mCommentDivider.setVisibility(View.GONE);
            } else {
                mLlLikeContainer.setVisibility(View.VISIBLE);
                mCommentDivider.setVisibility(View.VISIBLE);
                // LinkMovementMethod is needed so clickable spans in the liker names react to
                // taps.
                mTvLikeName.setMovementMethod(LinkMovementMethod.getInstance());
                mTvLikeName.setText(CircleUtil.getLikeUsersName(feedVO.getLikeUsers()));
            }

            List<CommentVO> comments = feedVO.getCommentList();
            int size = comments == null ? 0 : comments.size();
            // The loop runs over the row's pre-built comment TextViews, not over the comment list.
            // Comments beyond the child count are not shown here, and children beyond the comment
            // count are hidden.
            for (int i = 0; i < mLlReplyContainer.getChildCount(); i++) {
                TextView item = (TextView) mLlReplyContainer.getChildAt(i);
                if (i < size && comments != null) {
                    item.setVisibility(View.VISIBLE);
                    CommentVO comment = comments.get(i);
                    String content = "";
                    String commentUserName = comment.getUserName();
                    String replyUserName = comment.getRepliedName();

                    // 用户名替换为可点击的链接
                    Spannable span;
                    // Plain comment, for example user Ann: the text is "Ann：" followed by the
                    // content, and span 0..4 colours and links the name together with its
                    // full-width colon.
                    if (TextUtils.isEmpty(replyUserName)) {
                        content = commentUserName + "：";
                        span = SmileUtils.getSmiledText(mContext, content + comment.getContent());
                        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_link)), 0,
                                commentUserName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        setTextLink(span, 0, commentUserName.length() + 1, comment.getUserId(), commentUserName);

                    } else {
                        // Reply, for example Ann replying to Bob: the text is "Ann 回复 Bob："
                        // followed by the content. The first span is 0..3 ("Ann"). The second
                        // starts at 3+4=7, skipping the four characters of " 回复 ", and ends at
                        // 3+5+3=11, covering "Bob" and the colon.
                        content = commentUserName + " 回复 " + replyUserName + "：";
                        span = SmileUtils.getSmiledText(mContext, content + comment.getContent());
                        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_link)), 0,
                                commentUserName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        setTextLink(span, 0, commentUserName.length(), comment.getUserId(), commentUserName);

                        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_link)),
                                commentUserName.length() + 4,
                                commentUserName.length() + 5 + replyUserName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        setTextLink(span, commentUserName.length() + 4,
                                commentUserName.length() + 5 + replyUserName.length(),
                                comment.getRepliedId(), replyUserName);
                    }

                    item.setText(span);
                    item.setMovementMethod(LinkMovementMethod.getInstance());
                    // Remembers the last visible comment row so the comment icon can position the
                    // input box under it.
                    lastView = item;
                    CommentVO finalComment = comment;
                    item.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // A normal tap replies to the comment's author, but not when the
                            // author is the current user. A non-null tag means the long-press
                            // popup chose reply, and that path is taken even for one's own
                            // comment.
                            if ((mFeedOperation != null && !CircleUtil.isMy(comment.getUserId())) || v.getTag() != null) {
                                // The row's screen position and height are passed on so the
                                // operation can place the input field relative to this comment.
                                int array[] = new int[2];
                                item.getLocationOnScreen(array);
                                int height = item.getHeight();
                                int position = getAdapterPosition();
                                String userId = null;
                                String userName = null;
                                String replyContent = null;
                                // 带 tag 表示来自长按菜单的回复，此时预填评论内容
                                if (v.getTag() == null) {
                                    userId = finalComment.getUserId();
                                    userName = finalComment.getUserName();
                                } else {
                                    replyContent = finalComment.getContent();
                                }
                                // The tag is cleared before the request is sent so the next
                                // ordinary tap on this recycled row is not taken as a popup reply.
                                v.setTag(null);

                                LogUtil.e("XXX", "----------+-" + Arrays.toString(array) + "-----height:" + height + "---position:" + position);
                                if (TextUtils.isEmpty(replyContent)) {
                                    mFeedOperation.addComment(feedVO, userId, userName, position,
                                            array, height, replyContent);
                                } else {
                                    final String _userId = userId;
                                    final String _userName = userName;
                                    final String _replyContent = replyContent;
                                    // The popup path pre-fills the comment content and sends no
                                    // target user. The request is delayed 400 ms, likely giving
                                    // the dismissing popup time to close first.
                                    Handlers.postDelayed(() -> mFeedOperation.addComment(feedVO, _userId, _userName, position,
                                            array, height, _replyContent), 400);
                                }
                            }
                        }
                    });
                    CommentVO finalComment2 = comment;
                    item.setOnLongClickListener(v -> {
                        // Managers and the comment's author get the menu with a delete option;
                        // everyone else gets it without. Only the manager case also sends an
                        // analytics event.
                        if (isManager || CircleUtil.isMy(finalComment2.getUserId())) {
                            if (mFeedOperation != null) {
                                showCommentLongClickDialog(feedVO, finalComment2, true, v);
                            }
                            if (isManager) {
                                if (mShowType == 1) {
                                    DataClick.onEvent(EventConstant.workmate_managedelcomment_click);
                                } else {
                                    DataClick.onEvent(EventConstant.hisworkmate_managedelcomment_click);
                                }
                            }
                        } else if(mFeedOperation != null) {
                            showCommentLongClickDialog(feedVO, finalComment2, false, v);
                        }

                        return true;
                    });
                } else {
                    item.setVisibility(View.GONE);
                }
            }
        }
        // More than ten comments shows the entry that opens the detail screen. The current expand
        // state is passed along.
        if (commentNum > 10) {
            mLlCommentLoadMore.setVisibility(View.VISIBLE);
            mLlCommentLoadMore.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CircleDetailActivity.startActivity(mContext, feedVO.getFeedId(), feedVO.isExpand());
                    if (mShowType == 1) {
                        DataClick.onEvent(EventConstant.workmate_viewallcomment_click);
                    } else {
                        DataClick.onEvent(EventConstant.hisworkmate_viewallcomment_click);
                    }
                }
            });
        } else {
            mLlCommentLoadMore.setVisibility(View.GONE);
        }

        TextView finalLastView = lastView;

        // Comment icon and comment count share this listener. Null user id and name mean a comment
        // on the feed itself rather than a reply.
        View.OnClickListener commentListener = v -> {
            if (mFeedOperation != null) {
                int array[] = new int[2];
                int height;
                // Anchors the input position at the last visible comment row when one exists,
                // otherwise at the comment icon.
                if (finalLastView != null) {
                    finalLastView.getLocationOnScreen(array);
                    height = finalLastView.getHeight();
                } else {
                    mFiComment.getLocationOnScreen(array);
                    height = mFiComment.getHeight();
                }
                mFeedOperation.addComment(feedVO, null, null, getAdapterPosition(), array, height, null);
            }
        };
        mFiComment.setOnClickListener(commentListener);
        mTvCommentCount.setOnClickListener(commentListener);

        // The relation icon is shown only to the feed's author, and only when the feed is marked
        // as having relations.
        if (CircleUtil.isMy(feedVO.getUserId()) && feedVO.isRelation()) {
            mFiRelation.setVisibility(View.VISIBLE);
            mFiRelation.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    RelationMembersActivity.startActivity(mContext, feedVO.getFeedId(), feedVO.getOrgId());
                }
            });
        } else {
            mFiRelation.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the menu from the circle_long_click_reply string array. When delete is false, entry 1
     * is removed, so clicked positions map to different actions depending on that flag.
     */
    private void showCommentLongClickDialog(FeedVO feedVO, CommentVO comment, boolean delete, View v) {
        List<String> data = new ArrayList<>(Arrays.asList(mContext.getResources().getStringArray(R.array.circle_long_click_reply)));
        if (!delete) {
            data.remove(1);
        }
        String[] array = new String[data.size()];
        data.toArray(array);

        ListPopupWindow popupWindow = new ListPopupWindow(v.getContext());
        popupWindow.setAdapter(new ArrayAdapter<>(v.getContext(), android.R.layout.simple_list_item_1, data));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Position 0 always copies the comment text to the clipboard and shows a toast.
                if (position == 0) {
                    CommandUtils.copyText(comment.getContent());
                    ToastUtil.show(mContext, mContext.getString(com.belrebex.hwm.R.string.copy_success));
                } else {
                    int adapterPosition = getAdapterPosition();
                    // With delete enabled, position 1 asks the host activity to confirm deleting
                    // the comment. This relies on mContext being a WorkCircleActivity, and the
                    // comment id is narrowed to int.
                    if (delete && position == 1) {
                        ((WorkCircleActivity) mContext).confirmDeleteComment(feedVO, (int) comment.getCommentId(), adapterPosition);
                    } else {
                        // Any other entry is reply. The tag marks the row as a popup reply, and
                        // performClick runs the row's tap handler set in bind.
                        v.setTag(0);
                        v.performClick();
                    }
                }
            }
        });
        // Anchored to the pressed comment row and modal, so touches outside close it instead of
        // reaching the list.
        popupWindow.setAnchorView(v);
        popupWindow.setModal(true);
        popupWindow.show();

    }

    /**
     * Writes the mention line into mTvExtra. A null or empty list leaves the line as bind left it.
     */
    private void setRemindUsers(List<SimpleUser> specialUsers, String owner) {
        if (CollectionsUtil.isEmpty(specialUsers)) {
            return;
        }
        // For the author's own feed, every mentioned name is listed. For example, users A and B
        // give "提到了：A,B"; deleteCharAt drops the trailing comma.
        if (CircleUtil.isMy(owner)) {
            StringBuilder nameStr = new StringBuilder("提到了：");
            for (SimpleUser user : specialUsers) {
                nameStr.append(user.getName()).append(",");
            }
            nameStr.deleteCharAt(nameStr.length() - 1);
            mTvExtra.setText(nameStr.toString());
            mTvExtra.setVisibility(View.VISIBLE);
        } else {
            // For anyone else, the line appears only if the current user is in the list. The check
            // depends on how SimpleUser defines equality for a user built from an id alone.
            if (specialUsers.contains(new SimpleUser(AccountManager.getInstance().getUserId()))) {
                mTvExtra.setText("提到我");
                mTvExtra.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns span[start, end) into a tap target that opens the user's profile.
     */
    private void setTextLink(Spannable span, int start, int end, String userId, String userName) {
        // When mShowType is 2, the user whose id matches uid gets no link; the colour span set by
        // the caller still applies.
        if (mShowType == 2) {
            if (uid != null && uid.equals(userId)) {
                return;
            }
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                try {
                    // A user id that does not parse as a long is rejected by the exception, and
                    // the tap then does nothing.
                    Long.parseLong(userId);
                    PersonDetailActivity.startActivity(view.getContext(), userName, userId, "", SourceEnum.SOURCE_TRIB);
                } catch (Exception e) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setLinearText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
