/*
 * Loads a room's bookings for one calendar day, lets an admin cancel a booking and reload that
 * day, and creates a meeting invite through a chain of asynchronous steps. create runs the steps
 * strictly in order, and each step receives the next one as a Runnable: the room approval conflict
 * check, the upload of local attachments, the upload of a local voice file, the member mail
 * lookup, and then the create request. A step that fails with an error reported to the view does
 * not call its continuation, so the chain stops there. bindMemberMail and sendMail continue on
 * error too. Subscriptions created directly here are added to mSubscription, and results reach the
 * screen through OrderRoomView.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.function.Consumer;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.source.net.RoomApiWrapper;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderRoomPresenter extends BaseRxPresenter<OrderRoomView> {

    /**
     * Meeting-invite manager taken from the service registry when the presenter is built;
     * doCreateMeet sends the create request through it.
     */
    private MeetRemindManager mManager = ServiceManager.getInstance().getMeetRemindManager();

    public OrderRoomPresenter() {
    }

    /**
     * Widens current to the start and end of its day, so the query covers the whole day. The view
     * gets the list together with the original current value so it can tell which day was loaded.
     */
    public void getBooksForRoom(RoomVo roomVo, long current) {
        long begin = TimeUtils.theDayBeginning(current);
        long end = TimeUtils.theDayEnd(current);
        mSubscription.add(ServiceManager.getInstance().getRoomManager().getBooksForRoom
                (roomVo.getOrgId(), roomVo.getRoomId(), begin, end)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<BookRoomVo>>() {
                    @Override
                    public void onNext(List<BookRoomVo> books) {
                        getView().onGetBooks(current, books);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the error is decoded. handleRoom yields a code
                        // and a message; the message is shown, code 1302 closes the screen and
                        // 1309 moves it into a disabled state.
                        getView().hideLoading();
                        ErrorCodeUtil.handleRoom(e, (ret, desc) -> {
                            getView().showError(desc);
                            if (ret == 1302) {
                                getView().onFinishActivity();
                            } else if (ret == 1309) {
                                getView().onDisable();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void cancelBookingByAdmin(BookRoomVo bookRoomVo, RoomVo roomVo, String remark, long current) {
        long begin = TimeUtils.theDayBeginning(current);
        long end = TimeUtils.theDayEnd(current);

        // concat subscribes to the day's booking query only after the cancel call completes, so
        // the list passed to onGetBooks is fetched after the cancellation. The cancel part emits
        // no items, so every list comes from the query. If the cancel fails, the query never runs
        // and processError handles the failure.
        Observable<List<BookRoomVo>> observable = Observable.concat(RoomApiWrapper.getInstance().cancelBookingByAdmin
                        (bookRoomVo.getOrgId(), bookRoomVo.getBid(), remark).toObservable(),
                ServiceManager.getInstance().getRoomManager().getBooksForRoom(roomVo.getOrgId(), roomVo.getRoomId(), begin, end));

        subscribe(observable, new Callback<List<BookRoomVo>>() {
            @Override
            public void processData(List<BookRoomVo> books) {
                getView().onGetBooks(current, books);
            }

            @Override
            public void processError(Throwable t) {
                ErrorCodeUtil.handleRoom(t, (ret, desc) -> {
                    getView().showError(desc);
                    if (ret == 1302) {
                        getView().onFinishActivity();
                    } else if (ret == 1309) {
                        getView().onDisable();
                    }
                });
            }
        });
    }

    /**
     * Runs MeetRemindUtil.sendMail on the invite off the main thread, casting the view to Context,
     * so the view must be a Context. The continuation runs on both completion and error, so a
     * failed send still lets creation finish.
     */
    private void sendMail(MeetInviteVo meetInviteVo, Runnable runnable) {
        mSubscription.add(Completable.create(e -> {
            MeetRemindUtil.sendMail((Context) getView(), meetInviteVo, null);
            e.onComplete();
        }).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }));
    }

    /**
     * With no attachments at all, the continuation runs at once.
     */
    private void uploadAttachment(MeetInviteVo meetInviteVo, Runnable runnable) {
        if (CollectionsUtil.isEmpty(meetInviteVo.getAttachments())) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        List<AttachmentVO> attachmentVOS = new ArrayList<>();
        // Keeps only attachments with source 1 and no original URL yet. For example, three
        // attachments, one already holding an original URL and one with source 2, leave one to
        // upload.
        for (AttachmentVO attachmentVO : meetInviteVo.getAttachments()) {
            //不是本地
            if (attachmentVO.getSource() != 1 || (attachmentVO.getOriginalUrl() != null && attachmentVO.getOriginalUrl().length() != 0)) {
                continue;
            }
            attachmentVOS.add(attachmentVO);
        }
        // If every attachment was filtered out, the chain continues with no network call.
        if (CollectionsUtil.isEmpty(attachmentVOS)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        List<Observable<String>> list = new ArrayList<>();
        for (int i = 0; i < attachmentVOS.size(); i++) {
            AttachmentVO attachmentVO = attachmentVOS.get(i);
            // Each finished upload writes its returned URL back into that AttachmentVO, so the
            // invite carries the remote addresses when it is created. Nothing is sent until the
            // merged stream below is subscribed.
            Observable<String> observable = ServiceManager.getInstance().getFileManager().upload(attachmentVO.getLocalPath(), false)
                    .doOnNext(attachmentVO::setOriginalUrl)
                    .compose(TransformUtils.subscribeOn());
            list.add(observable);
        }
        // Passing the list size as maxConcurrency lets flatMap subscribe to every upload at once.
        // onComplete fires only after all uploads finish. The first failure ends the stream in
        // onError, which hides loading and shows the message without continuing.
        mSubscription.add(Observable.fromIterable(list).flatMap(Functions.identity(), list.size())
                .compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (ret, desc) -> {
                            getView().hideLoading();
                            getView().showError(desc);
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onNext(String value) {

                    }
                }));
    }

    /**
     * A voice URL that is empty or already starts with http needs no upload, and the chain
     * continues immediately. Any other value is used as a local file path.
     */
    private void uploadAudio(MeetInviteVo meetInviteVo, Runnable runnable) {
        if (TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) || meetInviteVo.getVoiceUrl().startsWith("" +
                "http")) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        mSubscription.add(ServiceManager.getInstance().getFileManager().upload(meetInviteVo.getVoiceUrl(), false)
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        // After the upload, the local recording is renamed into the record
                        // directory under the MD5 of the returned URL. The invite's voice URL is
                        // then replaced by the remote one before the chain continues.
                        File destFile = new File(FileUtils.getRecordPath((Context) getView()), Md5Util.getStringMD5(value));
                        File voice = new File(meetInviteVo.getVoiceUrl());
                        voice.renameTo(destFile);
                        meetInviteVo.setVoiceUrl(value);
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    // Only an AceException's message is shown; any other error just hides loading.
                    // In both cases the chain stops here.
                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        if (e instanceof AceException) {
                            getView().showError(e.getMessage());
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Runs MeetRemindUtil.searchMemberMail on the invite off the main thread. Both success and
     * failure move on to the create step.
     */
    private void bindMemberMail(MeetInviteVo meetInviteVo, Runnable runnable) {
        mSubscription.add(Completable.create(e -> {
            MeetRemindUtil.searchMemberMail(meetInviteVo);
            e.onComplete();
        }).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }));
    }

    /**
     * The server check runs only when autoRoomApprove is set and the invite has a room address id
     * or room id above zero; otherwise the continuation runs directly. A reported conflict
     * notifies the view, hides loading and stops the chain, as does a failed check.
     */
    private void checkRoomApproveConflict(MeetInviteVo meetInviteVo, boolean autoRoomApprove, Runnable run) {
        if (autoRoomApprove && (meetInviteVo.getRoomAddrId() > 0 || meetInviteVo.getMeetingRoomId() > 0)) {
            subscribe(RoomApiWrapper.getInstance().checkRoomApproveConflict(meetInviteVo.getRoomOrgId(),
                    meetInviteVo.getRoomAddrId(), meetInviteVo.getMeetingRoomId(), meetInviteVo.getBeginTime(), meetInviteVo.getEndTime()),
                    new Callback<Boolean>() {
                        @Override
                        public void processData(Boolean conflict) {
                            if (conflict) {
                                getView().onRoomApproveConflict();
                                getView().hideLoading();
                            } else if (run != null) {
                                run.run();
                            }
                        }

                        @Override
                        public void processError(Throwable t) {
                            super.processError(t);
                            ErrorCodeUtil.handleRemindCode(t, (ret, desc) -> {
                                getView().showError(desc);
                                getView().hideLoading();
                            });
                        }
                    }, false);
        } else if (run != null) {
            run.run();
        }
    }

    /**
     * Sends the invite and hands the server's boolean to consumer. Errors hide loading, show the
     * message and apply the same 1302 and 1309 handling as the booking queries, without calling
     * consumer.
     */
    private void doCreateMeet(MeetInviteVo meetInviteVo, Consumer<Boolean> consumer) {
        mSubscription.add(mManager.createNewMeetingInvite(meetInviteVo, null)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (consumer != null) {
                            consumer.accept(success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (ret, desc) -> {
                            getView().hideLoading();
                            getView().showError(desc);
                            if (ret == 1302) {
                                getView().onFinishActivity();
                            } else if (ret == 1309) {
                                getView().onDisable();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void finishCreate(boolean success) {
        getView().hideLoading();
        getView().finishCreate(success);

    }

    /**
     * Loading is shown once here, and each failing step hides it itself. If the create call
     * returns true, the screen finishes with success. If it returns false, a mail is sent first
     * and the screen then finishes with false. Example: roomApprove false, no attachments and no
     * voice URL skip straight to bindMemberMail and then doCreateMeet.
     */
    public void create(MeetInviteVo vo, boolean roomApprove) {
        getView().showLoading();
        checkRoomApproveConflict(vo, roomApprove, () -> uploadAttachment(vo, () -> uploadAudio(vo, () -> bindMemberMail(vo, () -> doCreateMeet(vo, aBoolean -> {
            if (aBoolean) {
                finishCreate(true);
            } else {
                sendMail(vo, () -> finishCreate(false));
            }
        })))));
    }

}
