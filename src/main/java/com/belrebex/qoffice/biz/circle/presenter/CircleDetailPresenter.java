/*
 * Drives the feed detail screen. Each method starts a CircleManager call through the base class's
 * subscribe, and the callback updates the FeedVO it was given before telling the view what to
 * redraw. That FeedVO is the state shared across calls, so later calls see earlier changes. Errors
 * go through ErrorCodeUtil.handleCircle, which yields a code and a message. The message is always
 * shown, and code 1026 also makes the view drop the feed: deleteNonExist when loading, deleteFeed
 * elsewhere.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.circle.data.CircleManager;
import com.belrebex.qoffice.biz.circle.data.CircleManagerImp;
import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.utils.CircleUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

public class CircleDetailPresenter extends BaseRxPresenter<CircleDetailView> {

  /**
   * Taken from the CircleManagerImp singleton; every feed and comment call here goes through it.
   */
  private CircleManager mCircleManager;

  public CircleDetailPresenter() {
    mCircleManager = CircleManagerImp.getInstance();
  }

  public void loadFeed(long feedId) {
    subscribe(mCircleManager.getFeedDetail(feedId), new Callback<FeedVO>() {
      @Override
      public void processData(FeedVO data) {
        getView().showFeed(data);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> {
          getView().showError(errMsg);
          if (errorCode == 1026) {
            getView().deleteNonExist();
          }
        });
      }
    });
  }

  /**
   * Loads the page after the last comment vo holds, passing 0 as the previous id when it holds
   * none, and appends the result to vo's list or makes it the list.
   */
  public void loadComment(FeedVO vo) {
    CommentVO comment = CircleUtil.getLastComment(vo);
    long prevCommentId = 0;
    if (comment != null) {
      prevCommentId = comment.getCommentId();
    }
    subscribe(mCircleManager.loadMoreComment(vo.getFeedId(), prevCommentId),
        new Callback<List<CommentVO>>() {
          @Override
          public void processData(List<CommentVO> data) {
            List<CommentVO> commentVOList = vo.getCommentList();
            if (commentVOList == null) {
              vo.setCommentList(data);
            } else {
              commentVOList.addAll(data);
            }
            // A page of 50 or more is read as more to come: 50 returned gives true, 49 gives
            // false.
            getView().onLoadMoreCommentSuccess(data.size() >= 50);
          }

          @Override
          public void processError(Throwable throwable) {
            ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> getView().showError(errMsg));
          }
        });
  }

  /**
   * Fills a gap in vo's loaded comments by fetching the page after prevCommentId and splicing it
   * in right after that comment, then reports the index of the minId comment in the merged list,
   * or -1 if absent.
   */
  public void loadMiddleComment(FeedVO vo, long prevCommentId, long minId) {
    subscribe(mCircleManager.loadMoreComment(vo.getFeedId(), prevCommentId),
        new Callback<List<CommentVO>>() {
          @Override
          public void processData(List<CommentVO> data) {
            boolean hasMore = data.size() >= 50;
            List<CommentVO> commentVOList = vo.getCommentList();
            // Insert the loaded page after the anchor comment, keeping the later comments not already loaded
            int i = commentVOList.indexOf(new CommentVO(vo.getFeedId(), prevCommentId)) + 1;
            // Both subList views share commentVOList, so clearing the tail also writes through to
            // the original list.
            List<CommentVO> header = commentVOList.subList(0, i);
            // If prevCommentId is not in the list, indexOf gives -1, so i is 0 and the whole list
            // becomes the tail that follows the new page.
            List<CommentVO> tem = commentVOList.subList(i, commentVOList.size());
            // Tail comments not in the new page are kept by moving them to the end of data; ones
            // the page already has are skipped, so none appear twice.
            for (CommentVO commentVO : tem) {
              if (!data.contains(commentVO)) {
                data.add(commentVO);
              }
            }
            tem.clear();
            // The list now holds only the head, so this gives head, page, kept tail; e.g. [1, 2,
            // 9] with anchor 2 and page [3, 4] becomes [1, 2, 3, 4, 9].
            commentVOList.addAll(data);
            vo.setCommentList(commentVOList);
            int newCommentPolistion = commentVOList.indexOf(new CommentVO(vo.getFeedId(), minId));
            getView().onLoadMiddleCommentSuccess(hasMore, newCommentPolistion);
          }

          @Override
          public void processError(Throwable throwable) {
            ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> getView().showError(errMsg));
          }
        });
  }

  /**
   * Toggles the user's like: the target is the opposite of vo's current flag, and vo's flag,
   * like-user list and count change only after the call succeeds.
   */
  public void like(FeedVO vo) {
    boolean toLike = !vo.isSelfLike();
    subscribe(mCircleManager.setLike(vo.getFeedId(), toLike), new Callback() {
      @Override
      public void processData(Object data) {
        vo.setSelfLike(toLike);
        int i = vo.getLikeNum();
        if (toLike) {
          vo.getLikeUsers().add(CircleUtil.getMySimpleUser());
          i++;
          vo.setLikeNum(i);
        } else {
          vo.getLikeUsers().remove(CircleUtil.getMySimpleUser());
          i--;
          // Clamps at zero, e.g. unliking with a count of 0 gives -1, stored as 0.
          i = i < 0 ? 0 : i;
          vo.setLikeNum(i);
        }
        getView().showChanged(0);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> {
          getView().showError(errMsg);
          if (errorCode == 1026) {
            getView().deleteFeed();
          }
        });
      }
    });
  }

  public void deleteFeed(long feedId) {
    subscribe(mCircleManager.deleteFeed(feedId), new Callback() {

      @Override
      public void processData(Object o) {
        getView().deleteFeed();
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> {
          getView().showError(errMsg);
          if (errorCode == 1026) {
            getView().deleteFeed();
          }
        });
      }
    });
  }

  /**
   * The comment starts with id 0 and the caller's tempId; its real id is set only once the add
   * call returns it.
   */
  public void sendComment(FeedVO vo, String commentContent, String commentAtSimpleUsers,
      String tempId) {
    AccountManager accountManager = AccountManager.getInstance();
    CommentVO commentVO = new CommentVO(vo.getFeedId(), 0, commentContent, accountManager.getUserId(),
        accountManager.getName(), commentAtSimpleUsers,
        tempId, AccountManager.getInstance().getNowTime());
    subscribe(mCircleManager.addComment(commentVO), new Callback<Integer>() {

      @Override
      public void processData(Integer commentId) {

        // Read before the append so the gap check uses the previous last id: last 10 and new 12
        // give 12 - 10 = 2, a gap; new 11 gives none.
        int lastId = vo.getLastCommentId();
        commentVO.setCommentId(commentId);
        vo.getCommentList().add(commentVO);
        vo.setCommentNum(vo.getCommentNum() + 1);
        getView().appendComment(commentId - lastId > 1);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> {
          getView().showError(errMsg);
          if (errorCode == 1026) {
            getView().deleteFeed();
          }
        });
      }
    });
  }

  public void deleteComment(FeedVO vo, int commentId, int position) {
    subscribe(mCircleManager.deleteComment(vo.getFeedId(), commentId), new Callback() {
      @Override
      public void processData(Object data) {
        vo.setCommentNum(vo.getCommentNum() - 1);
        vo.getCommentList().remove(new CommentVO(vo.getFeedId(), commentId));
        getView().deleteComment(position);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> {
          getView().showError(errMsg);
          if (errorCode == 1026) {
            getView().deleteFeed();
          }
        });
      }
    });
  }
}
