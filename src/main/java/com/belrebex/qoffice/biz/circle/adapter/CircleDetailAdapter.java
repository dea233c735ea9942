/*
 * Builds the rows of a post detail list. Row 0 shows the post itself, each following row shows one
 * comment from the post's comment list, and one optional load-more row can sit among the comments
 * at a chosen adapter position. The row count, view type and comment index are all derived from
 * the same pair of fields, loadMoreIndex and showLoadMore, so the two must change together and the
 * caller must refresh the list afterwards. Like, comment, reply, delete and scroll actions go out
 * through a FeedOperation callback. Tapping the load-more row hands the ids of the two
 * neighbouring comments to the DetailLoadMore callback.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.TextHandler;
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

public class CircleDetailAdapter extends RecyclerView.Adapter {

    /**
     * Adapter position of the load-more row, where -1 means there is none. It takes effect only
     * while showLoadMore is also true. It must be at least 2, so that a comment exists both above
     * and below the row when it is tapped.
     */
    private int loadMoreIndex = -1;
    private boolean showLoadMore = false;

    /**
     * Neither setter notifies the list, so the caller must trigger a refresh after changing the
     * load-more position or flag.
     */
    public void setLoadMoreIndex(int loadMoreIndex) {
        this.loadMoreIndex = loadMoreIndex;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public void setDetailLoadMore(DetailLoadMore detailLoadMore) {
        mDetailLoadMore = detailLoadMore;
    }

    /**
     * Receives the ids of the comments just above and just below the load-more row, which bound
     * the gap to load.
     */
    public interface DetailLoadMore{
        void loadMiddleMore(long preId,long nextId);
    }

    /**
     * Callback shared by every holder. The like, comment, delete, collapse and long-press handlers
     * check it for null and then do nothing.
     */
    CircleAdapter.FeedOperation mFeedOperation;

    private int containerWidth;

    private int itemWidth;

    /**
     * The post being shown. Its comment list is read directly for every row after the header, so
     * any change to the list must be followed by a refresh.
     */
    FeedVO mFeedVO;

    private static final int TYPE_HEAD = 1; //正文
    private static final int TYPE_COMMENT = 2;//评论
    private static final int TYPE_LOAD_MORE = 3;//加载更多

    private Activity mContext;
    /**
     * When true, the delete option appears on any post or comment; otherwise it appears only on
     * the current user's own items.
     */
    private boolean isManager;

    private DetailLoadMore mDetailLoadMore;

    public CircleDetailAdapter(FeedVO feedVO, Activity context, boolean isManager, CircleAdapter.FeedOperation feedOperation) {
        mFeedVO = feedVO;
        mContext = context;
        this.isManager = isManager;
        this.mFeedOperation = feedOperation;
        // containerWidth is the screen width minus the circle_avatars_margin dimension, and
        // itemWidth is 36dp in pixels. Both are computed once here and reused by every header bind
        // to wrap the like avatars.
        containerWidth = CommonUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.circle_avatars_margin);
        itemWidth = CommonUtils.dp2px(36);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The type comes from getItemViewType. Anything that is neither head nor load-more falls
        // through to a comment row.
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.item_circle_detail_head, parent, false));
        }else if(viewType == TYPE_LOAD_MORE){
            return new LoadMoreHolder(inflater.inflate(R.layout.item_circle_detail_load_more, parent, false));
        }
        return new CommentHolder(inflater.inflate(R.layout.item_circle_detail_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.bind(mFeedVO);
        } else if (holder instanceof CommentHolder) {
            // Maps the adapter position to a comment index. The header takes row 0, and rows after
            // a visible load-more row shift down one more. Example: with loadMoreIndex 3 and five
            // comments, rows 1 and 2 are comments 0 and 1, row 3 is load-more, and rows 4 to 6 are
            // comments 2 to 4.
            int index = position - 1;
            if(showLoadMore && loadMoreIndex != -1 && position > loadMoreIndex){
                index--;
            }
            CommentVO commentVO = mFeedVO.getCommentList().get(index);
            CommentHolder commentHolder = (CommentHolder) holder;
            // The comment index, not the adapter position, is passed, so that the holder can style
            // comment 0 as the first one.
            commentHolder.bind(commentVO, index);
        }else if(holder instanceof LoadMoreHolder){
            LoadMoreHolder commentHolder = (LoadMoreHolder) holder;
            commentHolder.bind();
        }
    }

    @Override
    public int getItemCount() {
        // With no comment list, only the header row exists.
        if (mFeedVO.getCommentList() == null) {
            return 1;
        }
        // The load-more row is counted only when the flag is on and a position is set. Five
        // comments give 6 rows, or 7 with load-more.
        if(loadMoreIndex == -1 || !showLoadMore){
            return mFeedVO.getCommentList().size() + 1;
        }
        return mFeedVO.getCommentList().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }

        // These are the same two conditions that getItemCount and onBindViewHolder test. If they
        // diverged, the index shift in onBindViewHolder would no longer match the row types.
        if(loadMoreIndex != -1 && showLoadMore && position == loadMoreIndex){
            return TYPE_LOAD_MORE;
        }
        return TYPE_COMMENT;
    }

    /**
     * Header row for the post: author, department, title, content with a collapse toggle, images,
     * a type-specific extra line, time, delete, like and comment counts, and a grid of like
     * avatars.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avi_header)
        AvatarImageView mAviHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_department)
        TextView mTvDepartment;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ll_title)
        LinearLayout mLlTitle;
        @BindView(R.id.tv_content)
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
        @BindView(R.id.ll_bottom_container)
        LinearLayout mLlBottomContainer;
        @BindView(R.id.ll_like_avatar_container)
        LinearLayout mLlLikeAvatarContainer;
        @BindView(R.id.ll_like_container)
        LinearLayout mLlLikeContainer;
        @BindView(R.id.divider_comment)
        View mDividerComment;
        @BindView(R.id.ll_comment_container)
        LinearLayout mLlCommentContainer;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Each branch sets visibility both ways and reassigns its listeners, because the holder
         * may have shown another state before. A null post leaves the row unchanged.
         */
        public void bind(final FeedVO feedVO) {
            if (feedVO != null) {
                mAviHeader.setAvatar(feedVO.getUserName(), feedVO.getUserId());
                mTvName.setText(feedVO.getUserName());
                mAviHeader.setOnClickListener(v -> {
                    try {
                        // The profile screen opens only when the author id parses as a long. For a
                        // non-numeric id the tap does nothing.
                        Long.parseLong(feedVO.getUserId());
                        PersonDetailActivity.startActivity(mContext, feedVO.getUserName(), feedVO.getUserId(), "", SourceEnum.SOURCE_TRIB);
                    } catch (Exception e) {
                        //uid is none number
                    }
                });

                String departmentName = feedVO.getFeedVO().getDepartmentName();
                if (!TextUtils.isEmpty(departmentName)) {
                    mTvDepartment.setText(departmentName);
                    mTvDepartment.setVisibility(View.VISIBLE);
                } else {
                    mTvDepartment.setVisibility(View.GONE);
                }

                FeedTitleTag titleTagVO = feedVO.getTitleTag();
                if (titleTagVO == null) {
                    mLlTitle.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(titleTagVO.getTitle())) {
                        mLlTitle.setVisibility(View.VISIBLE);
                        // Any tag is prefixed straight onto the title with no separator. For
                        // example, tag "#A" and title "B" give "#AB".
                        String title = (titleTagVO.getTag() == null ? "" : titleTagVO.getTag()) + titleTagVO.getTitle();
                        mTvTitle.setText(title);
                        TextHandler.getInstance().handleTextMessage(mContext, mTvTitle);
                    } else {
                        mLlTitle.setVisibility(View.GONE);
                    }
                }

                String content = feedVO.getFeedVO().getContent();
                if (TextUtils.isEmpty(content)) {
                    mTvContent.setVisibility(View.GONE);
                    mTvExpand.setVisibility(View.GONE);
                } else {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvExpand.setVisibility(View.VISIBLE);
                    // Lays the content out off screen, at the screen width minus 83dp, only to
                    // count its lines before choosing whether to collapse. The count is right only
                    // if that width matches the TextView's real text width.
                    StaticLayout layout = new StaticLayout(content, mTvContent.getPaint(), CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(83), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                    int lineCount = layout.getLineCount();

                    // Content longer than five lines gets the toggle. The expanded state is stored
                    // on the FeedVO, so it survives a rebind of this holder.
                    if(lineCount > 5){
                        if(!feedVO.isExpand()){
                            mTvContent.setMaxLines(5);
                            mTvExpand.setText("全文");
                        }else {
                            mTvExpand.setText("收起");
                            mTvContent.setMaxLines(Integer.MAX_VALUE);
                        }
                    }else {
                        mTvContent.setMaxLines(Integer.MAX_VALUE);
                        mTvExpand.setVisibility(View.GONE);
                    }

                    mTvContent.setText(content);
                    // A long press on the content offers a copy dialog for the full text.
                    mTvContent.setOnLongClickListener(v -> {
                        DialogUtils.showCopyDialog(mContext, content);
                        return false;
                    });
                    mTvExpand.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // Collapsing also calls scroll(0) on the callback; expanding does not
                            // scroll.
                            if (feedVO.isExpand()) {
                                mTvContent.setMaxLines(5);
                                mTvExpand.setText("全文");
                                feedVO.setExpand(false);
                                if (null != mFeedOperation) {
                                    mFeedOperation.scroll(0);
                                }
                            } else {
                                mTvContent.setMaxLines(Integer.MAX_VALUE);
                                mTvExpand.setText("收起");
                                feedVO.setExpand(true);
                            }
                        }
                    });
                    TextHandler.getInstance().handleTextMessage(mContext, mTvContent);
                }

                List<ImageVO> imageList = feedVO.getFeedVO().getImages();
                // The image grid shows only for a non-empty image list and gets a fresh grid
                // adapter on each bind.
                if (null != imageList && imageList.size() != 0) {
                    mNgvImg.setVisibility(View.VISIBLE);
                    mNgvImg.setAdapter(new NineGridViewClickAdapter(mContext, imageList));
                } else {
                    mNgvImg.setVisibility(View.GONE);
                }

                // The extra line is reset to hidden, with no background and gray text, before the
                // type checks. Only the hobby branch restyles it, and a reused holder would
                // otherwise keep that style.
                mTvExtra.setVisibility(View.GONE);
                mTvExtra.setBackground(null);
                mTvExtra.setTextColor(mContext.getResources().getColor(R.color.c_gray4));
                // Feed type 1 shows the post's location address when one is present.
                if (feedVO.getFeedType() == 1) {
                    if (feedVO.getFeedVO() instanceof SpeakFreeVO) {
                        SpeakFreeVO speakFreeVO = (SpeakFreeVO) feedVO.getFeedVO();
                        Location location = speakFreeVO.getLocation();
                        if (location != null && !TextUtils.isEmpty(location.getAddress())) {
                            mTvExtra.setVisibility(View.VISIBLE);
                            mTvExtra.setText(location.getAddress());
                        }
                    }
                } else if (feedVO.getFeedType() == 3) {
                    // For feed type 3, the author sees every mentioned name after "提到了：". Any
                    // other user sees "提到我" only when the mention list contains a SimpleUser built
                    // from the current account id.
                    if (feedVO.getFeedVO() instanceof DiscussWorkVO) {
                        DiscussWorkVO discussWorkVO = (DiscussWorkVO) feedVO.getFeedVO();
                        if (discussWorkVO != null && discussWorkVO.getSpecialUsers() != null && discussWorkVO.getSpecialUsers().size() > 0) {
                            if (CircleUtil.isMy(feedVO.getUserId())) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("提到了：");
                                for (SimpleUser user : discussWorkVO.getSpecialUsers()) {
                                    sb.append(user.getName()).append(",");
                                }
                                // Drops the comma after the last name. The mention list is
                                // non-empty here, so there is always a comma to remove.
                                sb.deleteCharAt(sb.length() - 1);
                                mTvExtra.setText(sb.toString());
                                mTvExtra.setVisibility(View.VISIBLE);
                            } else if (discussWorkVO.getSpecialUsers().contains(new SimpleUser(AccountManager.getInstance().getUserId()))) {
                                mTvExtra.setText("提到我");
                                mTvExtra.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (feedVO.getFeedType() == 2) {
                    // Feed type 2 shows the hobby tag in link color on the circle_tag_bg
                    // background.
                    if (feedVO.getFeedVO() instanceof DiscussHobbyVO) {
                        DiscussHobbyVO discussHobbyVO = (DiscussHobbyVO) feedVO.getFeedVO();
                        if (discussHobbyVO != null && !TextUtils.isEmpty(discussHobbyVO.getTag())) {
                            mTvExtra.setBackground(mContext.getResources().getDrawable(R.drawable.circle_tag_bg));
                            mTvExtra.setText(discussHobbyVO.getTag());
                            mTvExtra.setTextColor(mContext.getResources().getColor(R.color.c_link));
                            mTvExtra.setVisibility(View.VISIBLE);
                        }
                    }
                }

                mTvTime.setText(TimeUtil2.getDetailDateString(feedVO.getCreateTime()));

                // Only managers and the author see delete, which passes the post's feed id to the
                // callback.
                if (isManager || CircleUtil.isMy(feedVO.getUserId())) {
                    mTvDelete.setVisibility(View.VISIBLE);
                    mTvDelete.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (mFeedOperation != null) {
                                mFeedOperation.delete(feedVO.getFeedId(), 0);
                            }
                        }
                    });
                } else {
                    mTvDelete.setVisibility(View.GONE);
                }

                int color;
                // A liked post gets the brand color and the solid icon. The count text takes the
                // same color as the icon.
                if (feedVO.isSelfLike()) {
                    color = mContext.getResources().getColor(R.color.c_brand);
                    mFiLike.setText(mContext.getString(R.string.icon_font_dianzan_shixin));
                } else {
                    color = mContext.getResources().getColor(R.color.c_gray5);
                    mFiLike.setText(mContext.getString(R.string.icon_font_dianzan));
                }
                mFiLike.setTextColor(color);
                mTvLikeCount.setTextColor(color);

                int likeNum = feedVO.getLikeNum();
                int commentNum = feedVO.getCommentNum();
                // A count of zero hides its label instead of showing 0.
                if (likeNum == 0) {
                    mTvLikeCount.setVisibility(View.GONE);
                } else {
                    mTvLikeCount.setVisibility(View.VISIBLE);
                    mTvLikeCount.setText("" + likeNum);
                }

                if (commentNum == 0) {
                    mTvCommentCount.setVisibility(View.GONE);
                } else {
                    mTvCommentCount.setVisibility(View.VISIBLE);
                    mTvCommentCount.setText("" + commentNum);
                }

                // The icon and its count share one listener, so tapping either one acts as the
                // like button.
                View.OnClickListener likeListener = v -> {
                    if (mFeedOperation != null) {
                        mFeedOperation.like(feedVO, 0);
                    }
                };
                mFiLike.setOnClickListener(likeListener);
                mTvLikeCount.setOnClickListener(likeListener);

                View.OnClickListener commentListener = v -> {
                    if (mFeedOperation != null) {
                        // Passes no reply target, screen location or content, unlike a tap on a
                        // comment row, which supplies them.
                        mFeedOperation.addComment(feedVO, null, null, 0,null,0,null);
                    }
                };
                mFiComment.setOnClickListener(commentListener);
                mTvCommentCount.setOnClickListener(commentListener);

                // The like avatar area depends on likeNum, not on the size of likeUsers. Its old
                // avatars are removed first, because the holder may be rebound.
                if (likeNum == 0) {
                    mLlCommentContainer.setVisibility(View.GONE);
                } else {
                    mLlCommentContainer.setVisibility(View.VISIBLE);
                    mLlLikeAvatarContainer.removeAllViews();
                    List<SimpleUser> likeUsers = feedVO.getLikeUsers();
                    if (!CollectionsUtil.isEmpty(likeUsers)) {
                        int length = mContext.getResources().getDimensionPixelSize(R.dimen.circle_avatars_length);
                        int margin = CommonUtils.dp2px(5);

                        // Each avatar row is one avatar tall plus its top margin. The same two
                        // LayoutParams objects are reused for every row and avatar.
                        LinearLayout.LayoutParams wrapParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                length + margin
                        );

                        LinearLayout.LayoutParams avatarsParam = new LinearLayout.LayoutParams(length, length);
                        avatarsParam.leftMargin = margin;
                        avatarsParam.topMargin = margin;

                        int index = 0;
                        int width = 0;
                        LinearLayout lineLayout = null;
                        // Wraps the avatars into rows. width sums itemWidth for each avatar
                        // placed, and a new row starts when one more would pass containerWidth and
                        // users remain. Example: with containerWidth 300px and itemWidth 100px,
                        // width reaches 100, 200, then 300, and 300 + 100 > 300, so each row holds
                        // three. With exactly three users, no empty trailing row is added.
                        for (SimpleUser user : likeUsers) {
                            // Only the first row is created here. Later rows come from the
                            // overflow check below.
                            if (index == 0) {
                                lineLayout = new LinearLayout(mContext);
                                lineLayout.setOrientation(LinearLayout.HORIZONTAL);

                                mLlLikeAvatarContainer.addView(lineLayout, wrapParam);

                            }
                            AvatarImageView avatarImageView = new AvatarImageView(mContext);
                            avatarImageView.setAvatar(user.getName(), user.getUserId());
                            avatarImageView.setOnClickListener(v -> PersonDetailActivity.startActivity(mContext, user.getName(), user.getUserId(), "", SourceEnum.SOURCE_TRIB));
                            lineLayout.addView(avatarImageView, avatarsParam);

                            ++index;

                            width += itemWidth;
                            if (width + itemWidth > containerWidth && index < likeUsers.size()) {
                                lineLayout = new LinearLayout(mContext);
                                lineLayout.setOrientation(LinearLayout.HORIZONTAL);

                                mLlLikeAvatarContainer.addView(lineLayout, wrapParam);

                                width = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    class LoadMoreHolder extends RecyclerView.ViewHolder {

        private View mItemView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }

        public void bind() {
            mItemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mDetailLoadMore != null) {
                        // The comment above the load-more row is at index loadMoreIndex - 2,
                        // skipping the header and the row itself, and the one below is at
                        // loadMoreIndex - 1. Example: loadMoreIndex 3 gives comments 1 and 2,
                        // which are shown at rows 2 and 4.
                        long preId = mFeedVO.getCommentList().get(loadMoreIndex - 2).getCommentId();
                        long nextId = mFeedVO.getCommentList().get(loadMoreIndex - 1).getCommentId();
                        mDetailLoadMore.loadMiddleMore(preId,nextId);
                    }
                }
            });
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fi_comment_icon)
        FontIcon mFiCommentIcon;
        @BindView(R.id.aiv_header)
        AvatarImageView mAivHeader;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is the comment index from onBindViewHolder. Only comment 0 shows the comment
         * icon and may take the rounded background.
         */
        public void bind(final CommentVO commentVO, int position) {
            if (commentVO == null) {
                return;
            }
            if (position == 0) {
                // When the post has no likes, the first comment gets the circle_comment_bg
                // background. The row is then marked with a tag keyed by rl_root, which is
                // separate from the plain view tag that the click handler reads.
                if (mFeedVO.getLikeNum() == 0) {
                    mRlRoot.setBackground(mContext.getResources().getDrawable(R.drawable.circle_comment_bg));
                    mRlRoot.setTag(R.id.rl_root, "setBg");
                }
                mFiCommentIcon.setVisibility(View.VISIBLE);
            } else {
                // A holder once marked as the first comment is reset to a plain gray background
                // when reused for a later comment. An unmarked holder keeps its layout background.
                if (mRlRoot.getTag(R.id.rl_root) != null) {
                    mRlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.c_gray1));
                }
                mFiCommentIcon.setVisibility(View.INVISIBLE);
            }
            mAivHeader.setAvatar(commentVO.getUserName(), commentVO.getUserId());
            mAivHeader.setOnClickListener(v -> {
                try {
                    Long.parseLong(commentVO.getUserId());
                    PersonDetailActivity.startActivity(mContext, commentVO.getUserName(), commentVO.getUserId(), "", SourceEnum.SOURCE_TRIB);
                } catch (Exception e) {
                    //uid is none number
                }
            });

            SpannableStringBuilder span;
            if (TextUtils.isEmpty(commentVO.getRepliedName())) {
                span = new SpannableStringBuilder(commentVO.getUserName());
            } else {
                String userName = commentVO.getUserName();
                // The span covers the four characters after the user name, which are the reply
                // word and its two spaces. For "Ann 回复 Bob", characters 3 to 6 are colored dark.
                int start = userName.length();
                span = new SpannableStringBuilder(userName + " 回复 " + commentVO.getRepliedName());
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_dark)), start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvName.setText(span);

            mTvContent.setText(commentVO.getContent());
            mTvTime.setText(TimeUtil2.getSimpleDateString(commentVO.getTime()));

            mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(final View v) {
                    // A plain tap on your own comment, or any plain tap while the callback is
                    // null, does nothing. A non-null plain tag means the click came from the
                    // long-press menu, and it is let through.
                    if (mFeedOperation == null || CircleUtil.isMy(commentVO.getUserId())) {
                        if (v.getTag() == null) {
                            return;
                        }
                    }
                    int[] location = new int[2];
                    mRlRoot.getLocationOnScreen(location);
                    // A plain tap replies to the comment's author with no content. A
                    // menu-triggered click passes no reply target but carries the comment content.
                    // The tag is cleared right away, so the next real tap counts as plain again.
                    String replyId = (v.getTag() == null ? commentVO.getUserId() : null);
                    String replyName = (v.getTag() == null ? commentVO.getUserName() : null);
                    String content = (v.getTag() == null ? null : commentVO.getContent());
                    v.setTag(null);
                    int height = v.getHeight();

                    // When content is non-empty, the call is posted 400 ms later; otherwise it
                    // goes out at once. In both cases getAdapterPosition is read when the call
                    // runs.
                    if (TextUtils.isEmpty(content)) {
                        mFeedOperation.addComment(mFeedVO, replyId, replyName, getAdapterPosition(), location, height, content);
                    } else {
                        Handlers.postDelayed(() ->
                                mFeedOperation.addComment(mFeedVO, replyId, replyName, getAdapterPosition(), location, height, content), 400);
                    }
                }
            });

            mRlRoot.setOnLongClickListener(v -> {
                // The long press always consumes the event. The delete entry is offered only to
                // managers and the comment's author.
                if (isManager || CircleUtil.isMy(commentVO.getUserId())) {
                    if (null != mFeedOperation) {
                        showCommentLongClickDialog(mFeedVO, commentVO, true);
                    }
                } else {
                    if (null != mFeedOperation) {
                        showCommentLongClickDialog(mFeedVO, commentVO, false);
                    }
                }
                return true;
            });
        }

        private void showCommentLongClickDialog(final FeedVO feedVO, final CommentVO commentVO, boolean isDeletePermit) {
            List<String> list = new ArrayList<>(Arrays.asList(mContext.getResources().getStringArray(R.array.circle_long_click_reply)));
            if (!isDeletePermit) {
                // Removing index 1 when delete is not allowed shifts the later entries up. With
                // delete, entry 0 copies, entry 1 deletes and any later entry fires the tagged
                // click. Without delete, entry 0 copies and every later entry fires the tagged
                // click.
                list.remove(1);
            }
            ListPopupWindow listPopupWindow = new ListPopupWindow(mRlRoot.getContext());
            listPopupWindow.setAdapter(new ArrayAdapter<>(mRlRoot.getContext(), android.R.layout.simple_list_item_1, list));
            listPopupWindow.setOnItemClickListener((parent, v, position, id) -> {
                listPopupWindow.dismiss();
                if (position == 0) {
                    CommandUtils.copyText(commentVO.getContent());
                    ToastUtil.show(mContext, mContext.getString(R.string.copy_success));
                } else {
                    int currentPosition = getAdapterPosition();
                    // Delete casts the adapter's activity to WorkCircleActivity, so this menu
                    // needs that activity. The comment id is narrowed to int.
                    if (isDeletePermit && position == 1) {
                        ((WorkCircleActivity) mContext).confirmDeleteComment(feedVO, (int) commentVO.getCommentId(), currentPosition);
                    } else {
                        // Setting any plain tag before performClick marks the click as
                        // menu-triggered for the handler set in bind.
                        mRlRoot.setTag(0);
                        mRlRoot.performClick();
                    }
                }
            });
            // The popup is anchored to the comment row and shown as modal.
            listPopupWindow.setAnchorView(mRlRoot);
            listPopupWindow.setModal(true);
            listPopupWindow.show();
        }
    }
}
