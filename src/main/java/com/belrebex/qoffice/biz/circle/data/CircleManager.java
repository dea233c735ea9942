package com.belrebex.qoffice.biz.circle.data;

import com.belrebex.qoffice.biz.circle.model.CommentVO;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.MessageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * 工作圈数据管理层
 */
public interface CircleManager {

    /**
     * 下拉刷新
     *
     * @return
     */
    Observable<PullRefreshVo> pullRefresh();

    /**
     * 获取新消息
     *
     * @return
     */
    Observable<List<MessageVO>> getNewMsg();

    /**
     * 加载本地缓存的feed
     *
     * @return
     */
    List<FeedVO> loadFeeds();

    /**
     * 根据用户uid获取个人动态列表
     *
     * @param userId
     * @param feedId
     * @return
     */
    Observable<LoadedFeeds> loadPersonalFeeds(String userId, long feedId);

    /**
     * 加载更多动态
     *
     * @param feedId
     * @return
     */
    Observable<LoadedFeeds> loadMoreFeeds(long feedId);

    /**
     * 加载更多评论
     *
     * @param feedId
     * @param commentId
     * @return
     */
    Observable<List<CommentVO>> loadMoreComment(long feedId, long commentId);

    /**
     * 获取用户的角色权限
     *
     * @return
     */
    Observable<UserStatusWrapVO> getUserStatus();

    /**
     * 删除评论或回复
     *
     * @param commentId
     * @return
     */
    Completable deleteComment(long feedId, int commentId);

    /**
     * 删除动态
     *
     * @param feedId
     * @return
     */
    Completable deleteFeed(long feedId);

    /**
     * 设置点赞
     *
     * @param feedId
     * @param like
     * @return
     */
    Completable setLike(long feedId, boolean like);

    /**
     * 添加评论或者回复
     */
    Observable<Integer> addComment(CommentVO commentVo);

    /**
     * 发布动态
     *
     * @param vo
     * @return
     */
    Observable<Long> publishTalk(SpeakFreeVO vo);

    /**
     * 获取帖子详情
     *
     * @param feedId
     * @return
     */
    Observable<FeedVO> getFeedDetail(long feedId);

}
