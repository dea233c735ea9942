/*
 * Drives the work-circle feed screen by starting requests on the shared CircleManager and applying
 * their results to the view or to FeedVO objects in place. Each action method hands subscribe a
 * Callback: processData changes the given FeedVO (like flag, like users, comments, counts) or
 * forwards loaded data, then asks the view to redraw the row at the given position. Errors are
 * passed to ErrorCodeUtil.handleCircle, whose lambda receives an error code and message; code 1026
 * also makes the view drop the feed. isManage instead returns an Observable for the caller to
 * subscribe to.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.circle.data.CircleManager;
import com.belrebex.qoffice.biz.circle.data.CircleManagerImp;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;
import com.belrebex.qoffice.biz.circle.utils.CircleUtil;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WorkCirclePresenter extends BaseRxPresenter<WorkCircleView> {
    private CircleManager mCircleManager = CircleManagerImp.getInstance();

    /**
     * Resolves to true as soon as an admin entry for the current org matches the current user id
     * and holds one of the listed role codes; an empty admin list, or no match, gives false.
     */
    public Observable<Boolean> isManage(){
        long mOrgId = AccountManager.getInstance().getCurrentOrgId();
        return ServiceManager.getInstance().getContactManager().getAllAdminInfosByOrgId(mOrgId).map(list ->{
            for (AdminInfo adminInfo : list) {
                // The roles emptiness check runs before the uid comparison, so entries without
                // roles are skipped without comparing ids.
                if (!CollectionsUtil.isEmpty(adminInfo.getRoles()) && adminInfo.getUid().equals(AccountManager.getInstance().getUserId())) {
                    // admin role codes that may manage the work circle
                    if (adminInfo.getRoles().contains(1)
                            || adminInfo.getRoles().contains(0)
                            || adminInfo.getRoles().contains(5)
                            || adminInfo.getRoles().contains(10)) {
                        return true;
                    }
                }
            }
            return false;});
    }

    /**
     * The spinner is shown only when the caller asks for it; on error hideRefreshing is called
     * here, while on success the presenter itself does not hide it.
     */
    public void pullRefresh(boolean showRefreshing) {
        if (showRefreshing) {
            getView().showRefreshing();
        }
        subscribe(mCircleManager.pullRefresh(), new Callback<PullRefreshVo>() {
            @Override
            public void processData(PullRefreshVo pullRefreshVo) {
                getView().showPullRefresh(pullRefreshVo);
            }


            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                    getView().showError(errorMessage);
                    getView().hideRefreshing();
                });
            }
        }, false);
    }

    public void like(FeedVO feedVO, int position) {
        // The requested state is the inverse of the current flag, and the feed is only changed
        // once the server accepts it, so a failed request leaves the flag and count untouched.
        boolean selfLike = !feedVO.isSelfLike();
        subscribe(mCircleManager.setLike(feedVO.getFeedId(), selfLike), new Callback() {
            @Override
            public void processData(Object o) {
                feedVO.setSelfLike(selfLike);
                int likeNum = feedVO.getLikeNum();
                List<SimpleUser> likeUsers = feedVO.getLikeUsers();
                // A fresh list built here is stored back on the feed, so an add to it is kept
                // alongside the rise in likeNum.
                if (likeUsers == null) {
                    likeUsers = new ArrayList<>();
                    feedVO.setLikeUsers(likeUsers);
                }
                // Liking appends the user from CircleUtil.getMySimpleUser and raises the count,
                // e.g. likeNum 3 becomes 4.
                if (selfLike) {
                    likeUsers.add(CircleUtil.getMySimpleUser());
                    feedVO.setLikeNum(++likeNum);

                } else {
                    likeUsers.remove(CircleUtil.getMySimpleUser());
                    // Unliking removes the entry that equals the value from getMySimpleUser and
                    // lowers the count, clamped at zero: 0 would become -1 and is stored as 0.
                    feedVO.setLikeNum(--likeNum < 0 ? 0 : likeNum);
                }
                getView().showChanged(position);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                    getView().showError(errorMessage);
                    // 1026: the feed no longer exists
                    if (errorCode == 1026) {
                        // Drops the feed from the list at this position.
                        getView().deleteFeed(position, feedVO.getFeedId());
                    }
                });
            }
        });
    }

    public void sendComment(FeedVO feedVO, String text, String bNickName, String bContent, int position) {
        AccountManager accountManager = AccountManager.getInstance();
        // The comment is built before the request, with 0L for the two long fields the caller does
        // not pass, and this same object is appended to the feed only after the server replies.
        CommentVO commentVO = new CommentVO(feedVO.getFeedId(), 0L, text, accountManager.getUserId(),
                accountManager.getName(), bNickName, bContent, 0L);
        subscribe(mCircleManager.addComment(commentVO), new Callback() {
            @Override
            public void processData(Object o) {
                // The append and the count increase happen together, so the list size and
                // commentNum move in step.
                feedVO.getCommentList().add(commentVO);
                feedVO.setCommentNum(feedVO.getCommentNum() + 1);
                getView().showChanged(position);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                    getView().showError(errorMessage);
                    // Same 1026 code as in like: the feed is removed from the view as well as the
                    // message shown.
                    if (errorCode == 1026) {
                        getView().deleteFeed(position, feedVO.getFeedId());
                    }
                });
            }
        });
    }

    public void deleteComment(FeedVO feedVO, int commentId, int position) {
        subscribe(mCircleManager.deleteComment(feedVO.getFeedId(), commentId),
                new Callback() {
                    @Override
                    public void processData(Object o) {
                        // The count drops by one, and the comment is removed by equals against an
                        // object built only from the feed id and comment id.
                        feedVO.setCommentNum(feedVO.getCommentNum() - 1);
                        feedVO.getCommentList().remove(new CommentVO(feedVO.getFeedId(), commentId));
                        getView().showChanged(position);
                    }

                    @Override
                    public void processError(Throwable throwable) {
                        ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                            getView().showError(errorMessage);
                            // The 1026 handling here matches like and sendComment.
                            if (errorCode == 1026) {
                                getView().deleteFeed(position, feedVO.getFeedId());
                            }
                        });
                    }
                });
    }

    public void deleteFeed(long feedId, int position) {

        subscribe(mCircleManager.deleteFeed(feedId), new Callback() {
            @Override
            public void processData(Object o) {
                // Success removes the row the same way a 1026 error does, so the feed disappears
                // on both paths.
                getView().deleteFeed(position, feedId);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                    getView().showError(errorMessage);
                    if (errorCode == 1026) {
                        getView().deleteFeed(position, feedId);
                    }
                });
            }
        });

    }

    /**
     * Loaded page goes to showLoadMore; a failure only shows the message and leaves refresh state
     * alone.
     */
    public void loadMore(long lastFeedId) {
        subscribe(mCircleManager.loadMoreFeeds(lastFeedId), new Callback<LoadedFeeds>() {
            @Override
            public void processData(LoadedFeeds loadedFeeds) {
                getView().showLoadMore(loadedFeeds);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                    getView().showError(errorMessage);
                });
            }
        }, false);
    }

    /**
     * The manager takes uid first and timestamp second, the reverse of this method's parameters.
     */
    public void loadPersonalFeeds(long timestamp, String uid, boolean showRefreshing) {
        if (showRefreshing) {
            getView().showRefreshing();
        }
        subscribe(mCircleManager.loadPersonalFeeds(uid, timestamp),
                new Callback<LoadedFeeds>() {
                    @Override
                    public void processData(LoadedFeeds feeds) {
                        getView().showPersonalFeeds(feeds);
                    }

                    @Override
                    public void processError(Throwable throwable) {
                        // Only the message is shown on failure.
                        ErrorCodeUtil.handleCircle(throwable, (errorCode, errorMessage) -> {
                            getView().showError(errorMessage);
                        });
                    }
                }, false);
    }

    public void getUserStatus() {
        subscribe(mCircleManager.getUserStatus(), new Callback<UserStatusWrapVO>() {

            @Override
            public void processData(UserStatusWrapVO userStatusVO) {
                // Only a false canUse reaches the view; a true value or any error leaves the
                // screen as it is.
                if (!userStatusVO.isCanUse()) {
                    getView().showNotPermission();
                }
            }

            @Override
            public void processError(Throwable throwable) {

            }
        }, false);
    }
}
