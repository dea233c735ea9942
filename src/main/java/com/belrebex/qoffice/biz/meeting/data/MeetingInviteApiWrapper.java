/*
 * Exposes each meeting-invite operation of MeetingInviteClient as an RxJava Observable or
 * Completable, through one lazily built shared instance. Every method takes the same path. When
 * subscribed, it passes its emitter to the inherited isThereInternetConnection check, allocates
 * empty output holders and calls the client synchronously. A result code of 0 emits the filled
 * holders, bundled into a Pair or ThreeContainer when there are several, and then completes; any
 * other code becomes an AceException carrying that code. The wrapper keeps no per-call state, so
 * its methods can be called in any order, and no request is made until something subscribes.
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
import com.belrebex.protocol.meetinginvite.ArchiveFilter;
import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.DJMeetingFilter;
import com.belrebex.protocol.meetinginvite.DJMeetingMgrBasicInfo;
import com.belrebex.protocol.meetinginvite.DJMeetingMgrFilter;
import com.belrebex.protocol.meetinginvite.DJMeetingStatQuery;
import com.belrebex.protocol.meetinginvite.DJMeetingStatResult;
import com.belrebex.protocol.meetinginvite.MIReminder;
import com.belrebex.protocol.meetinginvite.MeetInfoHis;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetReportInfo;
import com.belrebex.protocol.meetinginvite.MeetingArchiveBasicInfo;
import com.belrebex.protocol.meetinginvite.MeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingCreateInfo;
import com.belrebex.protocol.meetinginvite.MeetingExtraInit;
import com.belrebex.protocol.meetinginvite.MeetingFilter;
import com.belrebex.protocol.meetinginvite.MeetingForRoomDisplayInfo;
import com.belrebex.protocol.meetinginvite.MeetingGroupData;
import com.belrebex.protocol.meetinginvite.MeetingInviteClient;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingListBasicItem;
import com.belrebex.protocol.meetinginvite.MeetingListElem;
import com.belrebex.protocol.meetinginvite.MeetingListFilter;
import com.belrebex.protocol.meetinginvite.MeetingListItem;
import com.belrebex.protocol.meetinginvite.MeetingListWithRoomItem;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.meetinginvite.MeetingServerInfo;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.meetinginvite.MeetingSimpleInfo;
import com.belrebex.protocol.meetinginvite.MeetingWithRoomFilter;
import com.belrebex.protocol.meetinginvite.MeetingWithRoomFilterResult;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.MemberUser;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Every method hands its emitter to the inherited isThereInternetConnection. When that returns
 * false, the lambda itself emits nothing, so whatever a subscriber sees in the offline case comes
 * from that helper alone. All arguments are forwarded to the client unchanged, with no null or
 * range checks here.
 */
public class MeetingInviteApiWrapper extends BaseManager {

    /**
     * The single shared wrapper; it stays null until the first getInstance call creates it.
     */
    private static MeetingInviteApiWrapper instance;

