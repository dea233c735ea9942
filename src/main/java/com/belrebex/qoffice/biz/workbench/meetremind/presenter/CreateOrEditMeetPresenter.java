/*
 * Saves a new or edited meeting invite through a chain of asynchronous steps, where each private
 * step takes a Runnable or Consumer that starts the next one. create and edit show loading, then
 * check member time conflicts, check room approval conflict, upload attachments, upload a local
 * voice recording, look up member mail addresses, send the save request and, unless the server
 * reports a conflict, send the invitation mail before hiding loading and telling the view. Every
 * subscription goes into one CompositeDisposable that onDestroy disposes before clearing the view.
 * The view must also be a Context, since the mail and voice steps cast it to one.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.function.Consumer;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetinginvite.MeetingConflictParam;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.meetingroom.source.net.RoomApiWrapper;
import com.belrebex.qoffice.biz.workbench.WbUploadUtils;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;

public class CreateOrEditMeetPresenter implements CreateOrEditMeetContract.Presenter {
    private MeetRemindManager mManager;
    CreateOrEditMeetContract.View mView;
    /**
     * Holds every step's subscription so that onDestroy can dispose any step still running in one
     * call.
     */
    private CompositeDisposable mSubscription;

    public CreateOrEditMeetPresenter(CreateOrEditMeetContract.View view) {
        this.mView = view;
        mManager = ServiceManager.getInstance().getMeetRemindManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    /**
     * Runs MeetRemindUtil.sendMail with the view as Context and the new and previous invite
     * (oldMeet is null for a creation), then runs r whether the mail succeeds or fails, so a mail
     * failure never keeps the screen from finishing.
     */
    private void sendMail(MeetInviteVo vo, MeetInviteVo oldMeet, final Runnable r) {
        mSubscription.add(Completable.create(e -> {
            MeetRemindUtil.sendMail((Context) mView, vo, oldMeet);
            e.onComplete();
        }).compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (r != null) {
                    r.run();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (r != null) {
                    r.run();
                }
            }
        }));
    }

    /**
     * Uploads the voice recording only when voiceUrl holds a local path; an empty value or one
     * starting with http counts as nothing to upload, and r runs at once.
     */
    private void uploadAudio(final MeetInviteVo meetInviteVo, final Runnable r) {
        if (TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) || meetInviteVo.getVoiceUrl().startsWith("http")) {
            if (r != null) {
                r.run();
            }
            return;
        }
        mSubscription.add(ServiceManager.getInstance().getFileManager().upload(meetInviteVo.getVoiceUrl(), false)
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        //上传成功
                        File file = new File(FileUtils.getRecordPath((Context) mView), Md5Util.getStringMD5(url));
                        new File(meetInviteVo.getVoiceUrl()).renameTo(file);

                        meetInviteVo.setVoiceUrl(url);
                        if (r != null) {
                            r.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        if (e instanceof AceException) {
                            mView.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Calls MeetRemindUtil.searchMemberMail on the invite before saving and moves on to r on
     * completion or error alike, so a failed lookup does not block the save.
     */
    private void bindMemberMail(final MeetInviteVo vo, final Runnable r) {
        mSubscription.add(Completable.create(e -> {
            MeetRemindUtil.searchMemberMail(vo);
            e.onComplete();
        }).compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (r != null) {
                    r.run();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (r != null) {
                    r.run();
                }
            }
        }));
    }

    /**
     * Calls the room API only when validate is set and both the room address id and the room id
     * are positive; otherwise doAction runs straight away.
     */
    private void checkRoomApproveConflict(MeetInviteVo meet, boolean validate, final Runnable doAction) {
        if (validate && meet.getRoomAddrId() > 0 && meet.getMeetingRoomId() > 0) { //如果是使用公司会议室，判断是否有审批冲突
            mSubscription.add(RoomApiWrapper.getInstance().checkRoomApproveConflict(meet.getRoomOrgId(), meet.getRoomAddrId(), meet.getMeetingRoomId(), meet.getBeginTime(), meet.getEndTime()).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    // A true answer means an approval conflict: the view is told, loading is
                    // hidden and doAction is never run.
                    if (aBoolean) {
                        mView.onRoomApproveConflict();
                        mView.hideLoading();
                    } else {
                        if (doAction != null) {
                            doAction.run();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors end the chain after the view shows the message from handleRemindCode
                    // and hides loading.
                    ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                        mView.showError(msg);
                        mView.hideLoading();
                    });
                }

                @Override
                public void onComplete() {

                }
            }));
        } else {
            if (doAction != null) {
                doAction.run();
            }
        }
    }

    /**
     * 检查与会人员是否有时间冲突
     */
    private void checkMeetingConflict(final MeetInviteVo meet, boolean validate, final Runnable doAction) {
        // Skips the server check, going straight to doAction, when there are no members or
        // validate is false.
        if (CollectionsUtil.isEmpty(meet.getMembers()) || !validate) {
            if (doAction != null) {
                doAction.run();
            }
            return;
        }
        MeetingConflictParam param = new MeetingConflictParam();
        param.setBeginTime(meet.getBeginTime());
        param.setEndTime(meet.getEndTime());
        param.setMeetingInviteId(meet.getMeetingId());
        // Only the uid and name of each member are copied into the request; the time range and
        // meeting id come from the invite.
        ArrayList<MemberUser> users = new ArrayList<>();
        for (MeetInviteMemberVo member : meet.getMembers()) {
            MemberUser user = new MemberUser();
            user.setUid(member.getUid());
            user.setName(member.getName());
            users.add(user);
        }
        param.setUsers(users);
        mSubscription.add(mManager.checkMeetingConflict(param)
                .compose(TransformUtils.schedule())
                .subscribe(users1 -> {
                    // An empty result means no member is busy in that range, so the chain
                    // continues.
                    if (CollectionsUtil.isEmpty(users1)) {
                        if (doAction != null) {
                            doAction.run();
                        }
                    } else {
                        // When there are conflicting members the chain stops and the view shows
                        // them; the next steps hide the loading themselves when they end.
                        mView.onMemberConflict(users1);
                        mView.hideLoading();
                    }
                }, throwable -> ErrorCodeUtil.handleRemindCode(throwable, (integer, s) -> {
                    mView.showError(s);
                    mView.hideLoading();
                })));

    }

    /**
     * Sends the create request and hands its Boolean result to consumer, which create treats as
     * the conflict flag; on error loading is hidden, the message is shown and consumer is not
     * called.
     */
    private void doCreateMeet(MeetInviteVo meetInviteVo, final Consumer<Boolean> consumer) {
        mSubscription.add(mManager.createNewMeetingInvite(meetInviteVo, null)
                .compose(TransformUtils.schedule())
                .subscribeWith((new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (consumer != null) {
                            consumer.accept(aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (integer, s) -> {
                            mView.hideLoading();
                            mView.showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                })));
    }

    /**
     * Same as doCreateMeet, but sends the modify request for an existing invite.
     */
    private void doEditMeet(MeetInviteVo meet, final Consumer<Boolean> consumer) {
        mSubscription.add(mManager.modNewMeetingInviteDetail(meet)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (consumer != null) {
                            consumer.accept(aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (integer, s) -> {
                            mView.hideLoading();
                            mView.showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    private void finishCreate(boolean isConflict) {
        mView.hideLoading();
        mView.finishCreate(isConflict);
    }

    /**
     * Runs the steps in order: member conflict, room approval, attachments, voice, member mail,
     * create request. If the server result is true the view finishes with isConflict true and no
     * mail is sent; otherwise the mail goes out first, so a clean create ends in
     * finishCreate(false) after sendMail calls back.
     */
    @Override
    public void create(MeetInviteVo meet, boolean checkApproverConflict, boolean checkMemberConflict) {
        mView.showLoading();
        checkMeetingConflict(meet, checkMemberConflict, () ->
                checkRoomApproveConflict(meet, checkApproverConflict, () ->
                        WbUploadUtils.uploadAttachment(mSubscription, mView, meet.getAttachments(), () ->
                                uploadAudio(meet, () ->
                                        bindMemberMail(meet, () ->
                                                doCreateMeet(meet, (conflict -> {
                                                    if (conflict) {
                                                        finishCreate(true);
                                                    } else {
                                                        sendMail(meet, null, () -> finishCreate(false));
                                                    }
                                                })))))));
    }

    private void finishEdit(boolean isConflict) {
        mView.hideLoading();
        mView.finishEdit(isConflict);
    }

    /**
     * Same order as create, but saves with the modify request and passes oldMeet along with meet
     * to sendMail.
     */
    @Override
    public void edit(MeetInviteVo meet, MeetInviteVo oldMeet, boolean checkApproverConflict, boolean checkMemberConflict) {
        mView.showLoading();
        checkMeetingConflict(meet, checkMemberConflict, () ->
                checkRoomApproveConflict(meet, checkApproverConflict, () ->
                        WbUploadUtils.uploadAttachment(mSubscription, mView, meet.getAttachments(), () ->
                                                        uploadAudio(meet, () ->
                                                                bindMemberMail(meet, () ->
                                                                        doEditMeet(meet, conflict -> {
                                                                            if (conflict) {
                                                                                finishEdit(true);
                                                                            } else {
                                                                                sendMail(meet, oldMeet, () -> finishEdit(false));
                                                                            }
                                                                        })))))
        );
    }

    @Override
    public void start() {

    }

    /**
     * Disposes every pending step and drops the view reference, so pending steps stop delivering
     * results to the screen.
     */
    @Override
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }

}
