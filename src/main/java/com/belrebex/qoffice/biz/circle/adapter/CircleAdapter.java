/*
 * Feeds a RecyclerView with work-circle posts in one of two layouts, picked by the constructor. In
 * showType 1 the rows are a header at row 0, an optional new-message row at row 1, the feed rows,
 * and then one footer row. In showType 2 the rows are only the feed rows and the footer. The
 * footer is an empty, no-more or loading row, chosen from the list and isEnd. getItemCount,
 * getItemViewType, getFeedVo and updateFeedVo all share this row arithmetic, so a layout change
 * must touch all four. mScrollListener asks LoadMore for the next page, and the caller reports
 * back through setLoading and setEnd.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.uban.R;

import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_FEED = 3;
    private static final int TYPE_LOADING = 4;
    private static final int TYPE_NO_MORE = 5;
    private static final int TYPE_EMPTY = 6;
    private NewMessageVO mNewMessageVO;
    private Activity mContext;
    private boolean isManager;
    /**
     * True when no further pages exist. The constructors set it when the first page has fewer than
     * 20 items: 15 items give true (no-more footer), and exactly 20 give false (loading footer).
     * An empty or null list leaves it false, but the footer then shows the empty row anyway.
     */
    private boolean isEnd = false;
    /**
     * Set by mScrollListener before calling loadMore. It blocks further requests until the caller
     * calls setLoading(false).
     */
    private boolean isLoading = false;
    private FeedOperation mOperation;
    private LoadMore mLoadMore;
    /**
     * 1 selects the layout with the header and message rows; 2 selects the one with only feed rows
     * and the footer.
     */
    private int showType;
    /**
     * Passed to every FeedHolder. It stays "" when the first constructor is used.
     */
    private String uid = "";

    private List<FeedVO> mFeedVOs;

    /**
     * Builds the showType 1 layout, with a header row and, when vo is non-null, the new-message
     * row.
     */
    public CircleAdapter(List<FeedVO> list, Activity context, NewMessageVO vo, boolean isManager, FeedOperation feedOperation, LoadMore loadMore) {
        this.mFeedVOs = list;
        if (!CollectionsUtil.isEmpty(mFeedVOs)) {
            isEnd = mFeedVOs.size() < 20;
        }
        mContext = context;
        mNewMessageVO = vo;
        this.isManager = isManager;
        mOperation = feedOperation;
        mLoadMore = loadMore;
        showType = 1;
    }

    /**
     * 显示人员动态
     */
    public CircleAdapter(List<FeedVO> list, Activity context, FeedOperation feedOperation, LoadMore loadMore, boolean isManager, String uid) {
        this.mFeedVOs = list;
        if (!CollectionsUtil.isEmpty(mFeedVOs)) {
            isEnd = mFeedVOs.size() < 20;
        }
        mContext = context;
        mOperation = feedOperation;
        mLoadMore = loadMore;
        showType = 2;
        this.isManager = isManager;
        this.uid = uid;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }


    /**
     * Row 1 is the message slot. When no message was held, a row is inserted there; otherwise the
     * existing row is refreshed.
     */
    public void setNewMessageVO(NewMessageVO newMessageVO) {
        if (mNewMessageVO == null) {
            mNewMessageVO = newMessageVO;
            notifyItemInserted(1);
        } else {
            mNewMessageVO = newMessageVO;
            notifyItemChanged(1);
        }
    }

    /**
     * Finds the item with indexOf, so it matches by equals. A missing item is ignored. Example:
     * showType 1 with the message row shown, list index 3 maps to adapter row 5.
     */
    public void updateFeedVo(FeedVO feedVO, boolean isDelete) {
        if (mFeedVOs != null && feedVO != null) {
            int index = mFeedVOs.indexOf(feedVO);
            if (index != -1) {
                if (isDelete) {
                    mFeedVOs.remove(index);
                    // In type 1 the header takes row 0, so list index i sits at adapter row i + 1,
                    // or i + 2 when the message row is shown.
                    if (showType == 1) {
                        notifyItemRemoved(hasNewMsg() ? index + 2 : index + 1);
                    } else {
                        notifyItemRemoved(index);
                    }
                } else {
                    mFeedVOs.set(index, feedVO);
                    if (showType == 1) {
                        notifyItemChanged(hasNewMsg() ? index + 2 : index + 1);
                    } else {
                        notifyItemChanged(index);
                    }
                }
            }
        }
    }

    /**
     * 移除动态
     */
    public void deleteFeed(FeedVO feedVO) {
        // Removes the item from the list without notifying the RecyclerView, so the caller has to
        // refresh the view itself.
        mFeedVOs.remove(feedVO);
    }

    /**
     * Empties the caller's list in place and drops the message row. The count then falls to 2 in
     * showType 1 (header plus empty footer) or to 1 in showType 2.
     */
    public void clear() {
        mFeedVOs.clear();
        mNewMessageVO = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case TYPE_HEAD:
                return new HeadHolder(inflater.inflate(R.layout.item_circle_header, parent, false), isManager);
            case TYPE_MESSAGE:
                return new NewMessageHolder(inflater.inflate(R.layout.item_circle_message, parent, false), mContext);
            case TYPE_FEED:
                return new FeedHolder(inflater.inflate(R.layout.item_circle_feed, parent, false), mContext, isManager, mOperation, showType,TextHandler.getInstance(),uid);
            case TYPE_LOADING:
                return new LoadMoreHolder(inflater.inflate(R.layout.item_circle_loading, parent, false));
            case TYPE_NO_MORE:
                return new NoMoreHolder(inflater.inflate(R.layout.item_circle_no_more, parent, false));
            case TYPE_EMPTY:
                if (showType ==1){
                    return  new EmptyHolder(inflater.inflate(R.layout.item_circle_empty_main, parent, false));
                }else {
                    return new EmptyHolder(inflater.inflate(R.layout.item_circle_empty, parent, false));
                }

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading, no-more and empty rows are static layouts, so only these three holder kinds
        // get data.
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bind();
        } else if (holder instanceof NewMessageHolder) {
            ((NewMessageHolder) holder).bind(mNewMessageVO);
        } else if (holder instanceof FeedHolder) {
            ((FeedHolder) holder).bind(getFeedVo(position));
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the footer row. Example: showType 1 with 5 feeds and a message gives 1 +
        // 1 + 5 + 1 = 8, and showType 2 with 5 feeds gives 6. A null list counts as empty.
        int count = 1;
        if (showType == 1) {
            count++;
            if (CollectionsUtil.isNotEmpty(mFeedVOs)) {
                count = count + mFeedVOs.size();
            }
            if (mNewMessageVO != null) {
                count++;
            }
        } else {
            if (CollectionsUtil.isNotEmpty(mFeedVOs)) {
                count = count + mFeedVOs.size();
            }
        }
        return count;
    }

    /**
     * Has effect only once the owner adds it to the RecyclerView, and only with a
     * LinearLayoutManager.
     */
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                int countItem = getItemCount();

                // Fires when the footer row is visible while the user scrolls down. Example: count
                // 8 and last visible row 7 with dy > 0, not ended and not already loading, start
                // one load.
                if (mLoadMore != null && !isEnd && !isLoading && lastVisibleItem >= countItem - 1 && dy > 0) {
                    isLoading = true;
                    mLoadMore.loadMore();
                }
            }
        }
    };

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so the header and message rows win over the footer. Example:
        // showType 1 with no feeds and no message gives a count of 2, so row 1 is the empty
        // footer; with a message the count is 3, row 1 is the message and row 2 the empty footer.
        if (showType == 1) {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == 1 && hasNewMsg()) {
                return TYPE_MESSAGE;
            } else if (position == getItemCount() - 1) {
                if (CollectionsUtil.isEmpty(mFeedVOs)) {
                    return TYPE_EMPTY;
                } else if (isEnd) {
                    return TYPE_NO_MORE;
                } else {
                    return TYPE_LOADING;
                }
            } else {
                return TYPE_FEED;
            }
        } else {
            if (position == getItemCount() - 1) {
                if (CollectionsUtil.isEmpty(mFeedVOs)) {
                    return TYPE_EMPTY;
                } else if (isEnd) {
                    return TYPE_NO_MORE;
                } else {
                    return TYPE_LOADING;
                }
            } else {
                return TYPE_FEED;
            }
        }
    }

    private boolean hasNewMsg() {
        return mNewMessageVO != null;
    }

    /**
     * Reverses the row offset. Example: showType 1 with a message, row 2 maps to list index 0.
     * Positions outside the list, such as the footer, return null.
     */
    private FeedVO getFeedVo(int position) {
        if (showType == 1) {
            position = position - 1;
            if (mNewMessageVO != null) {
                position = position - 1;
            }
        }
        return position >= 0 && position < mFeedVOs.size() ? mFeedVOs.get(position) : null;
    }


    /**
     * Callbacks handed to every FeedHolder for actions on a post.
     */
    public interface FeedOperation {
        void like(FeedVO feedVO, int position);

        void addComment(FeedVO feedVO, String content, String topic, int circleId, int[] atUidList, int type, String name);

        void delete(long feedid, int type);

        void scroll(int type);

        void deleteComment(FeedVO feedVO, int position, int index, String name);
    }

    /**
     * Called by mScrollListener when the footer comes into view.
     */
    public interface LoadMore {
        /**
         * 加载更多
         */
        void loadMore();
    }

}
