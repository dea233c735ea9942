/*
 * Turns blocking activity-service client calls into RxJava streams. Each public method returns a
 * cold Observable or Completable, so its body runs only when subscribed. The body first runs the
 * connectivity check inherited from BaseManager, then calls ActivitySrvClient or
 * ActivityQueryClient, passing mutable holders and lists that the client fills. A return code of 0
 * counts as success: the results are mapped to view objects through ActivityMapper, emitted once,
 * and the stream completes. Several methods also write the outcome back into the ActivityVO they
 * were given, and org, user and phone values are read from AccountManager at subscription time.
 */
package com.belrebex.qoffice.biz.activity.data;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.ActivitySrvClient;
import com.belrebex.protocol.activitytype.ActivityQueryClient;
import com.belrebex.protocol.activitytype.BriefActivityType;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentsVO;
import com.belrebex.qoffice.biz.activity.model.ActivityMapper;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance is reached through getInstance. Its only field is that instance, so all
 * per-call state lives inside each method's lambda.
 */
public class ActivityApiWrapper extends BaseManager {

    private static ActivityApiWrapper instance;

    private ActivityApiWrapper() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static ActivityApiWrapper getInstance() {
        if (instance == null) {
            instance = new ActivityApiWrapper();
        }

        return instance;
    }

