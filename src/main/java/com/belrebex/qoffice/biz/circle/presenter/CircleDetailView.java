/*
 * Callbacks the feed detail presenter uses to show a feed, report comment loads, remove items and
 * show errors.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.circle.model.FeedVO;

public interface CircleDetailView extends LoadDataView {

  void showFeed(FeedVO vo);

  void showChanged(int type);

  void deleteNonExist();

  void deleteFeed();

  void deleteComment(int position);

  void onLoadMoreCommentSuccess(boolean hasMore);

  void onLoadMiddleCommentSuccess(boolean hasMore, int newCommentPlace);

  void appendComment(boolean hasGap);
}
