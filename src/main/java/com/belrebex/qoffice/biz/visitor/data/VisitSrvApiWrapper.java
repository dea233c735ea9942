/*
 * Each operation of the visit-service client is exposed as a lazy RxJava Observable or
 * Completable, all served from one shared wrapper instance. Every method follows the same path
 * when subscribed: check connectivity through the inherited isThereInternetConnection, allocate
 * empty holders for the client's output parameters, call the client, and map its integer status
 * code. A code of 0 yields the filled holder as one item (Observables only) and then completion.
 * Any other code becomes an AceException built from that code. This class keeps no state besides
 * the singleton, so its methods need no particular call order.
 */
package com.belrebex.qoffice.biz.visitor.data;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.visitsrv.VisitSrvClient;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

/**
 * Extends BaseManager to reuse its isThereInternetConnection check, which every method here calls
 * with its emitter before it touches VisitSrvClient.
 */
public class VisitSrvApiWrapper extends BaseManager {
    /**
     * Assigned only inside getInstance and never reset in this class, so once created the same
     * wrapper is handed out from then on.
     */
    private static VisitSrvApiWrapper instance = null;

    /**
     * Private, so getInstance is the only path in this code that produces a wrapper.
     */
    private VisitSrvApiWrapper() {
    }

    /**
     * Builds the wrapper on first use rather than at class load; later calls skip the lock because
     * the outer null check fails.
     */
    public static VisitSrvApiWrapper getInstance() {
        if (instance == null) {
            // The lock is taken only while the field is still null, so steady-state calls do not
            // synchronize.
            synchronized (VisitSrvApiWrapper.class) {
                // Rechecked under the lock so that a thread which waited while another thread
                // created the instance does not construct a second one.
                if (instance == null) {
                    instance = new VisitSrvApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Emits one Pair: first the MutableLong the client fills as visitId, then the MutableBoolean
     * it fills as needPush. The holder objects themselves are emitted, so subscribers read values
     * out of them rather than receiving plain numbers.
     */
    public Observable<Pair<MutableLong, MutableBoolean>> addVisit(final Long orgId, final VisitDetail visitDetail) {
        // Observable.create defers everything to subscription: nothing is sent until subscribe,
        // and each new subscriber, including one created by retry or repeat, runs addVisit again
        // and submits the visit again.
        return Observable.create(new ObservableOnSubscribe<Pair<MutableLong, MutableBoolean>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<MutableLong, MutableBoolean>> emitter) throws Exception {
                // If the connectivity check returns false, the block is skipped and this method
                // emits nothing itself; the helper is given the emitter, so any terminal signal in
                // that case comes from it.
                if (isThereInternetConnection(emitter)) {
                    // New holders are made per subscription so that output written by one call is
                    // never seen by another subscriber.
                    MutableLong visitId = new MutableLong();
                    MutableBoolean needPush = new MutableBoolean();
                    // The client returns its status directly after writing the holders, so the
                    // call runs synchronously on the subscribing thread unless the caller adds
                    // subscribeOn. An exception thrown here is routed to onError by
                    // Observable.create.
                    int result = VisitSrvClient.get().addVisit(orgId, visitDetail, visitId, needPush);
                    // Only 0 means success. For example, a result of 5 skips onNext and reaches
                    // the subscriber as AceException(5), with the holders discarded.
                    if (result == 0) {
                        emitter.onNext(new Pair<>(visitId, needPush));
                        // Completion right after the single onNext means this stream carries at
                        // most one item, so callers can treat it as a one-shot result.
                        emitter.onComplete();
                    } else {
                        // The exception is built from the raw status code alone; no message or
                        // other context from this call is attached.
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * The VisitDetail allocated below is passed to the client to fill and is then emitted as that
     * same object, not a copy.
     */
    public Observable<VisitDetail> getVisitForApprove(final Long orgId, final Long visitId) {
        return Observable.create(new ObservableOnSubscribe<VisitDetail>() {
            @Override
            public void subscribe(ObservableEmitter<VisitDetail> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    VisitDetail visitDetail = new VisitDetail();
                    // orgId and visitId are forwarded as the boxed values the caller gave; no null
                    // check happens in this code.
                    int result = VisitSrvClient.get().getVisitForApprove(orgId, visitId, visitDetail);
                    if (result == 0) {
                        emitter.onNext(visitDetail);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * A Completable, because the client call returns nothing but a status code; success is
     * signalled only by onComplete, with no value.
     */
    public Completable cancelVisit(final Long orgId, final Long visitId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    // As with the other Completables here, a nonzero code reaches the subscriber
                    // as onError and completion is never signalled.
                    int result = VisitSrvClient.get().cancelVisit(orgId, visitId);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * 扫码得到预约信息
     *
     * @param orgId 企业ID
     * @param qrId  二维码id
     * @return 预约信息
     */
    public Observable<VisitFullInfo> checkInVisitVerificationCode(final Long orgId, final String qrId) {
        // The lookup key is the string qrId rather than a numeric visit id; it is forwarded as
        // given, with no trimming or null check.
        return Observable.create(new ObservableOnSubscribe<VisitFullInfo>() {
            @Override
            public void subscribe(ObservableEmitter<VisitFullInfo> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    // The VisitFullInfo the client fills is emitted as the single item; on a
                    // nonzero code it is dropped.
                    VisitFullInfo visitFullInfo = new VisitFullInfo();
                    int result = VisitSrvClient.get().checkInVisitVerificationCode(orgId, qrId, visitFullInfo);
                    if (result == 0) {
                        emitter.onNext(visitFullInfo);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * 确认到齐
     *
     * @param orgId   企业号
     * @param qrId    二维码id
     * @param visitId 预约id
     */
    public Completable checkInVisit(final Long orgId, final String qrId, final Long visitId) {
        // qrId and visitId are sent together unchanged; this code does not check that they refer
        // to the same visit.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().checkInVisit(orgId, qrId, visitId);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Same shape as the qrId lookup above, but keyed by visitId, and it emits a freshly filled
     * VisitFullInfo per subscription.
     */
    public Observable<VisitFullInfo> getVisit(final Long orgId, final Long visitId) {
        return Observable.create(new ObservableOnSubscribe<VisitFullInfo>() {
            @Override
            public void subscribe(ObservableEmitter<VisitFullInfo> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    VisitFullInfo visitFullInfo = new VisitFullInfo();
                    int result = VisitSrvClient.get().getVisit(orgId, visitId, visitFullInfo);
                    if (result == 0) {
                        emitter.onNext(visitFullInfo);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * All six filters are boxed and forwarded in this order with no defaults, so a null argument
     * is passed through to the client as null.
     */
    public Observable<Pair<MutableBoolean, ArrayList<VisitShortDetail>>> getVisitShortDetails(
            final Long orgId,
            final Integer flag,
            final Long startTime,
            final Long endTime,
            final Integer type,
            final Long visitId) {
        return Observable.create(new ObservableOnSubscribe<Pair<MutableBoolean, ArrayList<VisitShortDetail>>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<MutableBoolean, ArrayList<VisitShortDetail>>> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    // hasMore is filled by the same client call that fills the list. Emitting both
                    // in one Pair keeps the flag tied to the batch it describes.
                    MutableBoolean hasMore = new MutableBoolean();
                    ArrayList<VisitShortDetail> visitDetails = new ArrayList<>();
                    // The client appends into visitDetails. Because the list is new for each
                    // subscription, results from earlier calls are never mixed in.
                    int result = VisitSrvClient.get().getVisitShortDetails(orgId, flag, startTime, endTime, type, visitId, hasMore, visitDetails);
                    if (result == 0) {
                        // A status of 0 with no elements added still emits a normal Pair holding
                        // an empty list, not an error.
                        emitter.onNext(new Pair<>(hasMore, visitDetails));
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Emits the list the client fills with VisitUserIdName entries; an empty list with result 0
     * arrives as a normal item.
     */
    public Observable<ArrayList<VisitUserIdName>> getVisitReceptionist(final Long orgId) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<VisitUserIdName>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<VisitUserIdName>> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    ArrayList<VisitUserIdName> receptionist = new ArrayList<>();
                    int result = VisitSrvClient.get().getVisitReceptionist(orgId, receptionist);
                    if (result == 0) {
                        emitter.onNext(receptionist);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Takes the same element type that getVisitReceptionist emits, so a list read there can be
     * edited and passed back here.
     */
    public Completable setVisitReceptionist(final Long orgId, final ArrayList<VisitUserIdName> visitUserIdNames) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    // The caller's list reference is captured and read only at subscription, so
                    // changes made to it before subscribing change what is sent.
                    int result = VisitSrvClient.get().setVisitReceptionist(orgId, visitUserIdNames);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Emits a MutableLong that the client fills as addressId for the newly added address text.
     */
    public Observable<MutableLong> addVisitAddress(final Long orgId, final String address) {
        return Observable.create(new ObservableOnSubscribe<MutableLong>() {
            @Override
            public void subscribe(ObservableEmitter<MutableLong> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    MutableLong addressId = new MutableLong();
                    // The address string is forwarded as given; empty or duplicate text is not
                    // filtered here.
                    int result = VisitSrvClient.get().addVisitAddress(orgId, address, addressId);
                    if (result == 0) {
                        emitter.onNext(addressId);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Needs both the addressId and the new address text; only the status code comes back, so
     * callers that show the change must refetch or update locally.
     */
    public Completable editVisitAddress(final Long orgId, final Long addressId, final String address) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().editVisitAddress(orgId, addressId, address);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Completes on status 0; repeating the call with the same addressId again depends entirely on
     * the client's status code.
     */
    public Completable delVisitAddress(final Long orgId, final Long addressId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().delVisitAddress(orgId, addressId);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Each subscription fetches a fresh list, so a caller that wants the list after an add, edit
     * or delete must subscribe again.
     */
    public Observable<ArrayList<VisitAddress>> getVisitAddressList(final Long orgId) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<VisitAddress>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<VisitAddress>> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    ArrayList<VisitAddress> visitAddresses = new ArrayList<>();
                    int result = VisitSrvClient.get().getVisitAddressList(orgId, visitAddresses);
                    if (result == 0) {
                        emitter.onNext(visitAddresses);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Mirrors addVisitAddress: the client fills purposeId and the holder is emitted as the single
     * item.
     */
    public Observable<MutableLong> addVisitPurpose(final Long orgId, final String purpose) {
        return Observable.create(new ObservableOnSubscribe<MutableLong>() {
            @Override
            public void subscribe(ObservableEmitter<MutableLong> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    MutableLong purposeId = new MutableLong();
                    int result = VisitSrvClient.get().addVisitPurpose(orgId, purpose, purposeId);
                    if (result == 0) {
                        emitter.onNext(purposeId);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Removal is keyed only by orgId and purposeId; there is no edit counterpart for purposes in
     * this class.
     */
    public Completable delVisitPurpose(final Long orgId, final Long purposeId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().delVisitPurpose(orgId, purposeId);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * As with the address list, the purposes list is rebuilt empty for each subscription before
     * the client fills it.
     */
    public Observable<ArrayList<VisitPurpose>> getVisitPurposeList(final Long orgId) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<VisitPurpose>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<VisitPurpose>> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    ArrayList<VisitPurpose> purposes = new ArrayList<>();
                    int result = VisitSrvClient.get().getVisitPurposeList(orgId, purposes);
                    if (result == 0) {
                        emitter.onNext(purposes);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * The VisitConf returned here is a read-only snapshot from one call; the setters below each
     * change one setting and return no updated VisitConf.
     */
    public Observable<VisitConf> getVisitConf(final Long orgId) {
        return Observable.create(new ObservableOnSubscribe<VisitConf>() {
            @Override
            public void subscribe(ObservableEmitter<VisitConf> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    VisitConf visitConf = new VisitConf();
                    int result = VisitSrvClient.get().getVisitConf(orgId, visitConf);
                    if (result == 0) {
                        emitter.onNext(visitConf);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Sends a single boxed Boolean; a caller that needs the new configuration must call
     * getVisitConf again after completion.
     */
    public Completable setVisitNeedApprove(final Long orgId, final Boolean needApprove) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().setVisitNeedApprove(orgId, needApprove);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Same pattern as setVisitNeedApprove, for the needVerificationCode flag.
     */
    public Completable setVisitNeedVerificationCode(final Long orgId, final Boolean needVerificationCode) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().setVisitNeedVerificationCode(orgId, needVerificationCode);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * The method name is kept as the client spells it, and the call below uses that same spelling.
     */
    public Completable setVistitVerifyMode(final Long orgId, final Integer verifyMode) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    // verifyMode is forwarded as an unchecked Integer; no range is enforced in
                    // this code.
                    int result = VisitSrvClient.get().setVistitVerifyMode(orgId, verifyMode);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Unlike the edit below, this takes verifyModes, and the client fills visitEquId, which is
     * emitted as the single item.
     */
    public Observable<MutableLong> addVisitEquInfo(final Long orgId, final String name, final String type, final Integer verifyModes) {
        return Observable.create(new ObservableOnSubscribe<MutableLong>() {
            @Override
            public void subscribe(ObservableEmitter<MutableLong> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    MutableLong visitEquId = new MutableLong();
                    // name, type and verifyModes are passed in this order after orgId; visitEquId
                    // is the output holder.
                    int result = VisitSrvClient.get().addVisitEquInfo(orgId, name, type, verifyModes, visitEquId);
                    if (result == 0) {
                        emitter.onNext(visitEquId);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Forwards only name and type, so the verifyModes set when adding cannot be changed through
     * this class.
     */
    public Completable editVisitEquInfo(final Long orgId, final Long visitEquId, final String name, final String type) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().editVisitEquInfo(orgId, visitEquId, name, type);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Deletes by visitEquId under orgId and signals only completion or an AceException.
     */
    public Completable delVisitEquInfo(final Long orgId, final Long visitEquId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().delVisitEquInfo(orgId, visitEquId);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Only the two strings faceurl and faceId reach the client; this method transfers no image
     * data itself.
     */
    public Completable upLoadFace(final Long orgId, final Long visitId, final String faceurl, final String faceId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().upLoadFace(orgId, visitId, faceurl, faceId);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * checkComplete is sent as a boxed Boolean alongside the visit; the outcome is only a status
     * code.
     */
    public Completable checkFace(final Long orgId, final Long visitId, final Boolean checkComplete) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().checkFace(orgId, visitId, checkComplete);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Unlike checkInVisit, this takes verifyNo and uid instead of a qrId and visitId, and it
     * forwards them unchanged.
     */
    public Completable autoCheckInVisit(final Long orgId, final String verifyNo, final Long uid) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    int result = VisitSrvClient.get().autoCheckInVisit(orgId, verifyNo, uid);
                    if (result == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }

    /**
     * Emits the client-filled list of VisitEquTypeInfo. Because of Observable.create, the list is
     * fetched anew on every subscription rather than cached.
     */
    public Observable<ArrayList<VisitEquTypeInfo>> getVisitEquTypeInfoList(final Long orgId) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<VisitEquTypeInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<VisitEquTypeInfo>> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    ArrayList<VisitEquTypeInfo> equTypeInfos = new ArrayList<>();
                    int result = VisitSrvClient.get().getVisitEquTypeInfoList(orgId, equTypeInfos);
                    if (result == 0) {
                        emitter.onNext(equTypeInfos);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(result));
                    }
                }
            }
        });
    }
}