    public Observable<List<ActivityTypeVO>> getCreateActivityType() {
        return Observable.create(e -> {
            // When the inherited connectivity check fails, the lambda returns before any service
            // call and emits nothing itself. Whatever the subscriber receives in that case comes
            // from the check, which is handed the emitter; every method below uses the same guard.
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<BriefActivityType> result = new ArrayList<>();
            // Sponsor types are looked up by both the current user id and the current org id,
            // while getOrgActivityType below passes only the org id.
            int errorCode = ActivityQueryClient.get().getSponsorActivityType(AccountManager.getInstance().getUserId()
                    , AccountManager.getInstance().getCurrentOrgId(), result);
            if (errorCode == 0) {
                List<ActivityTypeVO> activityTypeVOList = new ArrayList<>();

                // An empty result still yields an empty list followed by completion, not an error.
                // Each BriefActivityType maps to one ActivityTypeVO, in the order the client
                // returned them.
                if (!CollectionsUtil.isEmpty(result)) {
                    for (BriefActivityType briefActivityType : result) {
                        activityTypeVOList.add(ActivityMapper.INSTANCE.typeAceToVo(briefActivityType));
                    }
                }

                e.onNext(activityTypeVOList);
                e.onComplete();
            } else {
                // Any nonzero code, for example 5, reaches the subscriber as onError(new
                // AceException(5)). Every method here maps errors the same way, except that
                // signInActivity also treats 414 as a normal result.
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<List<ActivityTypeVO>> getOrgActivityType() {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<BriefActivityType> result = new ArrayList<>();
            int errorCode = ActivityQueryClient.get().getOrgActivityType(
                    AccountManager.getInstance().getCurrentOrgId(), result);
            if (errorCode == 0) {
                List<ActivityTypeVO> activityTypeVOList = new ArrayList<>();

                if (!CollectionsUtil.isEmpty(result)) {
                    for (BriefActivityType briefActivityType : result) {
                        activityTypeVOList.add(ActivityMapper.INSTANCE.typeAceToVo(briefActivityType));
                    }
                }

                e.onNext(activityTypeVOList);
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable createActivity(final ActivityVO activityVO) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            // The client fills this holder with the id it assigns.
            MutableLong activityId = new MutableLong();
            int errorCode = ActivitySrvClient.get().createActivity(AccountManager.getInstance().getCurrentOrgId()
                    , Constants.APP_TYPE, ActivityMapper.INSTANCE.vo2Ace(activityVO),
                    activityId);
            if (errorCode == 0) {
                // The new id is copied onto the caller's ActivityVO only on success, so after an
                // error the VO keeps whatever id it had before.
                activityVO.setActivityId(activityId.get());
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable modifyActivity(final ActivityVO activityVO, boolean inform) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            // The activity is located by activityVO.getActivityId(), so that id has to be set
            // before subscribing. The inform flag is passed to the service unchanged.
            int errorCode = ActivitySrvClient.get().modifyActivity(activityVO.getActivityId(),
                    ActivityMapper.INSTANCE.vo2Ace(activityVO), inform);
            if (errorCode == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<List<ActivityMemberVo>> checkMemberModify(final ActivityVO activityVO) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<ActivityMember> result = new ArrayList<>();
            // Sends the activity id together with the VO's informed departments and informed
            // users, each mapped to service types. It then emits the members the client puts into
            // result, mapped back to ActivityMemberVo.
            int errorCode = ActivitySrvClient.get().checkModifyMembers(activityVO.getActivityId(),
                    ActivityMapper.INSTANCE.depVo2Ace(activityVO.getInformedDepartments()),
                    ActivityMapper.INSTANCE.memberVo2Ace(activityVO.getInformedUsers()), result);
            if (errorCode == 0) {

                e.onNext(ActivityMapper.INSTANCE.memberAce2Vo(result));
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<ActivityVO> getActivityInfo(final long activityId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ActivityDetail detail = new ActivityDetail();
            int errorCode = ActivitySrvClient.get().getActivityInfo(activityId, detail);
            if (errorCode == 0) {

                // The mapper receives both the whole detail and its nested activity info, and both
                // feed the single ActivityVO that is emitted.
                e.onNext(ActivityMapper.INSTANCE.ace2Vo(detail, detail.getActivityInfo()));
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable deleteActivity(final long activityId) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            int errorCode = ActivitySrvClient.get().deleteActivity(activityId);
            if (errorCode == 0) {

                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable cancelActivity(final ActivityVO activityVO) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            int errorCode = ActivitySrvClient.get().cancelActivity(activityVO.getActivityId());
            if (errorCode == 0) {
                // On success, status 2 is written into the passed VO in place; a failed call
                // leaves the VO untouched.
                activityVO.setStatus(2);
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable registerActivity(final ActivityVO activityVO, boolean register) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            int errorCode = ActivitySrvClient.get().registerActivity(activityVO.getActivityId(), register);
            if (errorCode == 0) {
                // The requested flag is copied onto the VO only after the service accepts it, so a
                // failed call leaves the previous registration value.
                activityVO.setRegister(register);
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<ThreeContainer<String, String, Double>> exportActivity(final long activityId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            MutableString filename = new MutableString();
            MutableString fileurl = new MutableString();
            MutableDouble filesize = new MutableDouble();
            int errorCode = ActivitySrvClient.get().exportActivity(activityId, filename, fileurl, filesize);
            if (errorCode == 0) {

                // Emits one triple in the order file name, file URL, file size, read from the
                // holders the client filled.
                e.onNext(ThreeContainer.zip(filename.get(), fileurl.get(), filesize.get()));
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<List<ActivityMemberVo>> getActivityInformedUsers(final long activityId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<ActivityMember> result = new ArrayList<>();
            // Uses the same member mapping as checkMemberModify, but fetches by activity id alone,
            // with no department or user lists sent.
            int errorCode = ActivitySrvClient.get().getActivityInformedUsers(activityId, result);
            if (errorCode == 0) {

                e.onNext(ActivityMapper.INSTANCE.memberAce2Vo(result));
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    /**
     * Paged query: offset marks where the page starts, and the Boolean emitted with the list is
     * the service's noMoreData flag.
     */
    public Observable<TwoContainer<List<ActivityVO>, Boolean>> getActivity(final long offset,
                                                                           final int count,
                                                                           final ArrayList<Integer> roles, final long beginDate, final long endDate,
                                                                           final ArrayList<Integer> statuses, final ArrayList<Long> types,
                                                                           final long order) {
        // The org id is read when the Observable is subscribed, not when getActivity is called. If
        // the current org changes between the two, the query uses the org that is current at
        // subscription.
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            MutableBoolean noMoreData = new MutableBoolean();
            ArrayList<ActivityBriefInfo> result = new ArrayList<>();
            int errorCode = ActivitySrvClient.get().getActivity(AccountManager.getInstance().getCurrentOrgId(),
                    offset, count, roles, beginDate, endDate, statuses, types,
                    order, noMoreData, result);
            if (errorCode == 0) {

                // The brief infos in result are mapped to a list of ActivityVO and paired with the
                // noMoreData value the client set.
                e.onNext(TwoContainer.zip(ActivityMapper.INSTANCE.ace2Vo(result), noMoreData.get()));
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable createActivityComment(final CommentVO commentVO) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            MutableLong mutableLong = new MutableLong();
            // The target id comes from commentVO.getTaskId(). On success, the id the service puts
            // into mutableLong is written back with setCommentId.
            int errorCode = ActivitySrvClient.get().createActivityComment(commentVO.getTaskId(),
                    ActivityMapper.INSTANCE.commentVoToAce(commentVO), mutableLong);
            if (errorCode == 0) {
                commentVO.setCommentId(mutableLong.get());
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<ActivityCommentsVO> getActivityComments(final long activityId, final long startId,
                                                              final int pageSize) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<ActivityComment> comments = new ArrayList<>();
            MutableBoolean noMore = new MutableBoolean();

            // The fourth argument is always false here, and noMore is filled by the client
            // together with comments.
            int ret = ActivitySrvClient.get().getActivityComments(activityId, startId,
                    pageSize, false, comments, noMore);
            if (ret == 0) {
                ActivityCommentsVO vo;
                // The third constructor flag is false only when startId is 0. For example, startId
                // 0 gives false and startId 120 gives true.
                if (startId == 0) {
                    vo = new ActivityCommentsVO(comments, noMore.get(), false);
                } else {
                    vo = new ActivityCommentsVO(comments, noMore.get(), true);
                }


                e.onNext(vo);
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }

    public Completable deleteActivityComment(final long activityId, final long commentId) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            // Unlike createActivityComment, nothing local is updated on success; the Completable
            // simply finishes.
            int errorCode = ActivitySrvClient.get().deleteActivityComment(activityId, commentId);
            if (errorCode == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(errorCode));
            }
        });
    }

    public Completable openSign(final ActivityVO activityVO) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            MutableString mutableString = new MutableString();
            // The service returns a code and fills mutableString. Only on success is sign status 1
            // set and that string stored as the VO's QR code.
            int signResult = ActivitySrvClient.get().InitiateSignIn(activityVO.getActivityId(), mutableString);
            if (signResult == 0) {
                activityVO.setSignStatus(1);
                activityVO.setQRCode(mutableString.get());
                e.onComplete();
            } else {
                e.onError(new AceException(signResult));
            }
        });
    }

    public Completable closeSign(final ActivityVO activityVO) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            int signResult = ActivitySrvClient.get().closeSignIn(activityVO.getActivityId());
            if (signResult == 0) {
                // On success, sign status 2 is written into the VO, in place of the 1 that
                // openSign sets.
                activityVO.setSignStatus(2);
                e.onComplete();
            } else {
                e.onError(new AceException(signResult));
            }
        });
    }

    public Observable<TwoContainer<Integer, Long>> signInActivity(final long activityId, final String qrCode) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }


            MutableLong latitude = new MutableLong();

            // Sends the scanned qrCode and the current account phone from AccountManager; latitude
            // is a holder the client fills.
            int signResult = ActivitySrvClient.get().signInActivity(activityId,
                    qrCode, AccountManager.getInstance().getPhone(), latitude);
            if (signResult == 0) {

                e.onNext(TwoContainer.zip(0, latitude.get()));
                e.onComplete();
            } else if (signResult == 414) {
                e.onNext(TwoContainer.zip(1, latitude.get()));
                e.onComplete();
            } else {
                e.onError(new AceException(signResult));
            }
        });
    }

    public Observable<TwoContainer<List<ActivityMemberVo>, List<ActivityMemberVo>>> getSignedUsers(final long activityId) {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<ActivityMember> signedUsers = new ArrayList<>();
            ArrayList<ActivityMember> unsignedUsers = new ArrayList<>();

            int ret = ActivitySrvClient.get().getSignedUsers(activityId, signedUsers, unsignedUsers);
            if (ret == 0) {

                // The first list holds the signed members and the second the unsigned ones, each
                // mapped separately.
                e.onNext(TwoContainer.zip(ActivityMapper.INSTANCE.memberAce2Vo(signedUsers),
                        ActivityMapper.INSTANCE.memberAce2Vo(unsignedUsers)));
                e.onComplete();
            } else {
                e.onError(new AceException(ret));
            }
        });
    }
}
