/*
 * Exposes the meeting-room operations of MeetingRoomClient as RxJava Observable and Completable
 * streams, through one lazily created shared instance. Each method builds a cold stream whose body
 * runs only when it is subscribed. That body asks the inherited isThereInternetConnection check,
 * creates empty holder objects, and makes one blocking client call that fills the holders as
 * out-parameters and returns an int status. Status 0 leads to one onNext carrying the holders
 * (alone, in an android Pair or in a ThreeContainer) and then onComplete, or to onComplete alone
 * for Completables; any other status becomes onError with an AceException built from that code.
 * The singleton is the only state held here, so callers pick the thread with subscribeOn and can
 * resubscribe to repeat a request.
 */
package com.belrebex.qoffice.biz.meetingroom.source.net;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingApproveInfo;
import com.belrebex.protocol.meetingroom.BookingCreateInfo;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingModifyInfo;
import com.belrebex.protocol.meetingroom.BookingParam;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.MeetingDispatcherSetting;
import com.belrebex.protocol.meetingroom.MeetingDispatcherUser;
import com.belrebex.protocol.meetingroom.MeetingPriorityInfo;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomClient;
import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.protocol.meetingroom.MeetingRoomFilterByServer;
import com.belrebex.protocol.meetingroom.MeetingRoomSubordinateInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomTypeInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomUsedInfo;
import com.belrebex.protocol.meetingroom.MeetingTypeInfo;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.protocol.meetingroom.RoomApproveCreateInfo;
import com.belrebex.protocol.meetingroom.RoomBookingUsedFilter;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Extends BaseManager, which is where every method here gets the unqualified
 * isThereInternetConnection check, since this class does not define it. Every public method
 * follows the same check, call, status-test sequence, so a new operation should copy that shape to
 * keep error and success handling uniform for subscribers.
 */
public class MeetingRoomApiWrapper extends BaseManager {
    /**
     * Private so that getInstance is the only way to obtain an instance, which keeps every caller
     * on the same shared object.
     */
    private MeetingRoomApiWrapper () {}
    /**
     * Volatile so that a thread whose unsynchronized first check in getInstance reads a non-null
     * reference also sees a fully constructed object under the Java memory model; without it the
     * double-checked locking below could publish a partly built instance.
     */
    private static volatile MeetingRoomApiWrapper instance;

