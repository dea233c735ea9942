/*
 * Callbacks WorkCirclePresenter uses to update the screen: redrawing or removing a row by list
 * position, showing or hiding the refresh spinner, and receiving refreshed, paged or personal feed
 * results.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;

import java.util.List;

public interface WorkCircleView extends LoadDataView {

    void showFeeds(List<FeedVO> feeds);

    void showChanged(int position);

    void deleteFeed(int position, long feedId);

    void showPullRefresh(PullRefreshVo pullRefreshVo);

    void hideRefreshing();

    void showRefreshing();

    void showPersonalFeeds(LoadedFeeds loadedFeeds);

    void showNotPermission();

    void showLoadMore(LoadedFeeds feeds);
}
