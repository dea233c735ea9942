/*
 * Exposes the meeting-invite client's synchronous calls as RxJava Observable and Completable
 * sources through one lazily built shared instance. Every method follows the same path. On
 * subscription it runs the inherited connectivity check, creates fresh result holders, calls the
 * matching MeetingInviteClient method, and turns that method's integer return into signals. A
 * return of 0 means success; any other value becomes an AceException carrying that code. Query
 * methods emit one item on success (a single object, a Pair or a ThreeContainer of the filled
 * holders) and then complete, while command methods only complete. No state is shared between
 * calls except the singleton reference itself.
 */
package com.belrebex.qoffice.biz.meeting.data;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.DJMeetingFilter;
import com.belrebex.protocol.meetinginvite.DJMeetingMgrBasicInfo;
import com.belrebex.protocol.meetinginvite.DJMeetingMgrFilter;
import com.belrebex.protocol.meetinginvite.MIReminder;
import com.belrebex.protocol.meetinginvite.MeetInfoHis;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetReportInfo;
import com.belrebex.protocol.meetinginvite.MeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingExtraInit;
import com.belrebex.protocol.meetinginvite.MeetingFilter;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingInviteClient;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingListElem;
import com.belrebex.protocol.meetinginvite.MeetingListItem;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.meetinginvite.MeetingServerInfo;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.meetinginvite.MeetingSimpleInfo;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.MemberUser;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public class MeetingInviteGenApiWrapper extends BaseManager {

    /**
     * Volatile so the double-checked lookup in getInstance sees a fully constructed object; it
     * stays null until the first getInstance call.
     */
    private static volatile MeetingInviteGenApiWrapper instance = null;

    /**
     * Returns the one shared instance, creating it on first use. The unlocked null check keeps
     * later calls free of locking. The second check, made while holding the class monitor, stops
     * two threads that both saw null from each creating their own instance.
     */
    public static MeetingInviteGenApiWrapper getInstance() {
        if (instance == null) {
            synchronized (MeetingInviteGenApiWrapper.class) {
                // Re-check under the lock, because another thread may have assigned the instance
                // between the outer check and this thread acquiring the monitor.
                if (instance == null)
                    instance = new MeetingInviteGenApiWrapper();
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance; there are no fields to
     * initialise.
     */
    private MeetingInviteGenApiWrapper() {

    }

    /**
     * Emits today's meeting list as the client fills it. Nothing runs until a subscriber arrives,
     * and each subscription makes its own client call with a new list, so two subscribers cause
     * two requests. A list left empty with a return of 0 is still emitted as a normal item, not as
     * an error.
     */
    public Observable<ArrayList<MeetingListElem>> getMyMeetingListToday() {
        return Observable.create(emitter -> {
            // When the connectivity check fails, the lambda returns without calling onNext,
            // onComplete or onError itself. The emitter is handed to the check, so any signal for
            // that case comes from there. This same guard opens every method below.
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingListElem> meetingListElem = new ArrayList<>();
            // The client call runs on whichever thread subscribes and fills the list in place; its
            // int return is the only success indicator read here.
            int result = MeetingInviteClient.get().getMyMeetingListToday(meetingListElem);
            // Zero is success: the subscriber sees one onNext with the list, then onComplete. Any
            // other code, for example 7, ends the stream with onError carrying AceException(7) and
            // no item.
            if (result == 0) {
                emitter.onNext(meetingListElem);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * One client call fills two integer holders, which are emitted together as a Pair. The holder
     * passed first to the client (thisWeekNumber) becomes Pair.first and the one passed second
     * (lastWeekNumber) becomes Pair.second, so callers must read them in that order. Each value is
     * read from its holder, not from the Pair directly.
     */
    public Observable<Pair<MutableInteger, MutableInteger>> getMyMeetingCountLaskWeek() {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableInteger thisWeekNumber = new MutableInteger();
            MutableInteger lastWeekNumber = new MutableInteger();
            int result = MeetingInviteClient.get().getMyMeetingCountLaskWeek(thisWeekNumber, lastWeekNumber);
            if (result == 0) {
                emitter.onNext(new Pair<>(thisWeekNumber, lastWeekNumber));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * The Boolean flag is forwarded unchanged to the client, which decides which entries it
     * appends. The wrapper only supplies a fresh list and emits it once the client returns 0.
     */
    public Observable<ArrayList<MeetingListElem>> getMyMeetingListLastWeek(Boolean isThisWeek) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingListElem> meetingListElem = new ArrayList<>();
            int result = MeetingInviteClient.get().getMyMeetingListLastWeek(isThisWeek, meetingListElem);
            if (result == 0) {
                emitter.onNext(meetingListElem);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Forwards the week value and page size to the client and emits the MeetingListItem entries it
     * adds. The element type differs from the MeetingListElem lists emitted by the two methods
     * above, so the results are not interchangeable.
     */
    public Observable<ArrayList<MeetingListItem>> getMyMeetingListLastMonth(Long currentWeek, Integer pageSize) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingListItem> meetingListItem = new ArrayList<>();
            int result = MeetingInviteClient.get().getMyMeetingListLastMonth(currentWeek, pageSize, meetingListItem);
            if (result == 0) {
                emitter.onNext(meetingListItem);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Creates an invite from the given detail and comment list. Completion carries no data, so the
     * ids the caller passed in are the only handles it has to the new invite.
     */
    public Completable addMeetingInvite(Long userId, String name, Long meetingId, Integer needRemind,
            MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            // All six arguments go straight to the client; the wrapper neither checks nor copies
            // them, so null values reach the client as they are.
            int result = MeetingInviteClient.get().addMeetingInvite(userId, name, meetingId, needRemind, inviteDetail, comments);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Cancels using the meeting id and a user id given as a String, whereas addMeetingInvite takes
     * its user id as a Long; callers holding a Long must convert it before calling.
     */
    public Completable cancelMeetingInvite(Long meetingId, String userId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().cancelMeetingInvite(meetingId, userId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Only the meeting id is sent; no user argument is passed here, and completion means the
     * client returned 0.
     */
    public Completable acceptMeetingInvite(Long meetingId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().acceptMeetingInvite(meetingId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Declines with a free-text reason passed through unchanged. A null or empty reason goes to
     * the client as is, and only the client's return code decides whether the stream completes or
     * errors.
     */
    public Completable refuseMeetingInvite(Long meetingId, String reason) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().refuseMeetingInvite(meetingId, reason);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Deletes the invite by id. As with the other Completable methods, success or an AceException
     * with the client's code are the only outcomes reported.
     */
    public Completable delMeetingInvite(Long meetingId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().delMeetingInvite(meetingId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Fills a new MeetingInviteInfo in place and emits that same object. On a nonzero return the
     * partly filled object is discarded and only the error is sent.
     */
    public Observable<MeetingInviteInfo> getMeetingInviteDetail(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MeetingInviteInfo meetingInviteDetail = new MeetingInviteInfo();
            int result = MeetingInviteClient.get().getMeetingInviteDetail(meetingId, meetingInviteDetail);
            if (result == 0) {
                emitter.onNext(meetingInviteDetail);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Fetches many invites in one client call. The result is a TreeMap keyed by Long, so iterating
     * it gives entries in ascending key order rather than the order of meetingIdList; for example,
     * ids 30, 10, 20 come back iterated as 10, 20, 30.
     */
    public Observable<TreeMap<Long, MeetingInviteInfo>> getMeetingInviteDetails(ArrayList<Long> meetingIdList) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            TreeMap<Long, MeetingInviteInfo> meetingInviteDetails = new TreeMap<>();
            int result = MeetingInviteClient.get().getMeetingInviteDetails(meetingIdList, meetingInviteDetails);
            if (result == 0) {
                emitter.onNext(meetingInviteDetails);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Sends the changed detail for one meeting. The needComment flag is forwarded to the client as
     * the third argument and is not read here.
     */
    public Completable modMeetingInviteDetail(Long meetingId, MeetingInviteDetail modMeetingInviteDetail,
            Boolean needComment) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().modMeetingInviteDetail(meetingId, modMeetingInviteDetail, needComment);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * 回复会议邀请
     *
     * @param meetingId  会议id
     * @param status     邀请状态
     * @param reason     原因
     * @param replyArriveLate 是否赴约迟到
     */
    public Observable<CreateUser> modUserStatus(Long meetingId, Integer status, String reason,
                                                Integer replyArriveLate) {
        // Unlike most write calls in this class, this one emits the CreateUser the client fills
        // after changing the status, so subscribers receive one user object on success rather than
        // a bare completion.
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            CreateUser user = new CreateUser();
            // The status and replyArriveLate Integers are forwarded without range checks; any
            // value is sent and only the client's return decides the outcome.
            int result = MeetingInviteClient.get().modUserStatus(meetingId, status, reason, replyArriveLate, user);
            if (result == 0) {
                emitter.onNext(user);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Turns reminders on for one meeting. It differs from closeRemind only in the client method it
     * calls, and both complete empty on a return of 0.
     */
    public Completable openRemind(Long meetingId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().openRemind(meetingId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Counterpart of openRemind: same guard and same handling of the return code, calling the
     * client's closeRemind instead.
     */
    public Completable closeRemind(Long meetingId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().closeRemind(meetingId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Calls the client's closeSignModel for the meeting; completion means the client returned 0,
     * and any other code arrives as an AceException.
     */
    public Completable closeSignModel(Long meetingId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().closeSignModel(meetingId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Passes the sign code exactly as given. A code the client rejects surfaces only as its
     * nonzero return wrapped in AceException; no local comparison is made.
     */
    public Completable signMeetingInvite(Long meetingId, String signCode) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().signMeetingInvite(meetingId, signCode);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits the MutableString holder itself, not its text; subscribers call get() on it to read
     * the value the client wrote.
     */
    public Observable<MutableString> refreshQRCode(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString mQRCode = new MutableString();
            int result = MeetingInviteClient.get().refreshQRCode(meetingId, mQRCode);
            if (result == 0) {
                emitter.onNext(mQRCode);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * One client call fills two lists. Pair.first is the list passed first (signedUser) and
     * Pair.second the one passed second (tobeSigned); either list may be empty and is still
     * emitted.
     */
    public Observable<Pair<ArrayList<MeetingSignMember>, ArrayList<MeetingSignMember>>> getSignedUsers(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingSignMember> signedUser = new ArrayList<>();
            ArrayList<MeetingSignMember> tobeSigned = new ArrayList<>();
            int result = MeetingInviteClient.get().getSignedUsers(meetingId, signedUser, tobeSigned);
            if (result == 0) {
                emitter.onNext(new Pair<>(signedUser, tobeSigned));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits a MutableLong holder into which the client writes the new comment's id. Read it with
     * get(); it is the same kind of id that delComment takes as commentId.
     */
    public Observable<MutableLong> addMeetingInviteComment(Long meetingId, MeetingComment comment) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong mCommentId = new MutableLong();
            int result = MeetingInviteClient.get().addMeetingInviteComment(meetingId, comment, mCommentId);
            if (result == 0) {
                emitter.onNext(mCommentId);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Reads comments starting from commentId, limited by count, with the isWrite flag forwarded.
     * The client appends to the list and sets the boolean holder, and both are emitted as one Pair
     * with the list first. This wrapper never reads the flag.
     */
    public Observable<Pair<ArrayList<MeetingComment>, MutableBoolean>> getComments(Long meetingId, Long commentId,
            Integer count, Boolean isWrite) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingComment> comments = new ArrayList<>();
            MutableBoolean flag = new MutableBoolean();
            int result = MeetingInviteClient.get().getComments(meetingId, commentId, count, isWrite, comments, flag);
            if (result == 0) {
                emitter.onNext(new Pair<>(comments, flag));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Removes one comment by meeting and comment id. No local copy is touched, so a list obtained
     * earlier from getComments still holds the removed entry.
     */
    public Completable delComment(Long meetingId, Long commentId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().delComment(meetingId, commentId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * The minutes object is captured by reference and read only when the client call runs at
     * subscription time. Changes made to it after this method returns but before subscribing are
     * therefore what the client receives.
     */
    public Completable setMeetingMinutes(Long meetingId, MeetingMinutes meetingMinutes) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().setMeetingMinutes(meetingId, meetingMinutes);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits a holder the client fills (named mUrl locally); on a nonzero return the holder is
     * dropped and only the code is reported.
     */
    public Observable<MutableString> expMeetingSignInfo(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString mUrl = new MutableString();
            int result = MeetingInviteClient.get().expMeetingSignInfo(meetingId, mUrl);
            if (result == 0) {
                emitter.onNext(mUrl);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Forwards the meeting id, approveId and authFlowId unchanged; the method name matches the
     * client method it calls.
     */
    public Completable setapprovreId(Long meetingId, Long approveId, Long authFlowId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().setapprovreId(meetingId, approveId, authFlowId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits a Pair with the boolean holder first and the name holder second, both filled by one
     * client call; neither value is checked before it is emitted.
     */
    public Observable<Pair<MutableBoolean, MutableString>> checkIfCanApprove(Long userId, Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableBoolean mFlag = new MutableBoolean();
            MutableString mApproveName = new MutableString();
            int result = MeetingInviteClient.get().checkIfCanApprove(userId, meetingId, mFlag, mApproveName);
            if (result == 0) {
                emitter.onNext(new Pair<>(mFlag, mApproveName));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Takes a user id rather than a meeting id, plus the member list, and passes both to the
     * client as given; an empty list is forwarded like any other.
     */
    public Completable setMeetingNeedPerson(Long userId, ArrayList<MemberUser> userList) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().setMeetingNeedPerson(userId, userList);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Fills one MeetingNeedPersion object through the client and emits it; each subscription uses
     * a new object.
     */
    public Observable<MeetingNeedPersion> getMeetingNeedPersions(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MeetingNeedPersion present = new MeetingNeedPersion();
            int result = MeetingInviteClient.get().getMeetingNeedPersions(meetingId, present);
            if (result == 0) {
                emitter.onNext(present);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits the id holder the client writes for the new selection. That id is what
     * modMeetingNeedSelect and delMeetingNeedSelect take as selectId.
     */
    public Observable<MutableLong> addMeetingNeedSelect(Long meetingId, String select) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong selectId = new MutableLong();
            int result = MeetingInviteClient.get().addMeetingNeedSelect(meetingId, select, selectId);
            if (result == 0) {
                emitter.onNext(selectId);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Replaces the text of one selection identified by meetingId and selectId; only the client's
     * return code is reported back.
     */
    public Completable modMeetingNeedSelect(Long meetingId, Long selectId, String select) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().modMeetingNeedSelect(meetingId, selectId, select);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Deletes one selection by meetingId and selectId; completion means the client returned 0.
     */
    public Completable delMeetingNeedSelect(Long meetingId, Long selectId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().delMeetingNeedSelect(meetingId, selectId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits the list the client fills for the meeting. An empty list on success is a valid item,
     * not an error.
     */
    public Observable<ArrayList<MeetNeedSelectInfo>> getMeetNeedSelectList(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetNeedSelectInfo> selectList = new ArrayList<>();
            int result = MeetingInviteClient.get().getMeetNeedSelectList(meetingId, selectList);
            if (result == 0) {
                emitter.onNext(selectList);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * The where and sort strings are passed through without escaping or validation. What they may
     * contain is decided by the client, and a rejected value shows up only as a nonzero code.
     */
    public Observable<ArrayList<MeetInfoHis>> getMeetInfoHistory(Long meetingId, String where, String sort) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetInfoHis> meetInfoHis = new ArrayList<>();
            int result = MeetingInviteClient.get().getMeetInfoHistory(meetingId, where, sort, meetInfoHis);
            if (result == 0) {
                emitter.onNext(meetInfoHis);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits the holder the client fills with an export code for the meeting and user pair.
     */
    public Observable<MutableString> exportMeetInfo(Long meetingId, Long userId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString exportCode = new MutableString();
            int result = MeetingInviteClient.get().exportMeetInfo(meetingId, userId, exportCode);
            if (result == 0) {
                emitter.onNext(exportCode);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Paged history query. The page and pageSize values are forwarded unchanged, and one client
     * call fills both the total holder and the list. The Pair carries the total first and the
     * page's entries second.
     */
    public Observable<Pair<MutableInteger, ArrayList<MeetInfoHis>>> getMeetInfoHistoryByPage(Long meetingId, String where,
            String sort, Integer page, Integer pageSize) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableInteger total = new MutableInteger();
            ArrayList<MeetInfoHis> meetInfoHis = new ArrayList<>();

            // Argument order matters here: the two output holders come after the paging inputs,
            // total before the list.
            int result = MeetingInviteClient.get().getMeetInfoHistoryByPage(meetingId, where, sort, page, pageSize,
                    total, meetInfoHis);
            if (result == 0) {
                emitter.onNext(new Pair<>(total, meetInfoHis));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Passes the reminder object by reference to the client; completion carries no data.
     */
    public Completable immediateWarn(Long meetingId, MIReminder reminder) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().immediateWarn(meetingId, reminder);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Emits the holder the client fills with the new number code. Calling it again makes another
     * client request rather than reusing the earlier holder.
     */
    public Observable<MutableString> refreshNumberCode(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString numberCode = new MutableString();
            int result = MeetingInviteClient.get().refreshNumberCode(meetingId, numberCode);
            if (result == 0) {
                emitter.onNext(numberCode);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Paged query by organisation. baseId and pageSize go to the client, which fills three
     * outputs. These are emitted as a ThreeContainer in the order passed: totalSize, then the
     * DJMeetingMgrBasicInfo list, then familyId.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<DJMeetingMgrBasicInfo>, MutableString>> getDJMeetingListByMgr(Long orgId,
            DJMeetingMgrFilter filter, Long baseId, Integer pageSize) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong totalSize = new MutableLong();
            ArrayList<DJMeetingMgrBasicInfo> djMeetingInfos = new ArrayList<>();
            MutableString familyId = new MutableString();
            int result = MeetingInviteClient.get().getDJMeetingListByMgr(orgId, filter, baseId, pageSize, totalSize,
                    djMeetingInfos, familyId);
            if (result == 0) {
                emitter.onNext(new ThreeContainer<>(totalSize, djMeetingInfos, familyId));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Same shape as getDJMeetingListByMgr but keyed by userId with a DJMeetingFilter and
     * DJMeetingBasicInfo entries. The ThreeContainer order is again totalSize, list, familyId.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<DJMeetingBasicInfo>, MutableString>> getMyDJMeetingList(
            Long userId, DJMeetingFilter filter, Long baseId, Integer pageSize) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong totalSize = new MutableLong();
            ArrayList<DJMeetingBasicInfo> djMeetingInfos = new ArrayList<>();
            MutableString familyId = new MutableString();
            int result = MeetingInviteClient.get().getMyDJMeetingList(userId, filter, baseId, pageSize, totalSize,
                    djMeetingInfos, familyId);
            if (result == 0) {
                emitter.onNext(new ThreeContainer<>(totalSize, djMeetingInfos, familyId));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Two string holders are filled by one client call and emitted as a Pair, exportUrl first and
     * exportCode second.
     */
    public Observable<Pair<MutableString, MutableString>> exportDJMeetInfo(Long meetingId, Long userId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString exportUrl = new MutableString();
            MutableString exportCode = new MutableString();
            int result = MeetingInviteClient.get().exportDJMeetInfo(meetingId, userId, exportUrl, exportCode);
            if (result == 0) {
                emitter.onNext(new Pair<>(exportUrl, exportCode));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Fills a new MeetReportInfo and a URL holder in one client call and emits both as a Pair,
     * report first.
     */
    public Observable<Pair<MeetReportInfo, MutableString>> getMeetReport(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MeetReportInfo meetReportInfo = new MeetReportInfo();
            MutableString reportUrl = new MutableString();
            int result = MeetingInviteClient.get().getMeetReport(meetingId, meetReportInfo, reportUrl);
            if (result == 0) {
                emitter.onNext(new Pair<>(meetReportInfo, reportUrl));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Sends the report object and emits the holder the client fills with a URL. The object is read
     * at subscription time, not when this method is called.
     */
    public Observable<MutableString> setMeetReport(Long meetingId, MeetReportInfo meetReportInfo) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString reportUrl = new MutableString();
            int result = MeetingInviteClient.get().setMeetReport(meetingId, meetReportInfo, reportUrl);
            if (result == 0) {
                emitter.onNext(reportUrl);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Unlike cancelMeetingByRoomAdmin and cancelMeetingByRoomBookCreator, this one emits a message
     * holder on success instead of only completing.
     */
    public Observable<MutableString> cancelMeetingByAdmin(Long meetingId, String roomId, String reason) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableString message = new MutableString();
            int result = MeetingInviteClient.get().cancelMeetingByAdmin(meetingId, roomId, reason, message);
            if (result == 0) {
                emitter.onNext(message);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }

    /**
     * Fetches configuration groups for an organisation with the extra init object. On failure, the
     * string holder's content is attached to the AceException as a second argument, so callers can
     * show the client's text alongside the code.
     */
    public Observable<Pair<ArrayList<MeetingGroupData>, MutableString>> getMeetingConfWithExtra(Long orgId,
            MeetingExtraInit meetingExtraInit) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingGroupData> groupDatas = new ArrayList<>();
            MutableString mgURl = new MutableString();

            int result = MeetingInviteClient.get().getMeetingConfWithExtra(orgId, meetingExtraInit, groupDatas, mgURl);
            if (result == 0) {
                emitter.onNext(new Pair<>(groupDatas, mgURl));
                emitter.onComplete();
            } else {
                // mgURl.get() is read after the failed call, so the error carries whatever the
                // client wrote. If the client wrote nothing, it carries the holder's initial
                // content.
                emitter.onError(new AceException(result, mgURl.get()));
            }
        });
    }

    /**
     * Same as getMeetingConfWithExtra without the extra init object: the groups list and string
     * holder form the Pair on success, and on failure the string is attached to the error.
     */
    public Observable<Pair<ArrayList<MeetingGroupData>, MutableString>> getMeetingConf(Long orgId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<MeetingGroupData> groupDatas = new ArrayList<>();
            MutableString mgURl = new MutableString();
            int result = MeetingInviteClient.get().getMeetingConf(orgId, groupDatas, mgURl);
            if (result == 0) {
                emitter.onNext(new Pair<>(groupDatas, mgURl));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result, mgURl.get()));
            }
        });
    }

    /**
     * Creates a meeting with configuration and emits a ThreeContainer of meetingId, needWarn and
     * mgURl in that order. On failure the string holder's content goes into the AceException along
     * with the code.
     */
    public Observable<ThreeContainer<MutableLong, MutableBoolean, MutableString>> addMeetingInviteWithConf(Long userId,
            String name, Integer needRemind, MeetingCreateInfo meetingCreateInfo) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong meetingId = new MutableLong();
            MutableBoolean needWarn = new MutableBoolean();
            MutableString mgURl = new MutableString();


            int result = MeetingInviteClient.get().addMeetingInviteWithConf(userId, name, needRemind, meetingCreateInfo,
                    meetingId, needWarn, mgURl);
            if (result == 0) {
                emitter.onNext(new ThreeContainer<>(meetingId, needWarn, mgURl));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result, mgURl.get()));
            }
        });
    }

    /**
     * Emits needWarn and mgURl as a Pair on success. As in addMeetingInviteWithConf, the string is
     * attached to the error on failure.
     */
    public Observable<Pair<MutableBoolean, MutableString>> modMeetingInviteWithConf(Long meetingId,
            MeetingCreateInfo meetingCreateInfo) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableBoolean needWarn = new MutableBoolean();
            MutableString mgURl = new MutableString();
            int result = MeetingInviteClient.get().modMeetingInviteWithConf(meetingId, meetingCreateInfo, needWarn,
                    mgURl);
            if (result == 0) {
                emitter.onNext(new Pair<>(needWarn, mgURl));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result, mgURl.get()));
            }
        });
    }

    /**
     * Emits the new meeting id and string holder as a Pair. On failure only the code is wrapped;
     * the string holder is not passed to the AceException here.
     */
    public Observable<Pair<MutableLong, MutableString>> saveMeetingInviteWithConf(Long userId, String name,
            Integer needRemind, MeetingCreateInfo meetingCreateInfo) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong meetingId = new MutableLong();
            MutableString mgURl = new MutableString();
            int result = MeetingInviteClient.get().saveMeetingInviteWithConf(userId, name, needRemind,
                    meetingCreateInfo, meetingId, mgURl);
            if (result == 0) {
                emitter.onNext(new Pair<>(meetingId, mgURl));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });

    }

    /**
     * Emits needWarn and the string holder as a Pair on success. On failure the AceException
     * carries only the code.
     */
    public Observable<Pair<MutableBoolean, MutableString>> publishMeetingInviteWithConf(Long meetingId,
            MeetingCreateInfo meetingCreateInfo) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableBoolean needWarn = new MutableBoolean();
            MutableString mgURl = new MutableString();
            int result = MeetingInviteClient.get().publishMeetingInviteWithConf(meetingId, meetingCreateInfo, needWarn,
                    mgURl);
            if (result == 0) {
                emitter.onNext(new Pair<>(needWarn, mgURl));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Paged query for the user's meetings with a MeetingFilter. The ThreeContainer holds
     * totalSize, the MeetingBasicInfo list and familyId, in the same order as the two DJ list
     * methods above.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<MeetingBasicInfo>, MutableString>> getMyMeetingList(
            Long userId, MeetingFilter filter, Long baseId, Integer pageSize) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableLong totalSize = new MutableLong();
            ArrayList<MeetingBasicInfo> meetingBasicInfos = new ArrayList<>();
            MutableString familyId = new MutableString();
            int result = MeetingInviteClient.get().getMyMeetingList(userId, filter, baseId, pageSize, totalSize,
                    meetingBasicInfos, familyId);
            if (result == 0) {
                emitter.onNext(new ThreeContainer<>(totalSize, meetingBasicInfos, familyId));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Takes the room id, reason and a String user id, all forwarded unchanged; completion carries
     * no data.
     */
    public Completable cancelMeetingByRoomAdmin(Long meetingId, String roomId, String reason, String userId) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().cancelMeetingByRoomAdmin(meetingId, roomId, reason, userId);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Like cancelMeetingByRoomAdmin but without a user id argument; completion means the client
     * returned 0.
     */
    public Completable cancelMeetingByRoomBookCreator(Long meetingId, String roomId, String reason) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().cancelMeetingByRoomBookCreator(meetingId, roomId, reason);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Fills a new MeetingSimpleInfo and emits it on a return of 0; each subscription makes a fresh
     * client request.
     */
    public Observable<MeetingSimpleInfo> getMeetingSimpleInfo(Long meetingId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MeetingSimpleInfo simpleInfo = new MeetingSimpleInfo();
            int result = MeetingInviteClient.get().getMeetingSimpleInfo(meetingId, simpleInfo);
            if (result == 0) {
                emitter.onNext(simpleInfo);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Batch form of getMeetingSimpleInfo. The TreeMap result is iterated in ascending key order
     * regardless of the order of meetingIds.
     */
    public Observable<TreeMap<Long, MeetingSimpleInfo>> getMeetingSimpleInfos(ArrayList<Long> meetingIds) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            TreeMap<Long, MeetingSimpleInfo> map = new TreeMap<>();
            int result = MeetingInviteClient.get().getMeetingSimpleInfos(meetingIds, map);
            if (result == 0) {
                emitter.onNext(map);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Batch query with a room id. Entries are keyed by Long in a TreeMap, so iteration is in
     * ascending key order.
     */
    public Observable<TreeMap<Long, MeetingServerInfo>> getMeetingServerInfos(ArrayList<Long> meetingIds,
            String roomId) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            TreeMap<Long, MeetingServerInfo> map = new TreeMap<>();
            int result = MeetingInviteClient.get().getMeetingServerInfos(meetingIds, roomId, map);
            if (result == 0) {
                emitter.onNext(map);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }


    /**
     * Forwards the org and user ids, title, remind flag, create info and the isFromConfCenter
     * flag, then emits needWarn and the message holder as a Pair. On failure only the code is
     * reported.
     */
    public Observable<Pair<MutableBoolean, MutableString>> addOneMeetingInviteWithConf(Long orgId, Long userId,
            String title, Integer isRemind, MeetingCreateInfo info, Boolean isFromConfCenter) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            MutableBoolean needWarn=new MutableBoolean();
            MutableString message=new MutableString();
            int result = MeetingInviteClient.get().addOneMeetingInviteWithConf(orgId, userId, title, isRemind, info,
                    isFromConfCenter,needWarn,message);
            if (result == 0) {
                emitter.onNext(new Pair<>(needWarn,message));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }




    /**
     * Sends the group list for an organisation through the client. The list is captured by
     * reference and read at subscription time; completion carries no data.
     */
    public Completable setMeetingOrgControl(Long orgid, ArrayList<MeetingGroupData> groups) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            int result = MeetingInviteClient.get().setMeetingOrgControl(orgid, groups);
            if (result == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
    }
}
