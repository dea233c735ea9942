/*
 * Shows one feed post with its comments, loading it through the presenter from the feed id passed
 * in the intent. The list adapter is built only when the presenter calls showFeed; later presenter
 * callbacks refresh single rows, append or remove comments, or move the load-more row. A bottom
 * input bar opens from addComment, which records the feed and reply target that sendComment later
 * passes to the presenter. The bar is hidden when the keyboard closes, on a user scroll, and after
 * showChanged or appendComment. Leaving by back posts EventCircleEdited with the feed, and a
 * deletion posts it with the true flag before finishing.
 */
package com.belrebex.qoffice.biz.circle.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventCircleEdited;
import com.belrebex.qoffice.biz.circle.adapter.CircleAdapter;
import com.belrebex.qoffice.biz.circle.adapter.CircleDetailAdapter;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.presenter.CircleDetailPresenter;
import com.belrebex.qoffice.biz.circle.presenter.CircleDetailView;
import com.belrebex.qoffice.biz.circle.utils.CircleUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

public class CircleDetailActivity extends AppBaseActivity<CircleDetailPresenter> implements CircleDetailView, CircleAdapter.FeedOperation,
		AutoLoadRecyclerView.LoadMoreListener, CircleDetailAdapter.DetailLoadMore {
	/**
	 * Intent extra keys: the feed id is read in onCreate and the expand flag in showFeedDetail.
	 */
	public static final String FEED_ID = "feedId";
	public static final String IS_EXPAND = "isExpand";

	@BindView(R.id.rv_detail)
	AutoLoadRecyclerView mRecyclerView;
	@BindView(R.id.bottomContainer)
	View mBottomContainer;
	@BindView(R.id.et_comment)
	EditText mEdComment;
    @BindView(com.belrebex.hwm.R.id.rl_root)
    View mRoot;

	private long mFeedId;
	private FeedVO mFeedVO;
	private CircleDetailAdapter mDetailAdapter;
	/**
	 * Reply target set by addComment and read by sendComment; a null uid selects the plain-comment
	 * empty-text toast.
	 */
	private String currentToUid;
	private String currentToName;
	private FeedVO currentFeedVO;
    /**
     * True while the list moves by the activity's own smoothScrollBy in addComment, so that scroll
     * does not close the input bar; cleared once scrolling goes idle.
     */
    private boolean isSysScrolling = false;
	/**
	 * Becomes false when the first load has fewer than 50 comments or a later page reports none;
	 * appendComment shows the load-more row only while this is still true.
	 */
	private boolean hasMore = true;
	/**
	 * Once a comment has been appended, onLoadMoreCommentSuccess stops updating hasMore and the
	 * load-more index.
	 */
	private boolean hasAddComment = false;

	public static void startActivity(Context context, long feedId) {
		Intent intent = new Intent(context, CircleDetailActivity.class);
		intent.putExtra(FEED_ID, feedId);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, long feedId, boolean isExpand) {
		Intent intent = new Intent(context, CircleDetailActivity.class);
		intent.putExtra(FEED_ID, feedId);
		intent.putExtra(IS_EXPAND, isExpand);
		context.startActivity(intent);
	}

	@Override
	public CircleDetailPresenter createPresenter() {
		return new CircleDetailPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 0 when the extra is absent.
		mFeedId = getIntent().getLongExtra(FEED_ID, 0l);
		// mFeedVO and mDetailAdapter stay null until the presenter calls showFeed.
		mPresenter.loadFeed(mFeedId);
        mRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			// 布局底部增长超过100像素（键盘收起）时隐藏输入栏
			if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > 100) {
				mRoot.post(() -> {
					mBottomContainer.setVisibility(View.GONE);
					mEdComment.setText("");
				});
			}
		});
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any user scroll with the bar open hides it, clears the draft and hides the
                // keyboard; horizontal-free calls and the activity's own scrolls are ignored.
                if(isSysScrolling || dy == 0 || mBottomContainer.getVisibility() != View.VISIBLE){
                    return;
                }
                mBottomContainer.setVisibility(View.GONE);
                mEdComment.setText("");
                CommonUtils.hideSoftKeyBoard(CircleDetailActivity.this, mEdComment);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The flag is cleared only at idle, so every onScrolled call during the
                // programmatic scroll is skipped.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && isSysScrolling){
                    isSysScrolling = false;
                }
            }
        });
	}

	/**
	 * Builds a new layout manager and adapter on each call; the expand flag defaults to false.
	 */
	private void showFeedDetail() {
		boolean isExpand = getIntent().getBooleanExtra(IS_EXPAND, false);
		mFeedVO.setExpand(isExpand);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mDetailAdapter = new CircleDetailAdapter(mFeedVO, this, CircleUtil.isManager(), this);
		mDetailAdapter.setDetailLoadMore(this);
		mRecyclerView.setAdapter(mDetailAdapter);
		mRecyclerView.setLoadMoreListener(this);
	}

	@Override
	public void showFeed(FeedVO feedVO) {
		mFeedVO = feedVO;
		showFeedDetail();
		// Fewer than 50 comments is treated as the whole list and auto-loading is turned off; with
		// exactly 50 the load-more index becomes 51.
		if (mFeedVO != null && mFeedVO.getCommentList() != null
				&& mFeedVO.getCommentList().size() >= 50) {
			mDetailAdapter.setLoadMoreIndex(mFeedVO.getCommentList().size() + 1);
		} else {
			mRecyclerView.setHasMore(false);
			hasMore = false;
		}
	}

	@Override
	public void showChanged(int position) {
		if (mDetailAdapter != null) {
			mDetailAdapter.notifyItemChanged(position);
			// When row 0 changes and the like count is 0 or 1, row 1 is refreshed as well.
			if (mDetailAdapter.getItemCount() > 1 && position == 0
					&& (mFeedVO.getLikeNum() == 0 || mFeedVO.getLikeNum() == 1)) {
				mDetailAdapter.notifyItemChanged(1);
			}
		}
		hideBottomContainer();
	}

	/**
	 * Clearing the text drops any unsent draft along with the bar.
	 */
	private void hideBottomContainer() {
		if (mBottomContainer.getVisibility() == View.VISIBLE) {
			mBottomContainer.setVisibility(View.GONE);
			mEdComment.setText("");
			CommonUtils.hideSoftKeyBoard(this, mEdComment);
		}
	}

	@Override
	public void deleteFeed() {
		// The true flag marks the feed as deleted for listeners.
		EventBus.getDefault().post(new EventCircleEdited(mFeedVO, true));
		finish();
	}

	@Override
	public void deleteNonExist() {
		// The posted feed carries only the id and the current org id.
		FeedVO feedVO = new FeedVO();
		feedVO.setFeedId(mFeedId);
		feedVO.setOrgId(AccountManager.getInstance().getCurrentOrgId());
		EventBus.getDefault().post(new EventCircleEdited(feedVO, true));
		finish();
	}

	@Override
	public int provideLayout() {
		return R.layout.activity_circle_detail;
	}

	@Override
	public void onLoadMoreCommentSuccess(boolean hasMore) {
		// Stops the loading indicator and rebinds the whole adapter on every page.
		mRecyclerView.setLoading(false);
		mRecyclerView.setHasMore(hasMore);
		mDetailAdapter.notifyDataSetChanged();
		if (!hasAddComment) {
			this.hasMore = hasMore;
			if (hasMore) {
				mDetailAdapter.setLoadMoreIndex(mFeedVO.getCommentList().size() + 1);
			}
		}
	}

	@Override
	public void onLoadMiddleCommentSuccess(boolean hasMore, int startMiddlePosition) {
		// For example a start of 10 puts the load-more row at index 11.
		mDetailAdapter.setLoadMoreIndex(startMiddlePosition + 1);
		mDetailAdapter.setShowLoadMore(hasMore);
		mDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void appendComment(boolean hasMore) {
		hasAddComment = true;
		// Treats the last position as inserted, so the new comment must already be at the end of
		// the list; row 0 is refreshed too.
		mDetailAdapter.notifyItemInserted(mDetailAdapter.getItemCount() - 1);
		mRecyclerView.scrollToPosition(mDetailAdapter.getItemCount() - 1);
		mDetailAdapter.notifyItemChanged(0);
		if (hasMore && this.hasMore) {
			mDetailAdapter.setShowLoadMore(true);
		}
		hideBottomContainer();
	}

	@Override
	public void deleteComment(int position) {
		// Row 0 is refreshed along with the removal.
		mDetailAdapter.notifyItemRemoved(position);
		mDetailAdapter.notifyItemChanged(0);
	}

	@Override
	public void delete(long feedId, int position) {
		// The presenter deletes the feed only from the dialog's confirm callback.
		ShowDialogUtil.showDialog(this, getString(R.string.circle_delete_confirm), () -> mPresenter.deleteFeed(feedId));
	}

	@Override
	public void like(FeedVO feedVO, int position) {
		mPresenter.like(feedVO);
	}

	@Override
	public void addComment(FeedVO feedVO, String replayUid, String replayName, int position, int[] pos, int offset, String curComment) {
		if (!TextUtils.isEmpty(replayName)) {
			mEdComment.setHint(getString(R.string.circle_reply_other, replayName));
		} else {
			mEdComment.setHint(getString(R.string.circle_comment));
		}

		if (!TextUtils.isEmpty(curComment)) {
			mEdComment.setText(curComment);
			mEdComment.setSelection(mEdComment.length());
		}
		mBottomContainer.setVisibility(View.VISIBLE);
		mEdComment.requestFocus();
		CommonUtils.showSoftKeyBoard(this, mEdComment);
		if (pos != null) {
			Handlers.postDelayed(() -> {
				int location[] = new int[2];
				mBottomContainer.getLocationOnScreen(location);
                isSysScrolling = true;
                mRecyclerView.smoothScrollBy(0, pos[1] + offset - location[1]);
				CommonUtils.showSoftKeyBoard(CircleDetailActivity.this, mEdComment);
			}, 300);
		}
		// Stored for sendComment to use.
		currentFeedVO = feedVO;
		currentToUid = replayUid;
		currentToName = replayName;
	}

	@Override
	public void deleteComment(FeedVO feedVO, int position, int childPosition, String content) {
		// Item 0 copies the text and item 1 asks to confirm deletion; other indices do nothing.
		DialogUtils.showListDialog(this, index -> {
			if (index == 0) {
				CommandUtils.copyText(content);
				ToastUtil.show(CircleDetailActivity.this, getString(com.belrebex.hwm.R.string.copy_success));
			} else if (index == 1) {
                confirmDeleteComment(feedVO, position, childPosition);
			}
		}, Stream.of("复制", "删除").toList());
	}

    public void confirmDeleteComment(FeedVO feedVO, int position, int childPosition) {
        // The presenter's deleteComment is handed to the dialog as its callback.
        CommonDialog dialog = new CommonDialog(this, () -> getPresenter().deleteComment(feedVO, position, childPosition));
        dialog.setTitle(getString(R.string.circle_delete_confirm));
        dialog.show();
    }

	@Override
	public void scroll(int position) {
		mRecyclerView.scrollToPosition(position);
	}

	@Override
	public void onLoadMore() {
		mPresenter.loadComment(mFeedVO);
	}

	@OnClick(R.id.comment_send)
	void sendComment() {
		// Trimmed text is checked, so whitespace alone counts as empty.
		String content = mEdComment.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			if (currentToUid == null) {
				ToastUtil.show(this, R.string.comment_empty_tips);
			} else {
				ToastUtil.show(this, R.string.comment_replay_empty_tips);
			}
		} else {
			mPresenter.sendComment(currentFeedVO, content, currentToUid, currentToName);
		}
	}

	@OnClick(com.belrebex.hwm.R.id.back)
	void goBack(View v) {
		// Both back paths post the feed without the deleted flag before closing.
		EventBus.getDefault().post(new EventCircleEdited(mFeedVO));
		finish();
	}

	@Override
	public void onBackPressed() {
		EventBus.getDefault().post(new EventCircleEdited(mFeedVO));
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the keyboard whenever the activity leaves the foreground.
		hideKeyBoard();
	}

	@Override
	public void loadMiddleMore(long choosePosition, long startPosition) {
		// Forwards the clicked and start positions for the presenter to load the comments between
		// them.
		mPresenter.loadMiddleComment(mFeedVO, choosePosition, startPosition);
	}
}
