/*
 * Routes each activity operation to an ActivityApiWrapper and hands back the wrapper's Observable
 * or Completable unchanged. The one exception is getMeetInviteVoAndCommentsVo, which zips an
 * activity's details with a page of its comments into one TwoContainer. A single lazily created
 * instance is shared through getInstance. The public constructor still allows more instances, and
 * each one asks ActivityApiWrapper.getInstance() for its wrapper.
 */
package com.belrebex.qoffice.biz.activity.data;

import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentsVO;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理实现类
 *
 */
public class ActivityManagerImpl implements ActivityManager {

    /**
     * volatile lets other threads see the instance written in getInstance only once it is fully
     * built, which the unlocked first check of double-checked locking relies on.
     */
    private static volatile ActivityManagerImpl instance;

    private ActivityApiWrapper mApiWrapper;

    public ActivityManagerImpl() {
        // Set once per instance, and every method below forwards to this field, so it must be set
        // before any call.
        mApiWrapper = ActivityApiWrapper.getInstance();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, so the lock
     * is taken only while it is still null.
     */
    public static ActivityManagerImpl getInstance() {
        if (instance == null) {
            synchronized (ActivityManagerImpl.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited; without this, two instances could be built.
                if (instance == null) {
                    instance = new ActivityManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<List<ActivityTypeVO>> getCreateActivityType() {
        return mApiWrapper.getCreateActivityType();
    }

    @Override
    public Observable<List<ActivityTypeVO>> getOrgActivityType() {
        return mApiWrapper.getOrgActivityType();
    }

    @Override
    public Completable createActivity(ActivityVO activityVO) {
        return mApiWrapper.createActivity(activityVO);
    }

    @Override
    public Completable modifyActivity(ActivityVO activityVo, boolean isNotify) {
        return mApiWrapper.modifyActivity(activityVo, isNotify);
    }

    @Override
    public Observable<List<ActivityMemberVo>>checkMemberModify(ActivityVO activityVo) {
        return mApiWrapper.checkMemberModify(activityVo);
    }

    /**
     * Returns the matching activities paired with a Boolean from the wrapper. The filters and the
     * order are passed through unchanged.
     */
    @Override
    public Observable<TwoContainer<List<ActivityVO>, Boolean>> getActivity(long offset, int count, ArrayList<Integer> roles, long begTime, long endTime, ArrayList<Integer> status, ArrayList<Long> types, long order) {
        return mApiWrapper.getActivity(offset, count, roles, begTime, endTime, status, types, order);
    }

    @Override
    public Observable<TwoContainer<ActivityVO,ActivityCommentsVO>> getMeetInviteVoAndCommentsVo(long activityId, int commentCount) {
        // Each request gets the TransformUtils.subscribeOn() transformer before zip pairs their
        // first items through TwoContainer::zip. The result emits only after both sources have
        // emitted, and an error from either one ends it. The comments are requested with comment
        // id 0 and commentCount as the count.
        return Observable.zip(
                getActivityInfo(activityId).compose(TransformUtils.subscribeOn()),
                getActivityComments(activityId,0,commentCount).compose(TransformUtils.subscribeOn()),
                TwoContainer::zip );
    }

    @Override
    public Observable<ActivityVO> getActivityInfo(long activityId) {
        return mApiWrapper.getActivityInfo(activityId);
    }

    @Override
    public Observable<List<ActivityMemberVo>> getActivityInformedUsers(long activityId) {
        return mApiWrapper.getActivityInformedUsers(activityId);
    }

    @Override
    public Completable deleteActivity(long activityId) {
        return mApiWrapper.deleteActivity(activityId);
    }

    @Override
    public Completable cancelActivity(ActivityVO activityVO) {
        return mApiWrapper.cancelActivity(activityVO);
    }

    @Override
    public Completable registerActivity(ActivityVO activityVO, boolean isRegister) {
        return mApiWrapper.registerActivity(activityVO, isRegister);
    }

    @Override
    public Observable<ThreeContainer<String, String, Double>> exportActivity(long activityId) {
        return mApiWrapper.exportActivity(activityId);
    }

    @Override
    public Completable createActivityComment(CommentVO vo) {
        return mApiWrapper.createActivityComment(vo);
    }

    @Override
    public Observable<ActivityCommentsVO> getActivityComments(long activityId, long commentId, int count) {
        // activityId, commentId and count are forwarded unchanged; the ActivityCommentsVO that
        // comes back exposes getLastCommentId, the id of the last comment it holds.
        return mApiWrapper.getActivityComments(activityId,commentId,count);
    }

    @Override
    public Completable deleteActivityComment(long activityId, long commentId) {
        return mApiWrapper.deleteActivityComment(activityId,commentId);
    }

    @Override
    public Completable openSign(ActivityVO activityVO) {
        return mApiWrapper.openSign(activityVO);
    }

    @Override
    public Completable closeSign(ActivityVO activityVO) {
        return mApiWrapper.closeSign(activityVO);
    }

    @Override
    public Observable<TwoContainer<Integer, Long>> signInActivity(long activityId, String qrCode) {
        return mApiWrapper.signInActivity(activityId,qrCode);
    }

    @Override
    public Observable<TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>>> getSignedUsers(long activityId) {
        return mApiWrapper.getSignedUsers(activityId);
    }

}
