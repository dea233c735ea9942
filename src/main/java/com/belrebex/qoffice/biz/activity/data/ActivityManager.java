/*
 * Declares the reactive contract for activity operations: type lookup, creating, modifying,
 * cancelling and deleting activities, registration, export, paged listing, comments and sign-in
 * sessions. Single results arrive through Observable and actions with no result through
 * Completable. Paired or tripled results are packed into TwoContainer or ThreeContainer in a fixed
 * element order.
 */
package com.belrebex.qoffice.biz.activity.data;

import com.belrebex.base.core.utils.ThreeContainer;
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

public interface ActivityManager {
    Observable<List<ActivityTypeVO>> getCreateActivityType();

    Observable<List<ActivityTypeVO>> getOrgActivityType();

    Completable createActivity(ActivityVO activityVO);

    Completable modifyActivity(ActivityVO activityVO, boolean inform);

    Observable<List<ActivityMemberVo>> checkMemberModify(ActivityVO activityVO);

    Observable<ActivityVO> getActivityInfo(final long activityId);

    Completable deleteActivity(final long activityId);

    Completable cancelActivity(final ActivityVO activityVO);

    Completable registerActivity(final ActivityVO activityVO, boolean register);

    Observable<ThreeContainer<String, String, Double>> exportActivity(final long activityId);

    Observable<List<ActivityMemberVo>> getActivityInformedUsers(final long activityId);

    /**
     * The Boolean paired with the page of ActivityVO is the service's no-more-data flag for the
     * given offset and count.
     */
    Observable<TwoContainer<List<ActivityVO>, Boolean>> getActivity
            (final long offset,
             final int count,
             final ArrayList<Integer> roles, final long beginDate, final long endDate,
             final ArrayList<Integer> statuses, final ArrayList<Long> types,
             final long order);

    Completable createActivityComment(final CommentVO commentVO);

    Observable<ActivityCommentsVO> getActivityComments(final long activityId, final long startId, final int pageSize);

    Completable deleteActivityComment(final long activityId, final long commentId);

    Completable openSign(final ActivityVO activityVO);

    Completable closeSign(final ActivityVO activityVO);

    /**
     * The Integer in the pair separates two non-error outcomes of a sign-in, and the Long is the
     * value the service returns alongside it.
     */
    Observable<TwoContainer<Integer, Long>> signInActivity(final long activityId, final String qrCode);

    /**
     * The first list holds the signed members and the second the unsigned ones.
     */
    Observable<TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>>> getSignedUsers(final long activityId);

    /**
     * Yields one pair for an activity: the ActivityVO first and its ActivityCommentsVO second,
     * with commentNum as the int passed alongside the id.
     */
    Observable<TwoContainer<ActivityVO, ActivityCommentsVO>> getMeetInviteVoAndCommentsVo(final long activityId,
                                                                                          final int commentNum);
}