    /**
     * Double-checked locking: the outer null test lets every call after the first return without
     * taking the lock, and the lock is needed only when the first instance is created.
     */
    public static MeetingRoomApiWrapper getInstance () {
        if (instance == null) {
            synchronized (MeetingRoomApiWrapper.class) {
                // Re-checked inside the lock because two threads can both pass the outer test
                // before either enters; without this second test the later thread would build
                // another instance and overwrite the reference the first one returned.
                if (instance == null) {
                    instance = new MeetingRoomApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Books a room from a BookingCreateInfo for user uid. On success it emits a Pair whose first
     * is the MutableLong bookingId holder and whose second is the MutableString approveId holder,
     * both filled by the client; subscribers read the values from the holders rather than getting
     * plain Long or String.
     */
    public Observable<Pair<MutableLong, MutableString>> bookMeetingRoomByServer (Long orgId, String uid, BookingCreateInfo bookingCreateInfo) {
        // Observable.create defers the whole body to subscription time: calling this method does
        // no network work, and every new subscriber runs a fresh booking call, so subscribing
        // twice books twice.
        return Observable.create(emitter -> {
            // The client call and all emissions happen only when this check returns true; when it
            // returns false this lambda itself neither emits nor terminates the stream, so any
            // signal the subscriber sees in that case comes from the check.
            if (isThereInternetConnection(emitter)) {
                // Both holders start unset and are handed to the client as out-parameters; their
                // contents matter only after a zero status.
                MutableLong bookingId = new MutableLong();
                MutableString approveId = new MutableString();
                // Blocking call on whatever thread subscribed; the returned int is the only
                // success signal, and the holders are not inspected here.
                int res = MeetingRoomClient.get().bookMeetingRoomByServer(orgId, uid, bookingCreateInfo, bookingId, approveId);
                // Zero means success: a return of 0 emits the pair and completes, while any other
                // value, positive or negative, takes the else branch and emits nothing through
                // onNext.
                if (res == 0) {
                    emitter.onNext(new Pair<>(bookingId, approveId));
                    // onComplete right after the single onNext lets operators that expect one
                    // item, such as firstOrError or singleOrError, finish normally.
                    emitter.onComplete();
                } else {
                    // The raw status code is passed unchanged to AceException, and this onError is
                    // the stream's only failure signal; no onNext precedes it.
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Applies a BookingModifyInfo for user uid and emits the MutableString holder the client
     * fills, named ids here. The holder object itself is emitted, so subscribers read its value
     * after onNext rather than receiving a String.
     */
    public Observable<MutableString> editBookingInfoByServer (Long orgId, String uid, BookingModifyInfo bookingModifyInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString ids = new MutableString();
                int res = MeetingRoomClient.get().editBookingInfoByServer(orgId, uid, bookingModifyInfo, ids);
                if (res == 0) {
                    emitter.onNext(ids);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends an approval decision described by BookingApproveInfo on behalf of uid. With status 0
     * it emits the bookingIds holder the client filled; otherwise it errors with that status and
     * emits no holder.
     */
    public Observable<MutableString> modBookingApproveStatus (Long orgId, String uid, BookingApproveInfo bookingApproveInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString bookingIds = new MutableString();
                int res = MeetingRoomClient.get().modBookingApproveStatus(orgId, uid, bookingApproveInfo, bookingIds);
                if (res == 0) {
                    emitter.onNext(bookingIds);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Cancels one booking by id on behalf of uid and emits the string holder the client fills. It
     * has the same shape as deleteBookingByServer below; the two differ only in the client method
     * they invoke.
     */
    public Observable<MutableString> cancelBookingByServer (Long orgId, String uid, Long bookingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString ids = new MutableString();
                int res = MeetingRoomClient.get().cancelBookingByServer(orgId, uid, bookingId, ids);
                if (res == 0) {
                    emitter.onNext(ids);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Same flow as cancelBookingByServer but forwards to the client's deleteBookingByServer. A
     * failed delete produces onError only, never a partly filled ids holder.
     */
    public Observable<MutableString> deleteBookingByServer (Long orgId, String uid, Long bookingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString ids = new MutableString();
                int res = MeetingRoomClient.get().deleteBookingByServer(orgId, uid, bookingId, ids);
                if (res == 0) {
                    emitter.onNext(ids);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Fills three outputs in one call, a MutableBoolean, a MeetingRoom and a MutableString, and
     * emits them in that order in a ThreeContainer. The MeetingRoom is a fresh object created for
     * this subscription and populated by the client, not one supplied by the caller.
     */
    public Observable<ThreeContainer<MutableBoolean, MeetingRoom, MutableString>> checkIfNeedApprove (Long orgId, String uid, Long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean needApprove = new MutableBoolean();
                MeetingRoom meetingRoom = new MeetingRoom();
                MutableString feeTab = new MutableString();

                // Argument order matters here: the three out-parameters follow meetingId in the
                // order boolean, room, string, the same order used to build the ThreeContainer
                // below.
                int res = MeetingRoomClient.get().checkIfNeedApprove(orgId, uid, meetingId, needApprove, meetingRoom, feeTab);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(needApprove, meetingRoom, feeTab));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Looks up room ids that match a MeetingRoomFilterByServer and emits the id list paired with
     * the tagTab holder. A zero status with no ids added still reaches onNext with an empty list,
     * so subscribers handle the no-match case themselves.
     */
    public Observable<Pair<ArrayList<Long>, MutableString>>  getMeetingRoomIdsByServer (Long orgId, MeetingRoomFilterByServer conditions) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Long> ids = new ArrayList<>();
                MutableString tagTab = new MutableString();

                int res = MeetingRoomClient.get().getMeetingRoomIdsByServer(orgId, conditions, ids, tagTab);
                if (res == 0) {
                    emitter.onNext(new Pair<>(ids, tagTab));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads the dispatcher setting for orgId and uid into a new MeetingDispatcherSetting and emits
     * it paired with dispatcherTypeTab. getMeetingDispatcherSetting further down takes no uid and
     * calls a different client method.
     */
    public Observable<Pair<MeetingDispatcherSetting, MutableString>> getMeetingDispatcherSettingByServer (Long orgId, String uid) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingDispatcherSetting meetingDispatcherSetting = new MeetingDispatcherSetting();
                MutableString dispatcherTypeTab = new MutableString();

                int res = MeetingRoomClient.get().getMeetingDispatcherSettingByServer(orgId, uid, meetingDispatcherSetting, dispatcherTypeTab);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingDispatcherSetting, dispatcherTypeTab));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Gathers settings into a TreeMap keyed by String, so whatever the client inserts is iterated
     * in ascending natural String order, for example "a" before "b". The map is emitted with the
     * dispatcherTypeTab holder.
     */
    public Observable<Pair<TreeMap<String, Long>, MutableString>> getEnabledDispatcherSettingList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // A TreeMap rather than a HashMap gives subscribers a sorted, repeatable iteration
                // order over the returned keys.
                TreeMap<String, Long> settingList = new TreeMap<>();
                MutableString dispatcherTypeTab = new MutableString();

                int res = MeetingRoomClient.get().getEnabledDispatcherSettingList(orgId, settingList, dispatcherTypeTab);
                if (res == 0) {
                    emitter.onNext(new Pair<>(settingList, dispatcherTypeTab));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Asks whether a booking can be approved and emits a Pair of the boolean holder can and the
     * tab string. The stream's success only means the check ran: status 0 with can false still
     * arrives through onNext.
     */
    public Observable<Pair<MutableBoolean, MutableString>> checkIfCanApprove (Long orgId, Long bookingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean can = new MutableBoolean();
                MutableString tab = new MutableString();

                int res = MeetingRoomClient.get().checkIfCanApprove(orgId, bookingId, can, tab);
                if (res == 0) {
                    emitter.onNext(new Pair<>(can, tab));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Meeting-level approval check that returns a single MutableString named state, emitted alone
     * rather than in a Pair, with no boolean holder.
     */
    public Observable<MutableString> checkIfCanApproveByMeeting (Long orgId, Long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString state = new MutableString();
                int res = MeetingRoomClient.get().checkIfCanApproveByMeeting(orgId, meetingId, state);
                if (res == 0) {
                    emitter.onNext(state);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Emits one MutableBoolean holder filled by the client for orgId. A nonzero status yields
     * onError, which is distinct from the holder reporting false.
     */
    public Observable<MutableBoolean> checkIfOrgAddedMeetingRoom (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean result = new MutableBoolean();
                int res = MeetingRoomClient.get().checkIfOrgAddedMeetingRoom(orgId,result);
                if (res == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Completable variant: the client call yields only a status, so success is a bare onComplete
     * with nothing emitted. managers is one String passed through exactly as given.
     */
    public Completable noticeAdmin (Long orgId, String uid, String managers) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().noticeAdmin(orgId,uid,managers);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Same Completable shape as noticeAdmin; only orgId and uid are forwarded to the client.
     */
    public Completable noticeAdmin2AddRoom (Long orgId, String uid) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().noticeAdmin2AddRoom(orgId,uid);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Creates a room from the caller's MeetingRoom and emits the MutableLong holder, named result,
     * that the client fills.
     */
    public Observable<MutableLong> addMeetingRoom (Long orgId, String uid, MeetingRoom meetingRoom) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong result = new MutableLong();
                int res = MeetingRoomClient.get().addMeetingRoom(orgId,uid,meetingRoom,result);
                if (res == 0) {
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * The capitalized method name matches the client method it forwards to. It updates room
     * meetingId for uid from meetingRoom and, on status 0, completes without emitting any data.
     */
    public Completable ModifyMeetingRoom (Long orgId, Long meetingId, String uid, MeetingRoom meetingRoom) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().ModifyMeetingRoom(orgId,meetingId,uid,meetingRoom);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Removes room meetingId for uid. The parameter order here is orgId, meetingId, uid, unlike
     * the booking methods above, which take uid second; callers must match it.
     */
    public Completable deleteMeetingRoom (Long orgId, Long meetingId, String uid) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().deleteMeetingRoom(orgId,meetingId,uid);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads the device list paired with a version string. It has the same shape as
     * getMeetingRoomDeviceList below and differs only in the client method that fills the list.
     */
    public Observable<Pair<ArrayList<MeetingRoomDeviceInfo>, MutableString>> getMeetingRoomDeviceListByClient (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomDeviceInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomDeviceListByClient(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Emits the filled device list and the version holder. The list is a new ArrayList created per
     * subscription, so one subscriber's changes to it do not reach another subscription's list.
     */
    public Observable<Pair<ArrayList<MeetingRoomDeviceInfo>, MutableString>> getMeetingRoomDeviceList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomDeviceInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomDeviceList(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Single-device read: deviceId selects the device, whose data the client writes into a fresh
     * MeetingRoomDeviceInfo that is emitted with the version holder.
     */
    public Observable<Pair<MeetingRoomDeviceInfo, MutableString>> getMeetingRoomDevice (Long orgId, Long deviceId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingRoomDeviceInfo deviceInfo = new MeetingRoomDeviceInfo();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomDevice(orgId,deviceId,deviceInfo,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(deviceInfo, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the caller's device id list as the new order; for example [7, 3, 5] is passed
     * unchanged and read only when the stream is subscribed, so any change to the list made before
     * subscribing is what the client receives.
     */
    public Observable<MutableString> setMeetingRoomDeviceSortInfo (Long orgId, ArrayList<Long> deviceSortList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().setMeetingRoomDeviceSortInfo(orgId,deviceSortList,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Adds a device and emits a Pair of the new id holder and the version holder. The add, modify
     * and delete device methods here each emit a version holder on success.
     */
    public Observable<Pair<MutableLong, MutableString>> addMeetingRoomDevice (Long orgId, MeetingRoomDeviceInfo deviceInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingRoomDeviceId = new MutableLong();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().addMeetingRoomDevice(orgId,deviceInfo,meetingRoomDeviceId,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingRoomDeviceId, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * No separate device id is passed, unlike delMeetingRoomDevice, so only orgId and deviceInfo
     * reach the client; on success the version holder alone is emitted.
     */
    public Observable<MutableString> modMeetingRoomDevice (Long orgId, MeetingRoomDeviceInfo deviceInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().modMeetingRoomDevice(orgId,deviceInfo,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Deletes the device with meetingRoomDeviceId and emits only the version holder the client
     * fills.
     */
    public Observable<MutableString> delMeetingRoomDevice (Long orgId, Long meetingRoomDeviceId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().delMeetingRoomDevice(orgId,meetingRoomDeviceId,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Room-type list read; like the device list reads, it emits a Pair of a fresh list and the
     * version holder.
     */
    public Observable<Pair<ArrayList<MeetingRoomTypeInfo>, MutableString>> getMeetingRoomTypeListByClient (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomTypeInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomTypeListByClient(orgId, list, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards to the client's getMeetingRoomTypeList with the same out-parameters as the method
     * above and emits them as a Pair.
     */
    public Observable<Pair<ArrayList<MeetingRoomTypeInfo>, MutableString>> getMeetingRoomTypeList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomTypeInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomTypeList(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads one room type by typeId into a fresh MeetingRoomTypeInfo and pairs it with the version
     * holder.
     */
    public Observable<Pair<MeetingRoomTypeInfo, MutableString>> getMeetingRoomType (Long orgId, Long typeId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingRoomTypeInfo typeInfo = new MeetingRoomTypeInfo();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomType(orgId, typeId, typeInfo, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(typeInfo, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the room-type ordering as a list of ids. As with every captured argument here, the
     * list is read at subscription time, not when this method is called.
     */
    public Observable<MutableString> setMeetingRoomTypeSortInfo (Long orgId, ArrayList<Long> typeSortList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().setMeetingRoomTypeSortInfo(orgId,typeSortList,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Adds a room type and emits the client-filled id holder for it together with the version
     * holder.
     */
    public Observable<Pair<MutableLong, MutableString>> addMeetingRoomType (Long orgId, MeetingRoomTypeInfo typeInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingRoomTypeId = new MutableLong();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().addMeetingRoomType(orgId,typeInfo,meetingRoomTypeId,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingRoomTypeId, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Updates the room type described by typeInfo; no separate id is passed, and success emits the
     * version holder alone.
     */
    public Observable<MutableString> modMeetingRoomType (Long orgId, MeetingRoomTypeInfo typeInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().modMeetingRoomType(orgId,typeInfo,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Deletes a room type by meetingRoomTypeId and emits the version holder; failure emits onError
     * and no holder.
     */
    public Observable<MutableString> delMeetingRoomType (Long orgId, Long meetingRoomTypeId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().delMeetingRoomType(orgId,meetingRoomTypeId,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Subordinate-info list read; emits a Pair of a fresh MeetingRoomSubordinateInfo list and the
     * version holder.
     */
    public Observable<Pair<ArrayList<MeetingRoomSubordinateInfo>, MutableString>> getMeetingRoomSubordinateListByClient (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomSubordinateInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomSubordinateListByClient(orgId, list, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards to the client's getMeetingRoomSubordinateList; the output shape matches the method
     * above.
     */
    public Observable<Pair<ArrayList<MeetingRoomSubordinateInfo>, MutableString>> getMeetingRoomSubordinateList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomSubordinateInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomSubordinateList(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads one subordinate entry by subordinateId into a fresh MeetingRoomSubordinateInfo,
     * emitted with the version holder.
     */
    public Observable<Pair<MeetingRoomSubordinateInfo, MutableString>> getMeetingRoomSubordinate (Long orgId, Long subordinateId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingRoomSubordinateInfo subordinateInfo = new MeetingRoomSubordinateInfo();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingRoomSubordinate(orgId, subordinateId, subordinateInfo, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(subordinateInfo, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the subordinate ordering as the caller's id list and emits the version holder on
     * status 0.
     */
    public Observable<MutableString> setMeetingRoomSubordinateSortInfo (Long orgId, ArrayList<Long> subordinateSortList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().setMeetingRoomSubordinateSortInfo(orgId,subordinateSortList, version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Adds a subordinate entry and emits a Pair of the client-filled id holder and version.
     */
    public Observable<Pair<MutableLong, MutableString>> addMeetingRoomSubordinate (Long orgId, MeetingRoomSubordinateInfo subordinateInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingRoomSubordinateId = new MutableLong();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().addMeetingRoomSubordinate(orgId,subordinateInfo,meetingRoomSubordinateId,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingRoomSubordinateId, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Updates the subordinate entry described by subordinateInfo and emits the version holder.
     */
    public Observable<MutableString> modMeetingRoomSubordinate (Long orgId, MeetingRoomSubordinateInfo subordinateInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().modMeetingRoomSubordinate(orgId,subordinateInfo,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Deletes the subordinate entry with meetingRoomSubordinateId and emits the version holder.
     */
    public Observable<MutableString> delMeetingRoomSubordinate (Long orgId, Long meetingRoomSubordinateId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().delMeetingRoomSubordinate(orgId,meetingRoomSubordinateId,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * DJMeetingTypeInfo list read; emits a Pair of a fresh list and the version holder.
     */
    public Observable<Pair<ArrayList<DJMeetingTypeInfo>, MutableString>> getDJMeetingTypeListByClient (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                 ArrayList<DJMeetingTypeInfo> list = new ArrayList<>();
                 MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getDJMeetingTypeListByClient(orgId, list, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards to the client's getDJMeetingTypeList with the same outputs as the method above.
     */
    public Observable<Pair<ArrayList<DJMeetingTypeInfo>, MutableString>> getDJMeetingTypeList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                 ArrayList<DJMeetingTypeInfo> list = new ArrayList<>();
                 MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getDJMeetingTypeList(orgId, list, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Reads one DJMeetingTypeInfo by typeId into a fresh object and pairs it with the version
     * holder.
     */
    public Observable<Pair<DJMeetingTypeInfo, MutableString>> getDJMeetingType (Long orgId, Long typeId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                DJMeetingTypeInfo meetingTypeInfo = new DJMeetingTypeInfo();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getDJMeetingType(orgId, typeId, meetingTypeInfo, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingTypeInfo, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the DJMeetingTypeInfo ordering as an id list and emits the version holder.
     */
    public Observable<MutableString> setDJMeetingTypeSortInfo (Long orgId, ArrayList<Long> typeSortList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().setDJMeetingTypeSortInfo(orgId,typeSortList, version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Adds a DJMeetingTypeInfo; the MutableLong the client fills, named meetingRoomSubordinateId
     * here, is emitted first in the Pair with the version holder second.
     */
    public Observable<Pair<MutableLong, MutableString>> addDJMeetingType (Long orgId, DJMeetingTypeInfo meetingTypeInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingRoomSubordinateId = new MutableLong();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().addDJMeetingType(orgId,meetingTypeInfo,meetingRoomSubordinateId,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingRoomSubordinateId, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Updates the DJMeetingTypeInfo passed in and emits the version holder on status 0.
     */
    public Observable<MutableString> modDJMeetingType (Long orgId, DJMeetingTypeInfo meetingTypeInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().modDJMeetingType(orgId,meetingTypeInfo,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }


    /**
     * Deletes by the id passed as meetingRoomSubordinateId through the client's delDJMeetingType
     * and emits the version holder.
     */
    public Observable<MutableString> delDJMeetingType (Long orgId, Long meetingRoomSubordinateId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().delDJMeetingType(orgId,meetingRoomSubordinateId,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * MeetingTypeInfo list read; emits a Pair of a fresh list and the version holder.
     */
    public Observable<Pair<ArrayList<MeetingTypeInfo>, MutableString>> getMeetingTypeListByClient (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingTypeInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingTypeListByClient(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list,version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards to the client's getMeetingTypeList; the output shape matches the method above.
     */
    public Observable<Pair<ArrayList<MeetingTypeInfo>, MutableString>> getMeetingTypeList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingTypeInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingTypeList(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list,version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads one meeting type by meetingTypeId into a fresh MeetingTypeInfo, emitted with the
     * version holder.
     */
    public Observable<Pair<MeetingTypeInfo, MutableString>> getMeetingType (Long orgId, Long meetingTypeId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingTypeInfo meetingTypeInfo = new MeetingTypeInfo();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingType(orgId, meetingTypeId,meetingTypeInfo,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingTypeInfo,version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the meeting-type ordering as an id list and emits the version holder.
     */
    public Observable<MutableString> setMeetingTypeSortInfo (Long orgId, ArrayList<Long> meetingTypeSortList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().setMeetingTypeSortInfo(orgId,meetingTypeSortList,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Adds a meeting type and emits a Pair of the new id holder and version.
     */
    public Observable<Pair<MutableLong, MutableString>> addMeetingType (Long orgId, MeetingTypeInfo meetingTypeInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingTypeId = new MutableLong();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().addMeetingType(orgId,meetingTypeInfo,meetingTypeId,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingTypeId, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Updates the meeting type described by meetingTypeInfo and emits the version holder.
     */
    public Observable<MutableString> modMeetingType (Long orgId, MeetingTypeInfo meetingTypeInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().modMeetingType(orgId,meetingTypeInfo,version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Deletes the meeting type meetingTypeId and emits the version holder.
     */
    public Observable<MutableString> delMeetingType (Long orgId, Long meetingTypeId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().delMeetingType(orgId, meetingTypeId, version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * MeetingPriorityInfo list read; emits a Pair of a fresh list and the version holder.
     */
    public Observable<Pair<ArrayList<MeetingPriorityInfo>, MutableString>> getMeetingPriorityListByClient (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingPriorityInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingPriorityListByClient(orgId,list,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards to the client's getMeetingPriorityList with the same outputs as the method above.
     */
    public Observable<Pair<ArrayList<MeetingPriorityInfo>, MutableString>> getMeetingPriorityList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingPriorityInfo> list = new ArrayList<>();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingPriorityList(orgId, list, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads one priority by meetingPriorityId into a fresh MeetingPriorityInfo, emitted with the
     * version holder.
     */
    public Observable<Pair<MeetingPriorityInfo, MutableString>> getMeetingPriority (Long orgId, Long meetingPriorityId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingPriorityInfo info = new MeetingPriorityInfo();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().getMeetingPriority(orgId, meetingPriorityId, info, version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(info, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the priority ordering as an id list and emits the version holder.
     */
    public Observable<MutableString> setMeetingPrioritySortInfo (Long orgId, ArrayList<Long> meetingPrioritySortList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().setMeetingPrioritySortInfo(orgId,meetingPrioritySortList, version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Adds a priority and emits a Pair of the client-filled id holder and version.
     */
    public Observable<Pair<MutableLong, MutableString>> addMeetingPriority (Long orgId, MeetingPriorityInfo meetingPriorityInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong meetingPriorityId = new MutableLong();
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().addMeetingPriority(orgId,meetingPriorityInfo,meetingPriorityId,version);
                if (res == 0) {
                    emitter.onNext(new Pair<>(meetingPriorityId, version));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Updates the priority described by meetingPriorityInfo and emits the version holder.
     */
    public Observable<MutableString> modMeetingPriority (Long orgId, MeetingPriorityInfo meetingPriorityInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().modMeetingPriority(orgId, meetingPriorityInfo, version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Deletes the priority meetingPriorityId and emits the version holder.
     */
    public Observable<MutableString> delMeetingPriority (Long orgId, Long meetingPriorityId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString version = new MutableString();
                int res = MeetingRoomClient.get().delMeetingPriority(orgId, meetingPriorityId, version);
                if (res == 0) {
                    emitter.onNext(version);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads the room list for orgId through the client's getRoomListByMgr and emits it paired with
     * the tabTime string holder.
     */
    public Observable<Pair<ArrayList<MeetingRoom>, MutableString>> getRoomListByMgr (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                 ArrayList<MeetingRoom> list = new ArrayList<>();
                 MutableString tabTime = new MutableString();
                int res = MeetingRoomClient.get().getRoomListByMgr(orgId, list, tabTime);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list,tabTime));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Here tabTime and type are inputs passed straight to the client, and the bare room list is
     * emitted with no accompanying string holder.
     */
    public Observable<ArrayList<MeetingRoom>> getRoomList (Long orgId, Long tabTime, Integer type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoom> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getRoomList(orgId, tabTime, type, list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Adds a dateTab input and yields MeetingRoomEle elements instead of MeetingRoom; the client
     * takes dateTab before the out-list.
     */
    public Observable<ArrayList<MeetingRoomEle>> getRoomListNew (Long orgId, Long tabTime, Integer type, Long dateTab) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomEle> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getRoomListNew(orgId, tabTime, type, dateTab,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Takes the same inputs as getRoomListNew plus a FilterCondition, which sits between dateTab
     * and the out-list in the client call.
     */
    public Observable<ArrayList<MeetingRoomEle>> getRoomListAfterFiltration (Long orgId, Long tabTime, Integer type, Long dateTab, FilterCondition filterCondition) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomEle> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getRoomListAfterFiltration(orgId, tabTime, type, dateTab, filterCondition, list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Lists the bookings of one room for startTime and endTime as given; no check on the order of
     * the two bounds is done here.
     */
    public Observable<ArrayList<BookingInfo>> getRoomDetail (Long orgId, Long roomId, Long startTime, Long endTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BookingInfo> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getRoomDetail(orgId, roomId, startTime, endTime,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Checks a BookingParam for conflicts. Status 0 only means the check ran; the emitted boolean
     * holder carries the outcome.
     */
    public Observable<MutableBoolean> checkIsApplicationConflicting (Long orgId, BookingParam params) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                 MutableBoolean isConflict = new MutableBoolean();
                int res = MeetingRoomClient.get().checkIsApplicationConflicting(orgId, params, isConflict);
                if (res == 0) {
                    emitter.onNext(isConflict);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Fills a fresh RoomApproveCreateInfo and the tab holder for meetingId and emits both as a
     * Pair.
     */
    public Observable<Pair<RoomApproveCreateInfo, MutableString>> getApproveCreateInfo (Long orgId, Long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                 RoomApproveCreateInfo info = new RoomApproveCreateInfo();
                 MutableString tab = new MutableString();
                int res = MeetingRoomClient.get().getApproveCreateInfo(orgId, meetingId, info, tab);
                if (res == 0) {
                    emitter.onNext(new Pair<>(info, tab));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Books from a full BookingInfo with no uid and emits only the booking id holder, whereas
     * bookMeetingRoomByServer also returns approveId.
     */
    public Observable<MutableLong> bookMeetingRoom (Long orgId, BookingInfo bookingInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                 MutableLong bookingId = new MutableLong();
                int res = MeetingRoomClient.get().bookMeetingRoom(orgId, bookingInfo, bookingId);
                if (res == 0) {
                    emitter.onNext(bookingId);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Completable cancel that returns no ids, unlike cancelBookingByServer, which emits a string
     * holder.
     */
    public Completable cancelBooking (Long orgId, Long bookingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().cancelBooking(orgId, bookingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Cancellation by an administrator carrying a note string; completes on status 0 with no data.
     */
    public Completable cancelBookingByAdmin (Long orgId, Long bookingId, String note) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().cancelBookingByAdmin(orgId, bookingId, note);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Moves booking bookingId to the given startTime and endTime and emits the MutableLong holder,
     * named ids, that the client fills.
     */
    public Observable<MutableLong> editBookingTime (Long orgId, Long bookingId, Long startTime, Long endTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong ids  = new MutableLong();
                int res = MeetingRoomClient.get().editBookingTime(orgId, bookingId, startTime, endTime, ids);
                if (res == 0) {
                    emitter.onNext(ids);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Applies a BookingParam to an existing booking; success is a bare onComplete.
     */
    public Completable editBookingInfo (Long orgId, BookingParam bookingParam) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().editBookingInfo(orgId, bookingParam);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards orgId, the second argument named bookingId, and reason to the client's
     * disableMeetingRoom; completes on status 0.
     */
    public Completable disableMeetingRoom (Long orgId, Long bookingId, String reason) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().disableMeetingRoom(orgId, bookingId, reason);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Forwards meetingId to the client's enableMeetingRoom; completes on status 0 with no data.
     */
    public Completable enableMeetingRoom (Long orgId, Long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().enableMeetingRoom(orgId, meetingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Booking list for the given tabTime and type inputs, emitted as a bare list.
     */
    public Observable<ArrayList<BookingInfo>> getBookingList (Long orgId, Long tabTime, Integer type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BookingInfo> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getBookingList(orgId,tabTime,type,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Bookings from the client's getBookingListInProgress for orgId; takes no tabTime or type and
     * emits the bare list.
     */
    public Observable<ArrayList<BookingInfo>> getBookingListInProgress (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BookingInfo> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getBookingListInProgress(orgId,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Bookings from the client's getBookingListInHistory, taking tabTime and type as inputs like
     * getBookingList.
     */
    public Observable<ArrayList<BookingInfo>> getBookingListInHistory (Long orgId, Long tabTime, Integer type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BookingInfo> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getBookingListInHistory(orgId,tabTime,type,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * In-progress approvals from the client's getApproveListInProgress as BookingApproval
     * elements; the history counterpart below yields ApproveElem instead.
     */
    public Observable<ArrayList<BookingApproval>> getApproveListInProgress (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BookingApproval> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getApproveListInProgress(orgId,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Approval history for tabTime and type, emitted as a bare list of ApproveElem.
     */
    public Observable<ArrayList<ApproveElem>> getApproveListInHistory (Long orgId, Long tabTime, Integer type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ApproveElem> list = new ArrayList<>();
                int res = MeetingRoomClient.get().getApproveListInHistory(orgId,tabTime,type,list);
                if (res == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Fills a fresh MeetingRoom and BookingInfo for one booking and emits them as a Pair with the
     * room first.
     */
    public Observable<Pair<MeetingRoom, BookingInfo>> getBookingDetail (Long orgId, Long bookingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingRoom room = new MeetingRoom();
                BookingInfo bookingInfo = new BookingInfo();
                int res = MeetingRoomClient.get().getBookingDetail(orgId,bookingId,room,bookingInfo);
                if (res == 0) {
                    emitter.onNext(new Pair<>(room,bookingInfo));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Here uid is a Long, unlike the String uid of the ByServer methods. Three lists filled in one
     * call are emitted in argument order: myBookedRoomList, bookedRooms, freeRooms.
     */
    public Observable<ThreeContainer<ArrayList<MyBookedRoom>, ArrayList<MeetingRoom>, ArrayList<MeetingRoom>>> selectMeetingRoom (Long orgId, Long uid, Long startTime, MeetingRoomExtraFilter extraFilter) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MyBookedRoom> myBookedRoomList = new ArrayList<>();
                ArrayList<MeetingRoom> bookedRooms = new ArrayList<>();
                ArrayList<MeetingRoom> freeRooms = new ArrayList<>();
                // The three out-lists follow the extraFilter argument in the same order used to
                // build the ThreeContainer, so swapping them here would silently swap the
                // subscriber's categories.
                int res = MeetingRoomClient.get().selectMeetingRoom(orgId,uid,startTime,extraFilter,myBookedRoomList,bookedRooms,freeRooms);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(myBookedRoomList, bookedRooms, freeRooms));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Completable call for booking bookingId; success is a bare onComplete.
     */
    public Completable sendInvitation (Long orgId, Long bookingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().sendInvitation(orgId,bookingId);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Replaces the exemption list with the given uid strings; completes on status 0.
     */
    public Completable modifyUsersExemptedFromApprove (Long orgId, ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int res = MeetingRoomClient.get().modifyUsersExemptedFromApprove(orgId,uids);
                if (res == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Emits the exempted uid strings as a bare list; an empty list with status 0 still arrives
     * through onNext.
     */
    public Observable<ArrayList<String>> getUsersExemptedFromApprove (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<String> uids = new ArrayList<>();
                int res = MeetingRoomClient.get().getUsersExemptedFromApprove(orgId,uids);
                if (res == 0) {
                    emitter.onNext(uids);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Emits the role type integers with the tabTime holder as a Pair.
     */
    public Observable<Pair<ArrayList<Integer>, MutableString>> getUserRoleType (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Integer> roleTypeList = new ArrayList<>();
                MutableString tabTime = new MutableString();
                int res = MeetingRoomClient.get().getUserRoleType(orgId,roleTypeList,tabTime);
                if (res == 0) {
                    emitter.onNext(new Pair<>(roleTypeList,tabTime));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Emits the dispatcher users with the tabTime holder; the method name keeps the client's
     * spelling.
     */
    public Observable<Pair<ArrayList<MeetingDispatcherUser>, MutableString>> getRoomDispatherList (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingDispatcherUser> users = new ArrayList<>();
                MutableString tabTime = new MutableString();
                int res = MeetingRoomClient.get().getRoomDispatherList(orgId,users,tabTime);
                if (res == 0) {
                    emitter.onNext(new Pair<>(users,tabTime));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the caller's dispatcher user list and emits the tabTime holder the client fills.
     */
    public Observable<MutableString> setRoomDispatherList (Long orgId, ArrayList<MeetingDispatcherUser> users) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString tabTime = new MutableString();
                int res = MeetingRoomClient.get().setRoomDispatherList(orgId,users,tabTime);
                if (res == 0) {
                    emitter.onNext(tabTime);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Reads the organisation-wide dispatcher setting into a fresh MeetingDispatcherSetting, paired
     * with the tabTime holder.
     */
    public Observable<Pair<MeetingDispatcherSetting, MutableString>> getMeetingDispatcherSetting (Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingDispatcherSetting setting = new MeetingDispatcherSetting();
                MutableString tabTime = new MutableString();
                int res = MeetingRoomClient.get().getMeetingDispatcherSetting(orgId,setting,tabTime);
                if (res == 0) {
                    emitter.onNext(new Pair<>(setting,tabTime));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Sends the given setting and emits the tabTime holder on status 0.
     */
    public Observable<MutableString> setMeetingDispatcherSetting (Long orgId, MeetingDispatcherSetting setting) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString tabTime = new MutableString();
                int res = MeetingRoomClient.get().setMeetingDispatcherSetting(orgId,setting,tabTime);
                if (res == 0) {
                    emitter.onNext(tabTime);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }

    /**
     * Usage records matching a RoomBookingUsedFilter. The second holder, named error, is emitted
     * through onNext on status 0; failures still arrive only through onError with the status code.
     */
    public Observable<Pair<ArrayList<MeetingRoomUsedInfo>, MutableString>> getRoomBookingUsedList (Long orgId, RoomBookingUsedFilter roomBookingUsedFilter) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingRoomUsedInfo> list = new ArrayList<>();
                MutableString error = new MutableString();
                int res = MeetingRoomClient.get().getRoomBookingUsedList(orgId,roomBookingUsedFilter,list,error);
                if (res == 0) {
                    emitter.onNext(new Pair<>(list,error));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        });
    }
}
