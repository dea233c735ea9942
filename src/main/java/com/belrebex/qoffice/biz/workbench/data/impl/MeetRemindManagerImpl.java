/*
 * Keeps meeting invites in step between the remote API wrapper and the local meeting database.
 * Each write operation calls MeetingInviteApiWrapper first. Only after that call succeeds, inside
 * map, doOnNext or doOnComplete, does it change the caller's MeetInviteVo in place and write it
 * through the meeting invite manager; on error both the VO and the database are left untouched.
 * Read operations concatenate a database query ahead of a network query, so a stored copy is
 * emitted first and the refreshed server copy second, and the network path writes its result back
 * to the database. One lazily created instance is shared by all callers through getInstance.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import android.text.TextUtils;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingConflictParam;
import com.belrebex.protocol.meetinginvite.MeetingInviteClient;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVoAndCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class MeetRemindManagerImpl implements MeetRemindManager {

    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * constructed instance, which double-checked locking depends on.
     */
    private volatile static MeetRemindManagerImpl singleton;
    private MeetRemindManagerImpl(){

    }
    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static MeetRemindManagerImpl getInstance(){
        if(singleton == null){
            synchronized (MeetRemindManagerImpl.class){
                if(singleton == null){
                    singleton = new MeetRemindManagerImpl();
                }
            }
        }
        return singleton;
    }

    /**
     * The VO is mapped to a protocol detail before the request. On success the container's first
     * value becomes the meeting id and its second value is returned unchanged as the emitted
     * Boolean.
     */
    @Override
    public Observable<Boolean> createNewMeetingInvite(MeetInviteVo meetinvte, ArrayList<MeetingComment> comments) {
        MeetingInviteDetail meetingInviteDetail = MeetInviteMapper.INSTANCE.vo2Ace(meetinvte);
         return  MeetingInviteApiWrapper.getInstance().createNewMeetingInvite(meetingInviteDetail,comments).map(new Function<TwoContainer<Long, Boolean>, Boolean>() {
             @Override
             public Boolean apply(TwoContainer<Long, Boolean> container) throws Exception {
                 // The locally inserted row carries the id from the wrapper, plus creator name,
                 // uid and creation time taken from AccountManager at the moment of success.
                 meetinvte.setMeetingId(container.getFirst());
                 meetinvte.setCreatorName(AccountManager.getInstance().getName());
                 meetinvte.setCreatorUid(AccountManager.getInstance().getUserId());
                 meetinvte.setCreateTime(AccountManager.getInstance().getNowTime());
                 MeetingEntity meetingEntity = MeetInviteMapper.INSTANCE.vo2Db(meetinvte);
                 DatabaseManager.getInstance().getMeetingInviteManager().insert(meetingEntity);
                 return container.getSecond();
             }
         });
    }

    /**
     * The id the wrapper returns overwrites the VO's meeting id before the row is rewritten with
     * updateDetail. The Boolean emitted is the container's second value.
     */
    @Override
    public Observable<Boolean> modNewMeetingInviteDetail(MeetInviteVo vo) {
        return MeetingInviteApiWrapper.getInstance().modNewMeetingInviteDetail(vo.getMeetingId(),MeetInviteMapper.INSTANCE.vo2Ace(vo)).map(new Function<TwoContainer<Long, Boolean>, Boolean>() {
            @Override
            public Boolean apply(TwoContainer<Long, Boolean> container) throws Exception {
                vo.setMeetingId(container.getFirst());
                MeetingEntity meetingEntity = MeetInviteMapper.INSTANCE.vo2Db(vo);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(meetingEntity);
                return container.getSecond();
            }
        });
    }

    /**
     * Status code 2 is set and stored only after the remote cancel completes. The reason is sent
     * to the server only and is not written locally.
     */
    @Override
    public Completable cancelMeetingInvite(MeetInviteVo vo,String reason) {
        return MeetingInviteApiWrapper.getInstance().cancelMeetingInvite(vo.getMeetingId(),reason).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                vo.setStatus(2);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        });
    }

    /**
     * Personal status code 2 is stored only after the remote accept completes.
     */
    @Override
    public Completable acceptMeetingInvite(MeetInviteVo vo) {
        return MeetingInviteApiWrapper.getInstance().acceptMeetingInvite(vo.getMeetingId()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                vo.setPersonStatus(2);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        });
    }

    /**
     * On success this stores personal status code 3 together with the refuse reason, stamped with
     * AccountManager's current time.
     */
    @Override
    public Completable refuseMeetingInvite(MeetInviteVo vo,String refuseReason) {
        return MeetingInviteApiWrapper.getInstance().refuseMeetingInvite(vo.getMeetingId(),refuseReason).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                vo.setPersonStatus(3);
                vo.setRefuseReason(refuseReason,AccountManager.getInstance().getNowTime());
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        });
    }

    /**
     * The local row is deleted only after the server delete completes, so a failed request keeps
     * the cached meeting.
     */
    @Override
    public Completable delMeetingInvite(long meetingId) {
        return MeetingInviteApiWrapper.getInstance().delMeetingInvite(meetingId).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                DatabaseManager.getInstance().getMeetingInviteManager().delete(meetingId);
            }
        });
    }

    /**
     * concat subscribes to the network stage only after the database stage completes. When no row
     * is stored the database stage emits nothing, so only the server copy arrives. An error from
     * the database stage ends the stream before any request is made.
     */
    @Override
    public Observable<MeetInviteVo> getMeetingInviteDetail(long meetingId) {
        return Observable.concat(getDetailFromDB(meetingId),getDetailFromNet(meetingId));
    }

    /**
     * Emits the locally stored comments first, then the page fetched from the wrapper. Both stages
     * are composed with TransformUtils.schedule. The fetched page is not written to the database
     * here.
     */
    @Override
    public Observable<MeetCommentsVo> getMeetComments(long meetId, long time, int size) {
        return Observable.concat(DatabaseManager.getInstance().getDBTaskCommentManager()
                .queryComments(meetId, time, 1).compose(TransformUtils.schedule()),
                MeetingInviteApiWrapper.getInstance().getComments(meetId,time,size)
                        .compose(TransformUtils.schedule()));
    }

    /**
     * The database pair is emitted first, then the network pair, in the same concat order as
     * getMeetingInviteDetail.
     */
    @Override
    public Observable<MeetInviteVoAndCommentsVo> getMeetInviteVoAndCommentsVo(long meetId, int pageSize) {
        return Observable.concat(getMeetInviteVoAndCommentsVoFromDB(meetId,pageSize),getMeetInviteVoAndCommentsVoFromNet(meetId,pageSize));
    }

    /**
     * zip waits for one detail and one first comment page, requested from time 0. It emits a
     * single combined value, and an error from either source fails the pair. Fetching the detail
     * this way also writes it back to the database, through getDetailFromNet.
     */
    private Observable<MeetInviteVoAndCommentsVo> getMeetInviteVoAndCommentsVoFromNet(long meetId, int pageSize) {
        return Observable.zip(getDetailFromNet(meetId).compose(TransformUtils.subscribeOn()),
                MeetingInviteApiWrapper.getInstance().getComments(meetId,0,pageSize).compose(TransformUtils.subscribeOn()),
                new BiFunction<MeetInviteVo, MeetCommentsVo, MeetInviteVoAndCommentsVo>() {
                    @Override
                    public MeetInviteVoAndCommentsVo apply(MeetInviteVo meetInviteVo, MeetCommentsVo meetCommentsVo) throws Exception {
                        return new MeetInviteVoAndCommentsVo(meetInviteVo,meetCommentsVo);
                    }
                }).compose(TransformUtils.schedule());
    }

    /**
     * If the meeting is not stored, getDetailFromDB emits nothing, so zip emits nothing either and
     * the outer concat moves straight on to the network pair.
     */
    private Observable<MeetInviteVoAndCommentsVo> getMeetInviteVoAndCommentsVoFromDB(long meetId, int pageSize) {
        return Observable.zip(getDetailFromDB(meetId).compose(TransformUtils.subscribeOn()),
                DatabaseManager.getInstance().getDBTaskCommentManager().queryComments(meetId,0,1)
                        .compose(TransformUtils.subscribeOn()),
                new BiFunction<MeetInviteVo, MeetCommentsVo, MeetInviteVoAndCommentsVo>() {
                    @Override
                    public MeetInviteVoAndCommentsVo apply(MeetInviteVo meetInviteVo, MeetCommentsVo meetCommentsVo) throws Exception {
                        return new MeetInviteVoAndCommentsVo(meetInviteVo,meetCommentsVo);
                    }
                }).compose(TransformUtils.schedule());
    }

    /**
     * Turns the server info into a VO. The meeting id is forced to the requested one and the sign
     * mode is derived from the info's sign type.
     */
    private Observable<MeetInviteVo> getDetailFromNet(long meetingId) {
        return MeetingInviteApiWrapper.getInstance().getMeetingInviteDetail(meetingId).map(new Function<MeetingInviteInfo, MeetInviteVo>() {
            @Override
            public MeetInviteVo apply(MeetingInviteInfo meetingInviteInfo) throws Exception {
                MeetInviteVo meetInviteVo = MeetInviteMapper.INSTANCE.ace2Vo(meetingInviteInfo);
                meetInviteVo.setMeetingId(meetingId);
                meetInviteVo.setSignModelBy(meetingInviteInfo.getSignType());
                // The big sign-up flag is only kept locally, so carry it over from the stored entity
                MeetingEntity dbMeetInviteVo = DatabaseManager.getInstance().getMeetingInviteManager().getMeetingEntity(meetingId);
                // A meeting with no stored row yields false for the flag.
                meetInviteVo.setBigSignUped(dbMeetInviteVo != null && dbMeetInviteVo.getBigSignUped());
                // Every network detail fetch overwrites the stored row, which keeps the cache
                // emitted by getDetailFromDB current.
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                return meetInviteVo;
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Null entities are filtered out, so a missing row gives an empty stream instead of a VO
     * mapped from null.
     */
    private Observable<MeetInviteVo> getDetailFromDB(long meetingId) {
        return DatabaseManager.getInstance().getMeetingInviteManager().getMeetingById(meetingId)
                .filter(new Predicate<MeetingEntity>() {
                    @Override
                    public boolean test(MeetingEntity meetingEntity) throws Exception {
                        return meetingEntity != null;
                    }
                }).map(new Function<MeetingEntity, MeetInviteVo>() {
                    @Override
                    public MeetInviteVo apply(MeetingEntity meetingEntity) throws Exception {
                        return MeetInviteMapper.INSTANCE.db2Vo(meetingEntity);
                    }
                }).compose(TransformUtils.schedule());
    }

    /**
     * On success the reminder flag is set to true and persisted. The VO is unchanged if the call
     * fails.
     */
    @Override
    public Completable openRemind(MeetInviteVo vo) {
       return MeetingInviteApiWrapper.getInstance().openRemind(vo.getMeetingId()).doOnComplete(new Action() {
           @Override
           public void run() throws Exception {
               vo.setPersonRemind(true);
               DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
           }
       });
    }

    /**
     * This mirrors openRemind: the flag is set to false and persisted only after the remote call
     * completes.
     */
    @Override
    public Completable closeRemind(MeetInviteVo vo) {
        return MeetingInviteApiWrapper.getInstance().closeRemind(vo.getMeetingId()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                vo.setPersonRemind(false);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        });
    }

    /**
     * The wrapper emits a sign code. Completable.fromObservable discards that value and completes
     * when the source completes, so the code reaches the caller only through the mutated VO.
     */
    @Override
    public Completable openSignModel(MeetInviteVo vo) {
       return  Completable.fromObservable(MeetingInviteApiWrapper.getInstance().openSignModel(vo.getMeetingId(), vo.getSignType()).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String signCode) {
                // Sign model 1 and a sign count of 1 are set together with the code returned by
                // the server.
                vo.setSignModel(1);
                vo.setSigns(1);
                vo.setSignCode(signCode);
                // Any existing sign member list is replaced by a single entry: the current user,
                // signed at AccountManager's current time.
                List<SignMemberVo> signMembers = new ArrayList<>();
                SignMemberVo signMemberVo = new SignMemberVo();
                signMemberVo.setUid(AccountManager.getInstance().getUserId());
                signMemberVo.setName(AccountManager.getInstance().getName());
                signMemberVo.setSignTime(AccountManager.getInstance().getNowTime());
                signMembers.add(signMemberVo);
                vo.setSignMemberList(signMembers);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        }));

    }



    /**
     * Sign model code 2 is stored only after the remote close completes.
     */
    @Override
    public Completable closeSignModel(MeetInviteVo vo) {
        return MeetingInviteApiWrapper.getInstance().closeSignModel(vo.getMeetingId()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                vo.setSignModel(2);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        });
    }

    /**
     * The whole VO is passed to the wrapper. Only the local signed flag changes afterwards.
     */
    @Override
    public Completable signMeetingInvite(MeetInviteVo vo) {
        return MeetingInviteApiWrapper.getInstance().signMeetingInvite(vo)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        vo.setSign(true);
                        DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
                    }
                });
    }

    /**
     * Emits the stored detail first, then the same caller VO updated with the server's signed and
     * unsigned lists.
     */
    @Override
    public Observable<MeetInviteVo> getSignedUsers(MeetInviteVo vo) {
        return Observable.concat(getDetailFromDB(vo.getMeetingId()),getSignedUsersFromNet(vo));
    }

    private Observable<MeetInviteVo> getSignedUsersFromNet(MeetInviteVo vo) {
        return MeetingInviteApiWrapper.getInstance().getSignedUsers(vo.getMeetingId()).map(meetingSignUsersResult -> {
                // A null or empty list from the server leaves the result null, not an empty list,
                // so the stored lists become null in that case.
                List<SignMemberVo> signs = null ;
                if(!CollectionsUtil.isEmpty(meetingSignUsersResult.signMembers)){
                    signs = new ArrayList<>(meetingSignUsersResult.signMembers.size());
                    for (MeetingSignMember signMember:meetingSignUsersResult.signMembers) {
                        signs.add(MeetInviteMapper.INSTANCE.aceToVo(signMember));
                    }
                }
                List<SignMemberVo> unSigns = null;
                if(!CollectionsUtil.isEmpty(meetingSignUsersResult.unsignMembers)){
                    unSigns = new ArrayList<>(meetingSignUsersResult.unsignMembers.size());
                    for (MeetingSignMember unSignMember:meetingSignUsersResult.unsignMembers) {
                        unSigns.add(MeetInviteMapper.INSTANCE.aceToVo(unSignMember));
                    }
                }
                vo.setSignMemberList(signs);
                vo.setUnsignMemberList(unSigns);
                // updateSignUsers is used here instead of updateDetail.
                DatabaseManager.getInstance().getMeetingInviteManager().updateSignUsers(MeetInviteMapper.INSTANCE.vo2Db(vo));
                return vo;
        }).compose(TransformUtils.schedule());
    }

    /**
     * The meeting id is read from the comment's task id field. No local write happens here; the
     * wrapper's Long is passed straight through.
     */
    @Override
    public Observable<Long> addMeetComment(CommentVO vo) {
        long meetId = vo.getTaskId();
        MeetingComment comment = MeetInviteMapper.INSTANCE.commentVoToAce(vo);
        return MeetingInviteApiWrapper.getInstance().addMeetingComment(meetId,comment);
    }

    @Override
    public Observable<Integer> deleteMeetComment(long meetId, long commentId) {
        return MeetingInviteApiWrapper.getInstance().delComment(meetId,commentId).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer aceDelCom) {
                // The local comment row is deleted only when the wrapper emits 0. Any other value
                // reaches the subscriber with the database unchanged.
                if (aceDelCom == 0) {
                    DatabaseManager.getInstance().getDBTaskCommentManager().deleteComment(commentId, meetId, 1);
                }
            }
        });
    }

    @Override
    public Observable<String> sendPrompt(MeetInviteVo vo) {
        // doAfterNext runs after the subscriber has received the string.
        return MeetingInviteApiWrapper.getInstance().sendPrompt(vo.getMeetingId()).doAfterNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The remind-again time is stamped and stored only when the returned string is
                // empty. A non-empty result changes nothing locally.
                if (TextUtils.isEmpty(s)) {
                    vo.setRemindAgainTime(AccountManager.getInstance().getNowTime());
                    DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
                }
            }
        });
    }

    @Override
    public Completable deleteMinutes(MeetInviteVo vo) {
        // Minutes are deleted by sending an empty MeetingMinutes through the same setter
        // addMinutes uses. On success the VO's minutes become null.
        return MeetingInviteApiWrapper.getInstance().setMeetingMinutes(vo.getMeetingId(),new MeetingMinutes()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                vo.setMinutes(null);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
            }
        });
    }

    @Override
    public Completable addMinutes(long meetId, MeetingMinutesVo minutesVo) {
        MeetingMinutes minutes = MeetInviteMapper.INSTANCE.minutesVo2Ace(minutesVo);
        return MeetingInviteApiWrapper.getInstance().setMeetingMinutes(meetId,minutes).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // Only the minutes are updated, keyed by meetId, rather than the whole detail row.
                DatabaseManager.getInstance().getMeetingInviteManager().updateMinutes(meetId,minutesVo);
            }
        });
    }

    @Override
    public Completable refreshQRCode(MeetInviteVo vo) {
        // Each code the wrapper emits is stored in the VO and the database, so if several arrive
        // the last one wins. The Completable finishes when the source completes and passes its
        // errors through.
        return MeetingInviteApiWrapper.getInstance().refreshQRCode(vo.getMeetingId()).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public CompletableSource apply(String qrCode) throws Exception {
                vo.setSignCode(qrCode);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
                return Completable.complete();
            }
        });
    }

    @Override
    public Completable refreshNoCode(MeetInviteVo vo) {
        // This follows the same flow as refreshQRCode, storing each emitted code in signCode.
        return MeetingInviteApiWrapper.getInstance().refreshNoCode(vo.getMeetingId()).flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public CompletableSource apply(String noCode) throws Exception {
                vo.setSignCode(noCode);
                DatabaseManager.getInstance().getMeetingInviteManager().updateDetail(MeetInviteMapper.INSTANCE.vo2Db(vo));
                return Completable.complete();
            }
        });
    }

    @Override
    public Completable immediateWarn(long meetId, ForceRemindVO vo) {
        // A pure pass-through that keeps no local state.
        return  MeetingInviteApiWrapper.getInstance().immediateWarn(meetId,vo);
    }


    @Override
    public Observable<List<MemberUser>> checkMeetingConflict(MeetingConflictParam param) {
        // The client call runs synchronously on whichever thread subscribes, because no scheduler
        // is applied here.
        return Observable.create(new ObservableOnSubscribe<List<MemberUser>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MemberUser>> emitter) throws Exception {
                ArrayList<MemberUser> conflictMembers = new ArrayList<>();
                MutableString reason = new MutableString();
                // conflictMembers and reason are output parameters that the client fills in.
                int code = MeetingInviteClient.get().checkMeetingConflict(param,conflictMembers,reason);
                // Code 0 emits the list, which may be empty, and then completes. Any other code
                // becomes an AceException carrying that code and the reason text.
                if(code == 0){
                    emitter.onNext(conflictMembers);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(code,reason.get()));
                }
            }
        }) ;
    }
}
