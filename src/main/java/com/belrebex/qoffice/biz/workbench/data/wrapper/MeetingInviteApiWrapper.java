/*
 * Wraps the blocking MeetingInviteClient calls for meeting invitations, sign-in, comments,
 * reminders, required devices and staff in RxJava Observables and Completables. Nearly every
 * method follows one pattern inside the create lambda: it asks the inherited
 * isThereInternetConnection whether to proceed, allocates Mutable holders or lists as
 * out-parameters, calls the client, and on a return code of 0 emits what the holders received,
 * otherwise it signals an AceException carrying that code. Nothing runs until subscription, and
 * each new subscription repeats the remote call. The only shared state is the lazily created
 * singleton. Two reads have side effects: loading a detail posts an EventWorkbenchRead, and
 * loading the first comment page syncs the comments into the local database.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteClient;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingListBasicItem;
import com.belrebex.protocol.meetinginvite.MeetingListFilter;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetSignStatusVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton facade with no fields besides the cached instance, so all methods depend only on their
 * arguments, the account data read from AccountManager and the client.
 */
public class MeetingInviteApiWrapper extends BaseManager {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static MeetingInviteApiWrapper instance;

    /**
     * Returns the cached instance, building it only when the field is still null.
     */
    public static MeetingInviteApiWrapper getInstance() {
        if (instance == null) {
            instance = new MeetingInviteApiWrapper();
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private MeetingInviteApiWrapper() {
    }

    /**
     * Creates an invitation for the current account, organisation and Constants.APP_TYPE, then
     * emits the new meeting id paired with the useMeeting flag the client wrote. The cmcs list,
     * desc and syncTime are filled by the client but not emitted.
     */
    public Observable<TwoContainer<Long, Boolean>> createNewMeetingInvite(MeetingInviteDetail detail, ArrayList<MeetingComment> comments) {
        // Everything below runs on subscription, so building the Observable does no network work;
        // when the connectivity check returns false this lambda emits nothing itself.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingId = new MutableLong();
                // The meeting type is fixed at 0 for every invitation created here.
                int meetType = 0;
                MutableBoolean useMeeting = new MutableBoolean();
                MutableString desc = new MutableString();
                ArrayList<MeetingComment> cmcs = new ArrayList<>();
                MutableLong syncTime = new MutableLong();

                int resultCode = MeetingInviteClient.get().createNewMeetingInvite(AccountManager.getInstance().getName(), AccountManager.getInstance().getCurrentOrgId(),
                        Constants.APP_TYPE, detail, comments, meetType, meetingId, cmcs, useMeeting, desc, syncTime);
                // Success is decided only by the returned int; any nonzero value becomes
                // AceException(resultCode).
                if (resultCode == 0) {
                    emitter.onNext(TwoContainer.zip(meetingId.get(), useMeeting.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resultCode));
                }
            }
        });

    }

    /**
     * Updates an existing invitation and emits the syncTime written by the client, not the meeting
     * id, paired with useMeeting. The desc holder and the resultCode holder are filled but
     * ignored; only the returned code decides success or error.
     */
    public Observable<TwoContainer<Long, Boolean>> modNewMeetingInviteDetail(long meetingId, MeetingInviteDetail meetingInviteDetail) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean useMeeting = new MutableBoolean();
                MutableLong syncTime = new MutableLong();
                MutableString desc = new MutableString();
                MutableLong resultCode = new MutableLong();
                int code = MeetingInviteClient.get().modNewMeetingInviteDetail(meetingId, meetingInviteDetail, useMeeting, syncTime, desc, resultCode);
                if (code == 0) {
                    emitter.onNext(TwoContainer.zip(syncTime.get(), useMeeting.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });

    }


    /**
     * Cancels the invitation, passing desc through unchanged as the reason, and completes without
     * a value when the client returns 0.
     */
    public Completable cancelMeetingInvite(long meetingId, String desc) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().cancelMeetingInvite(meetingId, desc);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Accepts the invitation for the signed-in user; completion carries no data, and any nonzero
     * code becomes an AceException.
     */
    public Completable acceptMeetingInvite(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().acceptMeetingInvite(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Declines the invitation with the given info text passed through as-is.
     */
    public Completable refuseMeetingInvite(long meetingId, String info) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().refuseMeetingInvite(meetingId, info);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Deletes the invitation on the server; no local data is touched here.
     */
    public Completable delMeetingInvite(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().delMeetingInvite(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * Loads the full invitation into a fresh MeetingInviteInfo and emits it.
     */
    public Observable<MeetingInviteInfo> getMeetingInviteDetail(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingInviteInfo info = new MeetingInviteInfo();
                int code = MeetingInviteClient.get().getMeetingInviteDetail(meetingId, info);
                if (code == 0) {
                    emitter.onNext(info);
                    emitter.onComplete();
                    // The read event is posted only on success and only after onComplete, so
                    // subscribers get the info before other EventBus listeners hear that the
                    // meeting was read; it is posted on whatever thread the subscription runs on.
                    EventBus.getDefault().post(new EventWorkbenchRead(meetingId));
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Turns reminders on for this meeting; the pair with closeRemind differs only in the client
     * method called.
     */
    public Completable openRemind(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().openRemind(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Turns reminders off for this meeting.
     */
    public Completable closeRemind(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().closeRemind(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * Enables sign-in with the given signModel, passed through unchanged, and emits the code
     * string the client writes into the holder.
     */
    public Observable<String> openSignModel(long meetingId, int signModel) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString code = new MutableString();
                int code1 = MeetingInviteClient.get().openSignModel(meetingId, signModel, code);
                if (code1 == 0) {
                    emitter.onNext(code.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code1));
                }
            }
        });
    }

    /**
     * Disables sign-in for the meeting.
     */
    public Completable closeSignModel(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().closeSignModel(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * Signs the current user in with a scanned code and emits a pair of a status flag and the long
     * the client wrote. Return code 0 gives flag 0 and code 1013 gives flag 1, both completing
     * normally; for example a 1013 reply with lng 42 emits (1, 42) instead of an error. Every
     * other code is an error.
     */
    public Observable<TwoContainer<Integer, Long>> signMeetingInviteWithQR(long meetingId, String signCode) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong lng = new MutableLong();
                int code = MeetingInviteClient.get().signMeetingInviteByCode(meetingId, AccountManager.getInstance().getName(),
                        signCode, null, lng);
                if (code == 0) {
                    emitter.onNext(TwoContainer.zip(0, lng.get()));
                    emitter.onComplete();


                } else if (code == 1013) {
                    emitter.onNext(TwoContainer.zip(1, lng.get()));
                    emitter.onComplete();

                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Signs in from a MeetInviteVo, choosing the code-based call when getSignCode is non-empty and
     * the plain call otherwise.
     */
    public Completable signMeetingInvite(MeetInviteVo vo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code;
                // TextUtils.isEmpty is true for both null and "", so either sends the plain
                // sign-in request.
                if (!TextUtils.isEmpty(vo.getSignCode())) {
                    // The client needs this holder, but its value is dropped since the Completable
                    // emits nothing.
                    MutableLong lng = new MutableLong();
                    code = MeetingInviteClient.get().signMeetingInviteByCode(vo.getMeetingId(), AccountManager.getInstance().getName(),
                            vo.getSignCode(), null, lng);
                } else {
                    code = MeetingInviteClient.get().signMeetingInvite(vo.getMeetingId(), AccountManager.getInstance().getName());
                }

                // 1013 is accepted as a success here too, matching signMeetingInviteWithQR, so
                // callers cannot tell it apart from 0.
                if (code == 0 || code == 1013) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Asks the server for a new QR sign-in code and emits the string written by the client.
     */
    public Observable<String> refreshQRCode(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString code = new MutableString();
                int code1 = MeetingInviteClient.get().refreshQRCode(meetingId, code);
                if (code1 == 0) {
                    emitter.onNext(code.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code1));
                }
            }
        });
    }

    /**
     * Same flow as refreshQRCode but regenerates the numeric sign-in code through
     * refreshNumberCode.
     */
    public Observable<String> refreshNoCode(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString code = new MutableString();
                int code1 = MeetingInviteClient.get().refreshNumberCode(meetingId, code);
                if (code1 == 0) {
                    emitter.onNext(code.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code1));
                }
            }
        });
    }


    /**
     * Fills separate signed and unsigned member lists in one call and wraps both in a
     * MeetSignStatusVo.
     */
    public Observable<MeetSignStatusVo> getSignedUsers(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingSignMember> signedUser = new ArrayList<>();
                ArrayList<MeetingSignMember> unSignedUser = new ArrayList<>();
                int code = MeetingInviteClient.get().getSignedUsers(meetingId, signedUser, unSignedUser);
                if (code == 0) {
                    emitter.onNext(new MeetSignStatusVo(signedUser, unSignedUser));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * Posts a comment and emits the id the server assigned to it.
     */
    public Observable<Long> addMeetingComment(long meetingId, MeetingComment comment) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong commentId = new MutableLong();
                int code = MeetingInviteClient.get().addMeetingInviteComment(meetingId, comment, commentId);
                if (code == 0) {
                    emitter.onNext(commentId.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Pages comments with commentId as the cursor, where 0 requests the first page; the third
     * argument to MeetCommentsVo is false for the first page and true for later ones. The true
     * passed to the client is a fixed option used by both comment readers.
     */
    public Observable<MeetCommentsVo> getComments(long meetingId, long commentId, int pageSize) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingComment> commentList = new ArrayList<>();
                MutableBoolean more = new MutableBoolean();
                int code = MeetingInviteClient.get().getComments(meetingId, commentId, pageSize, true, commentList, more);
                if (code == 0) {
                    MeetCommentsVo mcVo;
                    // Only the first page is mirrored locally: e.g. commentId 0 with pageSize 20
                    // maps those comments to CommentEntity rows with type 1 and syncs them for
                    // this meeting, while later pages skip the database. The sync runs before
                    // onNext, so if it throws, RxJava's create routes the exception to onError and
                    // no page is emitted.
                    if (commentId == 0) {
                        mcVo = new MeetCommentsVo(commentList, more.get(), false);
                        List<CommentEntity> commentEntities = MeetInviteMapper.INSTANCE.commentAcesToDBs(commentList, meetingId, 1);
                        DatabaseManager.getInstance().getDBTaskCommentManager().syncCommentForServer(commentEntities, meetingId, 1);
                    } else {
                        mcVo = new MeetCommentsVo(commentList, more.get(), true);
                    }
                    emitter.onNext(mcVo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Same client call as getComments but without the connectivity check and without any database
     * sync, emitting just the list and dropping the more flag.
     */
    public Observable<List<MeetingComment>> getCommentList(long meetingId, long commentId, int pageSize) {
        return Observable.create(emitter -> {
            ArrayList<MeetingComment> commentList = new ArrayList<>();
            MutableBoolean more = new MutableBoolean();
            int code = MeetingInviteClient.get().getComments(meetingId, commentId, pageSize, true, commentList, more);
            if (code == 0) {
                emitter.onNext(commentList);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }


    /**
     * Deletes one comment; the emitted Integer is always 0 because nonzero codes go to onError.
     */
    public Observable<Integer> delComment(long meetingId, long commentId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().delComment(meetingId, commentId);
                if (code == 0) {
                    emitter.onNext(code);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Sends a prompt for the meeting with the fixed type argument 3 and emits the returned info
     * text.
     */
    public Observable<String> sendPrompt(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString info = new MutableString();
                int code = MeetingInviteClient.get().sendPrompt(meetingId, 3, info);
                if (code == 0) {
                    // A null info is replaced with "" so subscribers never receive null.
                    emitter.onNext(info.get() != null ? info.get() : "");
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Saves the meeting minutes object as given; completion means the server accepted it.
     */
    public Completable setMeetingMinutes(long meetingId, MeetingMinutes minutes) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().setMeetingMinutes(meetingId, minutes);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Reads the meeting's required-equipment entries and maps them to Device objects through
     * MeetInviteMapper.
     */
    public Observable<List<Device>> getMeetingNeedDevices(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetNeedSelectInfo> selects = new ArrayList<>();
                int code = MeetingInviteClient.get().getMeetNeedSelectList(meetingId, selects);
                if (code == 0) {
                    List<Device> devices = MeetInviteMapper.INSTANCE.needAce2Vo(selects);
                    emitter.onNext(devices);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Reads the meeting's required-staff record and maps its MemberUser list to MeetInviteMemberVo
     * items.
     */
    public Observable<List<MeetInviteMemberVo>> getMeetingNeedPersons(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingNeedPersion needPersion = new MeetingNeedPersion();
                int code = MeetingInviteClient.get().getMeetingNeedPersions(meetingId, needPersion);
                if (code == 0) {
                    ArrayList<MemberUser> memberUsers = needPersion.getMeetpersions();
                    List<MeetInviteMemberVo> results = MeetInviteMapper.INSTANCE.memberListAce2Vo(memberUsers);
                    emitter.onNext(results);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Edits one required device, with type selecting the action: 1 adds it by name, 2 deletes it
     * by id, 3 renames it by id.
     */
    public Completable setMeetDevices(int type, long meetingId, Device device) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The holder starts with the device's current id so delete and modify can read it
                // back with id.get().
                MutableLong id = new MutableLong(device.getId());
                // Any type other than 1, 2 or 3 leaves code at -1, so the Completable fails with
                // AceException(-1) without calling the client.
                int code = -1;
                if (type == 1) {
                    code = MeetingInviteClient.get().addMeetingNeedSelect(meetingId, device.getName(), id);
                    // The id written by the add call is copied into the caller's Device before the
                    // code is checked, so the argument is changed even when the add fails.
                    device.setId(id.get());
                } else if (type == 2) {
                    code = MeetingInviteClient.get().delMeetingNeedSelect(meetingId, id.get());
                } else if (type == 3) {
                    code = MeetingInviteClient.get().modMeetingNeedSelect(meetingId, id.get(), device.getName());
                }
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });

    }


    /**
     * Replaces the meeting's required staff with the given list, mapping each view object to a
     * MemberUser.
     */
    public Completable setMeetStaffs(long meetingId, List<MeetInviteMemberVo> staffs) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MemberUser> members = new ArrayList<>();
                // A null or empty staffs list skips the loop, so the client is sent an empty list.
                if (CollectionsUtil.isNotEmpty(staffs)) {
                    for (MeetInviteMemberVo vo : staffs) {
                        members.add(MeetInviteMapper.INSTANCE.memberVo2Ace(vo));
                    }
                }
                int code = MeetingInviteClient.get().setMeetingNeedPerson(meetingId, members);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * Sends an immediate reminder, converting the view object with toAce before the call.
     */
    public Completable immediateWarn(long meetingId, ForceRemindVO forceRemindVO) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().immediateWarn(meetingId, forceRemindVO.toAce());
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Fetches one page of the user's meetings and emits a Pair of the offset holder itself, not
     * its unwrapped value, and the item list. The info string filled by the client is not emitted.
     */
    public Observable<Pair<MutableLong, ArrayList<MeetingListBasicItem>>> getMyMeetingListByPage(Long start,
                                                                                                 MeetingListFilter filter, Long pageSize, Integer pageNum) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong offset = new MutableLong();
                ArrayList<MeetingListBasicItem> itemList = new ArrayList<>();
                MutableString info = new MutableString();
                // The boxed start, pageSize and pageNum arguments are handed to the client as
                // received.
                int code = MeetingInviteClient.get().getMyMeetingListByPage(start, filter, pageSize, pageNum, offset, itemList, info);
                if (code == 0) {
                    emitter.onNext(new Pair<>(offset, itemList));
                    emitter.onComplete();

                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }


}