    /**
     * Private, so the only way to obtain a wrapper is getInstance.
     */
    private MeetingInviteApiWrapper() {
    }

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists. The
     * second test, taken under the class lock, stops two threads that both saw null from each
     * building a wrapper. Every later call returns the same object.
     */
    public static MeetingInviteApiWrapper getInstance() {
        if (instance == null) {
            synchronized (MeetingInviteApiWrapper.class) {
                if (instance == null) {
                    instance = new MeetingInviteApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Observable.create defers the work, so nothing is requested until subscribe. Each new
     * subscriber triggers its own request, run on the subscribing thread unless moved with
     * subscribeOn. The client call blocks, so subscribing on the main thread would stall it.
     */
    public Observable<ArrayList<MeetingListElem>> getMyMeetingListToday() {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The list is created before the call and filled by the client as an
                // out-parameter. Because it already exists, a successful call with no meetings
                // still emits an empty list rather than skipping onNext.
                ArrayList<MeetingListElem> meetingList = new ArrayList<>();
                int res = MeetingInviteClient.get().getMyMeetingListToday(meetingList);
                // Only 0 is success; any other code, positive or negative, goes unchanged into
                // AceException so the subscriber can inspect it.
                if (res == 0) {
                    // onNext must come before onComplete. Once an Observable completes it ignores
                    // further items, so the reverse order would lose the list.
                    emitter.onNext(meetingList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Returns two counters in one Pair, count first and total second, the same order the client
     * call takes them. The MutableInteger holders themselves are emitted, so subscribers read
     * their values from the holders.
     */
    public Observable<Pair<MutableInteger, MutableInteger>> getMyMeetingCountLaskWeek() {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Both holders are fresh for each subscription, so two concurrent subscribers
                // never share counters.
                MutableInteger count = new MutableInteger();
                MutableInteger total = new MutableInteger();
                int res = MeetingInviteClient.get().getMyMeetingCountLaskWeek(count, total);
                if (res == 0) {
                    emitter.onNext(new Pair<>(count, total));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The polling flag is forwarded as given; a null Boolean reaches the client unchecked.
     */
    public Observable<ArrayList<MeetingListElem>> getMyMeetingListLastWeek(Boolean polling) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingListElem> meetingList = new ArrayList<>();
                int res = MeetingInviteClient.get().getMyMeetingListLastWeek(polling, meetingList);
                if (res == 0) {
                    emitter.onNext(meetingList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Unlike the today and last-week calls, which yield MeetingListElem, this one yields
     * MeetingListItem elements. startTime and status pass straight to the client.
     */
    public Observable<ArrayList<MeetingListItem>> getMyMeetingListLastMonth(Long startTime, Integer status) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingListItem> meetingList = new ArrayList<>();
                int res = MeetingInviteClient.get().getMyMeetingListLastMonth(startTime, status, meetingList);
                if (res == 0) {
                    emitter.onNext(meetingList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * A Completable carries no value: on code 0 the subscriber only learns that the call
     * succeeded. The detail object and notetaker list are handed over as given, not copied here.
     */
    public Completable addMeetingInvite(Long recordId, String text, Long endTime, Integer type, MeetingInviteDetail meetingDetail, ArrayList<MeetingComment> notetaker) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().addMeetingInvite(recordId, text, endTime, type, meetingDetail, notetaker);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Same success and error mapping as the other Completable wrappers; reason is forwarded
     * without checks.
     */
    public Completable cancelMeetingInvite(Long meetingId, String reason) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().cancelMeetingInvite(meetingId, reason);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Accepting needs only the meeting id; any non-zero code surfaces as AceException through
     * onError.
     */
    public Completable acceptMeetingInvite(Long meetingId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().acceptMeetingInvite(meetingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Mirrors cancelMeetingInvite's shape: a meeting id and a free-text reason, forwarded
     * unchanged.
     */
    public Completable refuseMeetingInvite(Long meetingId, String reason) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().refuseMeetingInvite(meetingId, reason);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Deletion reports only success or an error code; nothing about the deleted record is
     * returned.
     */
    public Completable delMeetingInvite(Long meetingId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().delMeetingInvite(meetingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The client fills the MeetingInviteInfo in place, and the subscriber receives that same
     * object.
     */
    public Observable<MeetingInviteInfo> getMeetingInviteDetail(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // A new info object per subscription keeps results from separate requests apart.
                MeetingInviteInfo info = new MeetingInviteInfo();
                int res = MeetingInviteClient.get().getMeetingInviteDetail(meetingId, info);
                if (res == 0) {
                    emitter.onNext(info);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Results come back in a TreeMap, so iteration runs in ascending id order whatever order
     * meetingIds had. A key can hold only one entry, so a repeated id in meetingIds can yield at
     * most one value.
     */
    public Observable<TreeMap<Long, MeetingInviteInfo>> getMeetingInviteDetails(ArrayList<Long> meetingIds) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, MeetingInviteInfo> infos = new TreeMap<>();
                int res = MeetingInviteClient.get().getMeetingInviteDetails(meetingIds, infos);
                if (res == 0) {
                    emitter.onNext(infos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * canUpdate is forwarded alongside the new details; this wrapper does not interpret it.
     */
    public Completable modMeetingInviteDetail(Long meetingId, MeetingInviteDetail details, Boolean canUpdate) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().modMeetingInviteDetail(meetingId, details, canUpdate);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Unlike the other state-changing calls, which are Completable, this one returns the
     * CreateUser object the client fills in. The arguments orgId, status, reason and reminderTime
     * go through in that order.
     */
    public Observable<CreateUser> modUserStatus(Long orgId, Integer status, String reason, Integer reminderTime) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CreateUser creator = new CreateUser();
                int res = MeetingInviteClient.get().modUserStatus(orgId, status, reason, reminderTime, creator);
                if (res == 0) {
                    emitter.onNext(creator);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * openRemind and closeRemind are independent requests. Nothing here records which was called
     * last, so repeated calls each go to the client.
     */
    public Completable openRemind(Long meetingId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().openRemind(meetingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Counterpart of openRemind, with the same single-id argument and completion-only result.
     */
    public Completable closeRemind(Long meetingId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().closeRemind(meetingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Completion-only result. A failure surfaces solely as the client's non-zero code wrapped in
     * AceException.
     */
    public Completable closeSignModel(Long meetingId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().closeSignModel(meetingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * address is forwarded as a plain string alongside the meeting id.
     */
    public Completable signMeetingInvite(Long meetingId, String address) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().signMeetingInvite(meetingId, address);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The client writes the new code into the MutableString, and that holder is what gets emitted.
     */
    public Observable<MutableString> refreshQRCode(Long meetingid) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString code = new MutableString();
                int res = MeetingInviteClient.get().refreshQRCode(meetingid, code);
                if (res == 0) {
                    emitter.onNext(code);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The Pair puts attenders first and absenteeism second, matching the order of the client's
     * out-parameters. Both lists are emitted even when empty.
     */
    public Observable<Pair<ArrayList<MeetingSignMember>, ArrayList<MeetingSignMember>>> getSignedUsers(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingSignMember> attenders = new ArrayList<>();
                ArrayList<MeetingSignMember> absenteeism = new ArrayList<>();
                int res = MeetingInviteClient.get().getSignedUsers(meetingId, attenders, absenteeism);
                if (res == 0) {
                    emitter.onNext(new Pair<>(attenders, absenteeism));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The client fills commentId with the value it assigns, and the holder is emitted.
     */
    public Observable<MutableLong> addMeetingInviteComment(Long orgId, MeetingComment comment) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong commentId = new MutableLong();
                int res = MeetingInviteClient.get().addMeetingInviteComment(orgId, comment, commentId);
                if (res == 0) {
                    emitter.onNext(commentId);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * commentId, count and nextFlag are forwarded as the position, size and direction arguments
     * the client takes. The emitted Pair holds the comments first and the isLast flag second, both
     * filled by the client.
     */
    public Observable<Pair<ArrayList<MeetingComment>, MutableBoolean>> getComments(Long meetingId, Long commentId, Integer count, Boolean nextFlag) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingComment> comments = new ArrayList<>();
                // isLast is a separate holder, so a subscriber has to read the second element of
                // the Pair to learn the flag the client set.
                MutableBoolean isLast = new MutableBoolean();
                int res = MeetingInviteClient.get().getComments(meetingId, commentId, count, nextFlag, comments, isLast);
                if (res == 0) {
                    emitter.onNext(new Pair<>(comments, isLast));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Both ids go to the client unchanged; success carries no value.
     */
    public Completable delComment(Long commentId, Long attendId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().delComment(commentId, attendId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The minutes object is passed as given; no copy is made here.
     */
    public Completable setMeetingMinutes(Long meetingId, MeetingMinutes meetingMinutes) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().setMeetingMinutes(meetingId, meetingMinutes);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Emits the MutableString the client fills. Note the variable holding it is named url.
     */
    public Observable<MutableString> expMeetingSignInfo(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int res = MeetingInviteClient.get().expMeetingSignInfo(meetingId, url);
                if (res == 0) {
                    emitter.onNext(url);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Three results come back in one ThreeContainer, in this order: isFinish, phone,
     * autoNoteTakerId. That is the same order as the three out-parameters that follow model in the
     * client call. Swapping either order would hand subscribers the wrong holder.
     */
    public Observable<ThreeContainer<MutableBoolean, MutableString, MutableLong>> addNewMeetingInvite(Long orgId, String compere, Long infoId, Integer startType, MeetingInviteDetail details, ArrayList<MeetingComment> notetaker, Integer model) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean isFinish = new MutableBoolean();
                MutableString phone = new MutableString();
                MutableLong autoNoteTakerId = new MutableLong();
                // The seven inputs are forwarded in signature order; the three holders are
                // appended after them.
                int res = MeetingInviteClient.get().addNewMeetingInvite(orgId, compere, infoId, startType, details, notetaker, model, isFinish, phone, autoNoteTakerId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(isFinish, phone, autoNoteTakerId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The method name is used as it stands and matches the client method of the same name. The
     * three ids are passed through in order.
     */
    public Completable setapprovreId(Long meetingId, Long orgId, Long approverId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().setapprovreId(meetingId, orgId, approverId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * A result code of 0 only means the request itself succeeded. The answer sits in the Pair's
     * first element and the message in its second, so a negative answer arrives through onNext,
     * not onError.
     */
    public Observable<Pair<MutableBoolean, MutableString>> checkIfCanApprove(Long meetingId, Long orgId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean bool = new MutableBoolean();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().checkIfCanApprove(meetingId, orgId, bool, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(bool, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Variant of checkIfCanApprove that returns only the message holder, without the boolean.
     */
    public Observable<MutableString> checkIfCanApproveByServer(Long meetingId, Long orgId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().checkIfCanApproveByServer(meetingId, orgId, message);
                if (res == 0) {
                    emitter.onNext(message);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The member list is passed as given; success returns nothing.
     */
    public Completable setMeetingNeedPerson(Long meetingId, ArrayList<MemberUser> orgUsers) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().setMeetingNeedPerson(meetingId, orgUsers);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Fills and emits a single MeetingNeedPersion object; the spelling follows the type's own
     * name.
     */
    public Observable<MeetingNeedPersion> getMeetingNeedPersions(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingNeedPersion persion = new MeetingNeedPersion();
                int res = MeetingInviteClient.get().getMeetingNeedPersions(meetingId, persion);
                if (res == 0) {
                    emitter.onNext(persion);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The client writes the new select id into the holder, and that holder is emitted.
     */
    public Observable<MutableLong> addMeetingNeedSelect(Long meetingInviteId, String descript) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong selectId = new MutableLong();
                int res = MeetingInviteClient.get().addMeetingNeedSelect(meetingInviteId, descript, selectId);
                if (res == 0) {
                    emitter.onNext(selectId);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Takes both the select id and the owning meeting id, in that order, plus the new description.
     */
    public Completable modMeetingNeedSelect(Long selectId, Long meetingInviteId, String descript) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().modMeetingNeedSelect(selectId, meetingInviteId, descript);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Needs the same id pair as modMeetingNeedSelect; success carries no value.
     */
    public Completable delMeetingNeedSelect(Long selectId, Long meetingInviteId) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().delMeetingNeedSelect(selectId, meetingInviteId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Emits the list the client fills; an empty list is a normal success.
     */
    public Observable<ArrayList<MeetNeedSelectInfo>> getMeetNeedSelectList(Long meetingInviteId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetNeedSelectInfo> selectList = new ArrayList<>();
                int res = MeetingInviteClient.get().getMeetNeedSelectList(meetingInviteId, selectList);
                if (res == 0) {
                    emitter.onNext(selectList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * startTime and endTime are strings here, not Longs as in getMyMeetingListLastMonth. They are
     * forwarded without parsing or validation.
     */
    public Observable<ArrayList<MeetInfoHis>> getMeetInfoHistory(Long meetingInviteId, String startTime, String endTime) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetInfoHis> infoList = new ArrayList<>();
                int res = MeetingInviteClient.get().getMeetInfoHistory(meetingInviteId, startTime, endTime, infoList);
                if (res == 0) {
                    emitter.onNext(infoList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Emits the url holder filled by the client for the given meeting and org.
     */
    public Observable<MutableString> exportMeetInfo(Long meetingInviteId, Long orgId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                int res = MeetingInviteClient.get().exportMeetInfo(meetingInviteId, orgId, url);
                if (res == 0) {
                    emitter.onNext(url);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Paged form of getMeetInfoHistory. The Pair holds total first and the page list second. For
     * example, page 2 with pageSize 10 asks for that page, while total carries whatever overall
     * figure the client writes.
     */
    public Observable<Pair<MutableInteger, ArrayList<MeetInfoHis>>> getMeetInfoHistoryByPage(Long meetingInviteId, String startTime, String endTime, Integer page, Integer pageSize) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total = new MutableInteger();
                ArrayList<MeetInfoHis> infoList = new ArrayList<>();
                int res = MeetingInviteClient.get().getMeetInfoHistoryByPage(meetingInviteId, startTime, endTime, page, pageSize, total, infoList);
                if (res == 0) {
                    emitter.onNext(new Pair<>(total, infoList));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The reminder object is passed as given and the call completes with no value.
     */
    public Completable immediateWarn(Long meetingId, MIReminder miReminder) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().immediateWarn(meetingId, miReminder);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Emits the MutableString the client fills for the meeting.
     */
    public Observable<MutableString> refreshNumberCode(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString numberCode = new MutableString();
                int res = MeetingInviteClient.get().refreshNumberCode(meetingId, numberCode);
                if (res == 0) {
                    emitter.onNext(numberCode);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Returns count, items and lastId in one ThreeContainer. The input id is a Long but lastId
     * comes back as a MutableString, so a caller reusing it in a later request must convert it.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<DJMeetingMgrBasicInfo>, MutableString>> getDJMeetingListByMgr(Long orgId, DJMeetingMgrFilter filter, Long id, Integer pageSize) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // All three holders are fresh per subscription and are only read after the
                // blocking client call returns.
                MutableLong count = new MutableLong();
                ArrayList<DJMeetingMgrBasicInfo> items = new ArrayList<>();
                MutableString lastId = new MutableString();
                int res = MeetingInviteClient.get().getDJMeetingListByMgr(orgId, filter, id, pageSize, count, items, lastId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(count, items, lastId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Same shape as getDJMeetingListByMgr, but it uses DJMeetingFilter and yields
     * DJMeetingBasicInfo items.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<DJMeetingBasicInfo>, MutableString>> getMyDJMeetingList(Long orgId, DJMeetingFilter filter, Long id, Integer pageSize) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong count = new MutableLong();
                ArrayList<DJMeetingBasicInfo> items = new ArrayList<>();
                MutableString lastId = new MutableString();
                int res = MeetingInviteClient.get().getMyDJMeetingList(orgId, filter, id, pageSize, count, items, lastId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(count, items, lastId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The Pair holds url first and phone second, matching the client's out-parameter order.
     */
    public Observable<Pair<MutableString, MutableString>> exportDJMeetInfo(Long meetingId, Long orgId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                MutableString phone = new MutableString();
                int res = MeetingInviteClient.get().exportDJMeetInfo(meetingId, orgId, url, phone);
                if (res == 0) {
                    emitter.onNext(new Pair<>(url, phone));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Emits the filled report together with the isShow holder; isShow is a string holder, not a
     * boolean.
     */
    public Observable<Pair<MeetReportInfo, MutableString>> getMeetReport(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetReportInfo report = new MeetReportInfo();
                MutableString isShow = new MutableString();
                int res = MeetingInviteClient.get().getMeetReport(meetingId, report, isShow);
                if (res == 0) {
                    emitter.onNext(new Pair<>(report, isShow));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Unlike other setters this returns a value: the isShow holder the client fills after saving
     * the report.
     */
    public Observable<MutableString> setMeetReport(Long meetingId, MeetReportInfo report) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString isShow = new MutableString();
                int res = MeetingInviteClient.get().setMeetReport(meetingId, report, isShow);
                if (res == 0) {
                    emitter.onNext(isShow);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Both string arguments are forwarded as they are, and the content holder the client writes is
     * emitted.
     */
    public Observable<MutableString> cancelMeetingByAdmin(Long meetingId, String cancelReason, String cancelReminded) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString content = new MutableString();
                int res = MeetingInviteClient.get().cancelMeetingByAdmin(meetingId, cancelReason, cancelReminded, content);
                if (res == 0) {
                    emitter.onNext(content);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The result object is filled in place and emitted with the message holder as the Pair's
     * second element.
     */
    public Observable<Pair<DJMeetingStatResult, MutableString>> getMyDJMeetingStatistics(Long orgId, DJMeetingStatQuery query) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                DJMeetingStatResult result = new DJMeetingStatResult();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().getMyDJMeetingStatistics(orgId, query, result, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(result, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Same output shape as getMeetingConf; the extra init object is passed along with orgId.
     */
    public Observable<Pair<ArrayList<MeetingGroupData>, MutableString>> getMeetingConfWithExtra(Long orgId, MeetingExtraInit init) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingGroupData> datas = new ArrayList<>();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().getMeetingConfWithExtra(orgId, init, datas, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(datas, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Variant of getMeetingConfWithExtra without the init argument. It emits the group data list
     * with a message.
     */
    public Observable<Pair<ArrayList<MeetingGroupData>, MutableString>> getMeetingConf(Long orgId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingGroupData> datas = new ArrayList<>();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().getMeetingConf(orgId, datas, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(datas, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Creates a meeting and returns meetingId, isConf and msg in that order in a ThreeContainer. A
     * failed conference step is reported through isConf and msg on the success path, not as an
     * error.
     */
    public Observable<ThreeContainer<MutableLong, MutableBoolean, MutableString>> addMeetingInviteWithConf(Long orgId, String compere, Integer startType, MeetingCreateInfo meetingInfo) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingId = new MutableLong();
                MutableBoolean isConf = new MutableBoolean();
                MutableString msg = new MutableString();
                int res = MeetingInviteClient.get().addMeetingInviteWithConf(orgId, compere, startType, meetingInfo, meetingId, isConf, msg);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(meetingId, isConf, msg));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Returns isConfSuccess then message. A false flag with code 0 still arrives through onNext.
     */
    public Observable<Pair<MutableBoolean, MutableString>> modMeetingInviteWithConf(Long meetingId, MeetingCreateInfo createInfo) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                MutableBoolean isConfSuccess = new MutableBoolean();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().modMeetingInviteWithConf(meetingId, createInfo, isConfSuccess, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(isConfSuccess, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Returns only the meeting id and message. Unlike addMeetingInviteWithConf, there is no
     * conference flag among the outputs.
     */
    public Observable<Pair<MutableLong, MutableString>> saveMeetingInviteWithConf(Long orgId, String compere, Integer startType, MeetingCreateInfo createInfo) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingId = new MutableLong();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().saveMeetingInviteWithConf(orgId, compere, startType, createInfo, meetingId, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingId, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Same inputs and output shape as modMeetingInviteWithConf but calls the client's publish
     * method. Pass the id obtained from saveMeetingInviteWithConf if publishing a saved meeting.
     */
    public Observable<Pair<MutableBoolean, MutableString>> publishMeetingInviteWithConf(Long meetingId, MeetingCreateInfo createInfo) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                MutableBoolean isConfSuccess = new MutableBoolean();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().publishMeetingInviteWithConf(meetingId, createInfo, isConfSuccess, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(isConfSuccess, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Same count, items and lastId bundle as the DJ list calls, here with MeetingFilter and
     * MeetingBasicInfo items.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<MeetingBasicInfo>, MutableString>> getMyMeetingList(Long orgId, MeetingFilter filter, Long id, Integer pageSize) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong count = new MutableLong();
                ArrayList<MeetingBasicInfo> items = new ArrayList<>();
                MutableString lastId = new MutableString();
                int res = MeetingInviteClient.get().getMyMeetingList(orgId, filter, id, pageSize, count, items, lastId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(count, items, lastId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The id list is forwarded as given; the Pair holds the filled display list and the message.
     */
    public Observable<Pair<ArrayList<MeetingForRoomDisplayInfo>, MutableString>> getMeetingForRoomDisplayList(ArrayList<Long> requestInfoList) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingForRoomDisplayInfo> infoList = new ArrayList<>();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().getMeetingForRoomDisplayList(requestInfoList, infoList, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(infoList, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Emits the items list with the message holder; an empty list with code 0 is a normal result.
     */
    public Observable<Pair<ArrayList<MeetingListWithRoomItem>, MutableString>> getMeetingListWithRoom(Long orgId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingListWithRoomItem> items = new ArrayList<>();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().getMeetingListWithRoom(orgId, items, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(items, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * The middle element is a single MeetingWithRoomFilterResult object that the client fills, not
     * a list. The count and lastId holders surround it as in the other paged calls.
     */
    public Observable<ThreeContainer<MutableLong, MeetingWithRoomFilterResult, MutableString>> filterMeetingListWithRoom(Long orgId, MeetingWithRoomFilter filter, Long id, Integer pageSize) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong count = new MutableLong();
                MeetingWithRoomFilterResult result = new MeetingWithRoomFilterResult();
                MutableString lastId = new MutableString();
                int res = MeetingInviteClient.get().filterMeetingListWithRoom(orgId, filter, id, pageSize, count, result, lastId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(count, result, lastId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Takes no id argument, unlike getMyMeetingList, and pageSize is a Long here rather than an
     * Integer. The version value is forwarded unchanged. Outputs follow the count, items, lastId
     * order.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<MeetingListBasicItem>, MutableString>> getMyMeetingListByPage(Long orgId, MeetingListFilter filter, Long pageSize, Integer version) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong count = new MutableLong();
                ArrayList<MeetingListBasicItem> items = new ArrayList<>();
                MutableString lastId = new MutableString();
                int res = MeetingInviteClient.get().getMyMeetingListByPage(orgId, filter, pageSize, version, count, items, lastId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(count, items, lastId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Same argument types and output order as getMyMeetingListByPage, with ArchiveFilter and
     * MeetingArchiveBasicInfo items.
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<MeetingArchiveBasicInfo>, MutableString>> getArchiveMeetingList(Long orgId, ArchiveFilter filter, Long pageSize, Integer version) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong count = new MutableLong();
                ArrayList<MeetingArchiveBasicInfo> items = new ArrayList<>();
                MutableString lastId = new MutableString();
                int res = MeetingInviteClient.get().getArchiveMeetingList(orgId, filter, pageSize, version, count, items, lastId);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(count, items, lastId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The four arguments go to the client in signature order; host is the only extra one compared
     * with cancelMeetingByRoomBookCreator.
     */
    public Completable cancelMeetingByRoomAdmin(Long uuid, String reason, String modContent, String host) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().cancelMeetingByRoomAdmin(uuid, reason, modContent, host);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Forwards the uuid, reason and modContent; success carries no value.
     */
    public Completable cancelMeetingByRoomBookCreator(Long uuid, String reason, String modContent) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().cancelMeetingByRoomBookCreator(uuid, reason, modContent);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Fills and emits a single MeetingSimpleInfo object for one meeting id.
     */
    public Observable<MeetingSimpleInfo> getMeetingSimpleInfo(Long meetingId) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingSimpleInfo info = new MeetingSimpleInfo();
                int res = MeetingInviteClient.get().getMeetingSimpleInfo(meetingId, info);
                if (res == 0) {
                    emitter.onNext(info);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Keyed by id in a TreeMap, so the results iterate in ascending id order, and a repeated id
     * can map to only one entry.
     */
    public Observable<TreeMap<Long, MeetingSimpleInfo>> getMeetingSimpleInfos(ArrayList<Long> ids) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, MeetingSimpleInfo> infos = new TreeMap<>();
                int res = MeetingInviteClient.get().getMeetingSimpleInfos(ids, infos);
                if (res == 0) {
                    emitter.onNext(infos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Like getMeetingSimpleInfos, but it also forwards inviteCode and fills MeetingServerInfo
     * values.
     */
    public Observable<TreeMap<Long, MeetingServerInfo>> getMeetingServerInfos(ArrayList<Long> ids, String inviteCode) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, MeetingServerInfo> infos = new TreeMap<>();
                int res = MeetingInviteClient.get().getMeetingServerInfos(ids, inviteCode, infos);
                if (res == 0) {
                    emitter.onNext(infos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * isComplete is an input flag, while isConf is an output the client sets. The Pair emits
     * isConf first and message second.
     */
    public Observable<Pair<MutableBoolean, MutableString>> addOneMeetingInviteWithConf(Long orgId, Long inviteId, String compere, Integer selectedFlag, MeetingCreateInfo meetingInfo, Boolean isComplete) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean isConf = new MutableBoolean();
                MutableString message = new MutableString();
                int res = MeetingInviteClient.get().addOneMeetingInviteWithConf(orgId, inviteId, compere, selectedFlag, meetingInfo, isComplete, isConf, message);
                if (res == 0) {
                    emitter.onNext(new Pair<>(isConf, message));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The group data list is sent as given under the supplied id, and the call completes with no
     * value on code 0.
     */
    public Completable setMeetingOrgControl(Long id, ArrayList<MeetingGroupData> datas) {

        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingInviteClient.get().setMeetingOrgControl(id, datas);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }
}
