/*
 * Turns each synchronous, code-returning call of DocumentCommonClient into a cold RxJava
 * Observable, with one public method per client operation, all reached through a lazily built
 * singleton. Every method follows the same path when subscribed. It checks connectivity through
 * the inherited isThereInternetConnection, creates new holders for the client's output parameters
 * and calls the client. It then either emits the filled holders once and completes, or fails with
 * an AceException that carries the nonzero code; several holders are wrapped in a Pair or
 * ThreeContainer. The singleton is the only shared state and nothing is cached, so each
 * subscription repeats the remote call.
 */
package com.belrebex.qoffice.biz.autograph;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.documentcommon.BackInfo;
import com.belrebex.protocol.documentcommon.DocumentApprover;
import com.belrebex.protocol.documentcommon.DocumentBasic;
import com.belrebex.protocol.documentcommon.DocumentCommonClient;
import com.belrebex.protocol.documentcommon.DocumentCreate;
import com.belrebex.protocol.documentcommon.DocumentFileDirInfo;
import com.belrebex.protocol.documentcommon.DocumentFileNodeDetail;
import com.belrebex.protocol.documentcommon.DocumentFileNodeInfo;
import com.belrebex.protocol.documentcommon.DocumentFlow;
import com.belrebex.protocol.documentcommon.DocumentOrg;
import com.belrebex.protocol.documentcommon.DocumentOutCreate;
import com.belrebex.protocol.documentcommon.DocumentOutFromBasic;
import com.belrebex.protocol.documentcommon.DocumentOutInfo;
import com.belrebex.protocol.documentcommon.DocumentOutToBasic;
import com.belrebex.protocol.documentcommon.DocumentOutToInfo;
import com.belrebex.protocol.documentcommon.DocumentPassBasic;
import com.belrebex.protocol.documentcommon.DocumentPassUser;
import com.belrebex.protocol.documentcommon.DocumentReCreate;
import com.belrebex.protocol.documentcommon.DocumentStep;
import com.belrebex.protocol.documentcommon.DocumentStepUserMod;
import com.belrebex.protocol.documentcommon.DocumentSuperviseBasic;
import com.belrebex.protocol.documentcommon.DocumentSuperviseInfo;
import com.belrebex.protocol.documentcommon.DocumentUidName;
import com.belrebex.protocol.documentcommon.DocumentUser;
import com.belrebex.protocol.documentcommon.OutScreenInfo;
import com.belrebex.protocol.documentcommon.ScreenInfo;
import com.belrebex.protocol.documentcommon.SealCheckInfo;
import com.belrebex.protocol.documentcommon.SealInfo;
import com.belrebex.protocol.documentcommon.SignCheckInfo;
import com.belrebex.protocol.documentcommon.SignFileInfo;
import com.belrebex.protocol.documentcommon.SubmitInfo;
import com.belrebex.protocol.documentcommon.TurnInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The shown methods take one thing from BaseManager, isThereInternetConnection, which gates every
 * request below.
 */
public class DocumentCommonApiWrapper extends BaseManager{
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object; without it another thread could see a non-null reference before the constructor's
     * writes became visible.
     */
    private static volatile DocumentCommonApiWrapper instance;
    /**
     * Private so getInstance is the only way to get an instance; the constructor does no work, so
     * building it under the lock costs little.
     */
    private DocumentCommonApiWrapper() {
    }

    /**
     * The outer unsynchronized check skips the lock on every call after creation, and the inner
     * check stops two racing threads from each creating an instance. Example: threads A and B both
     * read null, A takes the lock and assigns, then B takes it, sees non-null and returns the
     * object A built.
     */
    public static DocumentCommonApiWrapper getInstance() {
        if (instance == null) {
            synchronized (DocumentCommonApiWrapper.class) {
                if (instance == null) {
                    instance = new DocumentCommonApiWrapper();
                }
            }
        }
        return instance;
    }
    /**
     * Creates a document for uid, sending the creation input and the supervise settings in one
     * client call. On code 0 it emits the new document id and a timestamp as one Pair, in that
     * order. Because Observable.create is lazy, nothing is sent until subscription, and
     * subscribing twice sends two creations.
     */
    public Observable<Pair<MutableLong,MutableString>> createDocument(final Long uid, final DocumentCreate input, final DocumentSuperviseInfo superviseInfo){
        return Observable.create(emitter -> {
            // When the connectivity check returns false the block is skipped and this lambda emits
            // nothing itself; whatever the subscriber receives in that case comes from
            // isThereInternetConnection.
            if (isThereInternetConnection(emitter)) {
                // New holders are made on each subscription because the client writes its results
                // into them; sharing them would let concurrent subscriptions overwrite each
                // other's output.
                MutableLong docId= new MutableLong();
                MutableString timestamp= new MutableString();
                // The call returns its code only after writing into docId and timestamp. If the
                // client throws instead of returning a code, RxJava's create operator routes the
                // exception to onError.
                int code = DocumentCommonClient.get().createDocument(uid, input, superviseInfo, docId, timestamp);
                // Zero is the only success value. Any other, say 7, skips onNext and becomes
                // onError(new AceException(7)), so a subscriber never reads holders from a failed
                // call.
                if (code == 0) {
                    // One onNext followed by onComplete gives exactly one item, so operators that
                    // expect a single value, such as firstOrError, work on every method in this
                    // class.
                    emitter.onNext(new Pair<>(docId, timestamp));
                    emitter.onComplete();
                } else {
                    // The numeric code is the only detail kept in the error; the output holders
                    // are dropped.
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Submits docId with a SubmitInfo and supervise settings. The one emitted value is the text
     * the client writes into dealDesc, not a timestamp, which sets this call apart from most of
     * the changing calls here.
     */
    public Observable<MutableString>  submitDocument(final Long uid, final Long docId, final SubmitInfo input, final DocumentSuperviseInfo superviseInfo){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString dealDesc= new MutableString();
                // uid, docId, input and superviseInfo go through unchanged and without null
                // checks; any null reaches the client as is.
                int code = DocumentCommonClient.get().submitDocument(uid, docId, input, superviseInfo, dealDesc);
                if (code == 0) {
                    emitter.onNext(dealDesc);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Deletes docId on behalf of uid and emits only the timestamp holder the client fills. Callers
     * that need nothing but success can ignore the value and react to onComplete.
     */
    public Observable<MutableString>  delDocument(final Long uid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().delDocument(uid, docId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends docId back with the BackInfo payload passed through untouched; the output is only a
     * timestamp holder.
     */
    public Observable<MutableString>  backDocument(final Long uid, final Long docId, final BackInfo input){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().backDocument(uid, docId, input, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Takes the caller's timestamp as input and returns the one the client writes in a separate
     * holder, outTs. They are different objects, so the caller can compare the value it sent with
     * the value it got back.
     */
    public Observable<MutableString> recallDocument(final Long uid, final Long docId, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().recallDocument(uid, docId, timestamp,outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Paged list query. offset and size go to the client unchanged, and the client fills a count
     * holder, a list and a timestamp, which are emitted together in that order. No bounds are
     * checked here, so a null or negative offset or size reaches the client as given.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentBasic>,MutableString>> getDocumentList(final Long uid, final ScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					// The list starts empty on each subscription; if the client returns 0 without
					// adding entries, subscribers get an empty list rather than null.
					ArrayList<DocumentBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentList(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    // The three outputs go to zip in the same order as the ThreeContainer type
                    // parameters: count, items, timestamp.
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Same paging inputs and output order as getDocumentList, but it calls the client's
     * getDocumentDoingList. The element type is also DocumentBasic, so both results fit the same
     * list-handling code.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentBasic>,MutableString>> getDocumentDoingList(final Long uid, final ScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					ArrayList<DocumentBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentDoingList(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Paged like getDocumentList, but its items are DocumentPassBasic, a different type from the
     * other document lists. Its results cannot be mixed with theirs without conversion.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentPassBasic>,MutableString>> getDocumentPassList(final Long uid, final ScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					ArrayList<DocumentPassBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentPassList(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Adds the given users under subId, which the client signature keeps separate from any
     * document id. The list object goes to the client as it is, with no emptiness check, so an
     * empty list is still sent.
     */
    public Observable<MutableString> addPassUsers(final Long uid, final Long subId, final ArrayList<DocumentPassUser> users){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().addPassUsers(uid, subId, users, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Applies sealId to the target named by id, using type and the coordinates x and y, and passes
     * the caller's timestamp through. On success the Pair holds the url the client wrote first and
     * the new timestamp second. x and y are boxed Doubles sent without range checks.
     */
    public Observable<Pair<MutableString, MutableString>> sealDocument(final Long uid, final String sealId, final String id, final String timestamp, final Integer type, final Double x, final Double y){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url= new MutableString();
                MutableString outTs= new MutableString();
                // The caller's timestamp is an input String while outTs is a fresh holder; the two
                // never alias, so the value sent stays unchanged.
                int code = DocumentCommonClient.get().sealDocument(uid, sealId, id, timestamp, type, x, y, url, outTs);
                if (code == 0) {
                    emitter.onNext(new Pair<>(url, outTs));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Variant of getDocumentList that calls the client's getDocumentListByMgr. It has the same
     * inputs and the same ThreeContainer of count, DocumentBasic items and timestamp.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentBasic>,MutableString>> getDocumentListByMgr(final Long uid, final ScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					ArrayList<DocumentBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentListByMgr(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Calls the client's urgeDocument for docId on behalf of mgrUid, passing the ids list as
     * given. These ids are Integers, unlike the Long node ids taken by delFileNodes and
     * mvFileNodes.
     */
    public Observable<MutableString> urgeDocument(final Long mgrUid, final Long docId, final ArrayList<Integer> ids){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().urgeDocument(mgrUid, docId, ids, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Stores url against docId for mgrUid, passing the caller's timestamp in and returning the
     * client's new one in outTs.
     */
    public Observable<MutableString> signSaveDocument(final Long mgrUid, final Long docId, final String url, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().signSaveDocument(mgrUid, docId, url, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Differs from signSaveDocument in taking no incoming timestamp: only uid, docId and url are
     * sent, and the timestamp holder is output only.
     */
    public Observable<MutableString> sealSaveDocument(final Long uid, final Long docId, final String url){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().sealSaveDocument(uid, docId, url, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Query with a boolean answer in a MutableBoolean. The holder is emitted only after code 0, so
     * on failure the subscriber sees an AceException and never the holder's initial value.
     */
    public Observable<Pair<MutableBoolean, MutableString>> isOpenDocument(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean isOpen= new MutableBoolean();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().isOpenDocument(uid, isOpen, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(isOpen, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Keyed by orgId instead of a user id; emits the boolean holder and then the timestamp.
     */
    public Observable<Pair<MutableBoolean, MutableString>> isOrgAuth(final Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean isAuth= new MutableBoolean();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().isOrgAuth(orgId, isAuth, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(isAuth, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Passes from and to straight to the client and emits the url and timestamp it writes. Nothing
     * here checks that from and to differ or are non-empty.
     */
    public Observable<Pair<MutableString, MutableString>> doc2pdf(final Long uid, final String from, final String to){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url= new MutableString();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().doc2pdf(uid, from, to, url, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(url, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Fills an initially empty DocumentOrg list for orgId and emits it with the timestamp. The
     * list object handed to the client is the same one the subscriber receives.
     */
    public Observable<Pair<ArrayList<DocumentOrg>,MutableString>> getDispatchOrgs(final Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<DocumentOrg> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDispatchOrgs(orgId, items, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Creates an outgoing record from DocumentOutCreate. The client fills a holder named sendId,
     * the same name as the input parameter of recallDocumentOut, getDocumentOutDetail and the
     * other sendId-keyed methods below.
     */
    public Observable<Pair<MutableLong,MutableString>> createDocumentOut(final Long uid, final DocumentOutCreate input){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong sendId= new MutableLong();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().createDocumentOut(uid, input, sendId, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(sendId, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends only uid and sendId with no incoming timestamp, unlike recallDocument, which passes
     * one through.
     */
    public Observable<MutableString> recallDocumentOut(final Long uid, final Long sendId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().recallDocumentOut(uid, sendId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Passes a new DocumentOutInfo for the client to fill and emits that same object. Any field
     * the client leaves alone keeps its constructor value.
     */
    public Observable<Pair<DocumentOutInfo,MutableString>> getDocumentOutDetail(final Long uid, final Long sendId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					DocumentOutInfo info= new DocumentOutInfo();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentOutDetail(uid, sendId, info, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(info, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Adds recvId to the sendId of getDocumentOutDetail and fills a DocumentOutToInfo instead.
     */
    public Observable<Pair<DocumentOutToInfo,MutableString>> getDocumentOutToDetail(final Long uid, final Long sendId, final Long recvId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					DocumentOutToInfo info= new DocumentOutToInfo();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentOutToDetail(uid, sendId, recvId, info, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(info, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Paged list that takes an OutScreenInfo rather than a ScreenInfo, so filter objects built for
     * the document lists above do not fit here.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentOutFromBasic>,MutableString>> getDocumentOutFromList(final Long uid, final OutScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					ArrayList<DocumentOutFromBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentOutFromList(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Counterpart of getDocumentOutFromList with DocumentOutToBasic items; offset and size pass
     * through untouched.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentOutToBasic>,MutableString>> getDocumentOutToList(final Long uid, final OutScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					ArrayList<DocumentOutToBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentOutToList(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Addresses one receiver through the sendId and recvId pair, passes the caller's timestamp in
     * and emits the client's new one.
     */
    public Observable<MutableString> backDocumentOut(final Long uid, final Long sendId, final Long recvId, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().backDocumentOut(uid, sendId, recvId, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Same inputs and output as backDocumentOut; only the client operation differs, so switching
     * between the two changes nothing else for a caller.
     */
    public Observable<MutableString> signDocumentOut(final Long uid, final Long sendId, final Long recvId, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().signDocumentOut(uid, sendId, recvId, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Keyed by sendId and recvId like the two methods above, but takes no incoming timestamp; the
     * output holder is the only timestamp involved.
     */
    public Observable<MutableString> fileDocument(final Long uid, final Long sendId, final Long recvId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().fileDocument(uid, sendId, recvId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Lists the contents of dirId in one call. The client fills two separate lists, one of
     * DocumentFileDirInfo and one of DocumentFileNodeInfo, and both come back with the timestamp
     * ordered dirs, files, timestamp.
     */
    public Observable<ThreeContainer<ArrayList<DocumentFileDirInfo>,ArrayList<DocumentFileNodeInfo>,MutableString>> getFileDirInfo(final Long uid, final Long dirId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<DocumentFileDirInfo> dirs= new ArrayList<>();
					ArrayList<DocumentFileNodeInfo> files= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getFileDirInfo(uid, dirId, dirs, files, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(dirs, files, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Like getFileDirInfo but fills only a DocumentFileDirInfo list, so the result is a Pair and
     * no node list is created.
     */
    public Observable<Pair<ArrayList<DocumentFileDirInfo>,MutableString>> getFileSubDirs(final Long uid, final Long dirId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<DocumentFileDirInfo> dirs= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getFileSubDirs(uid, dirId, dirs, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(dirs, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends name with the parent dirId; the id the client writes comes back in a separate
     * MutableLong, so the input Long is never changed.
     */
    public Observable<Pair<MutableLong,MutableString>> createFileDir(final Long uid, final Long dirId, final String name){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong outDirId= new MutableLong();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().createFileDir(uid, dirId, name, outDirId, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(outDirId, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends dirId for deletion. This method reports only code 0 or an AceException and does
     * nothing with the directory's contents.
     */
    public Observable<MutableString> delFileDir(final Long uid, final Long dirId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().delFileDir(uid, dirId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends name with dirId unchanged; the name is not trimmed or checked for emptiness first.
     */
    public Observable<MutableString> modFileDir(final Long uid, final Long dirId, final String name){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().modFileDir(uid, dirId, name, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Passes dirId, targetId and a Long targetType to the client. No combination of the target
     * values is validated here.
     */
    public Observable<MutableString> mvFileDir(final Long uid, final Long dirId, final Long targetId, final Long targetType){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().mvFileDir(uid, dirId, targetId, targetType, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Deletes all listed nodeIds under dirId in one client call, so a failure comes back as one
     * code for the whole batch, not per node.
     */
    public Observable<MutableString> delFileNodes(final Long uid, final Long dirId, final ArrayList<Long> nodeIds){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().delFileNodes(uid, dirId, nodeIds, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Moves nodeIds from dirId to targetId in one call; as with delFileNodes, a single code covers
     * the whole list.
     */
    public Observable<MutableString> mvFileNodes(final Long uid, final Long dirId, final Long targetId, final ArrayList<Long> nodeIds){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().mvFileNodes(uid, dirId, targetId, nodeIds, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Fills a new DocumentFileNodeDetail for nodeId and emits it paired with the timestamp.
     */
    public Observable<Pair<DocumentFileNodeDetail,MutableString>> getFileNodeDetail(final Long uid, final Long nodeId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					DocumentFileNodeDetail detail= new DocumentFileNodeDetail();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getFileNodeDetail(uid, nodeId, detail, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(detail, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Paged list with ScreenInfo filters and DocumentSuperviseBasic items, in the same count,
     * items, timestamp order as the other paged lists.
     */
    public Observable<ThreeContainer<MutableInteger,ArrayList<DocumentSuperviseBasic>,MutableString>> getDocumentSuperviseList(final Long uid, final ScreenInfo screenInfo, final Integer offset, final Integer size){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total= new MutableInteger();
					ArrayList<DocumentSuperviseBasic> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentSuperviseList(uid, screenInfo, offset, size, total, items, timestamp);
                if (code == 0) {
                    emitter.onNext(ThreeContainer.zip(total, items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Emits the DocumentStep list the client fills for docId. Nothing here sorts it, so the order
     * is the order of the client's writes.
     */
    public Observable<Pair<ArrayList<DocumentStep>,MutableString>> getDocumentSteps(final Long mgrUid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<DocumentStep> steps= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentSteps(mgrUid, docId, steps, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(steps, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends three lists in one call: steps, timestamps and users. Nothing here checks that their
     * sizes or entries match, so that rule is left to the client. The new timestamp comes back in
     * timestampNew, separate from the incoming list.
     */
    public Observable<MutableString> modDocumentSteps(final Long mgrUid, final Long docId, final ArrayList<DocumentStepUserMod> steps, final ArrayList<String> timestamps, final ArrayList<DocumentUidName> users){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestampNew= new MutableString();
                // The caller's lists are passed as the same objects, so any change the client
                // makes to them is visible to the caller afterwards.
                int code = DocumentCommonClient.get().modDocumentSteps(mgrUid, docId, steps, timestamps, users, timestampNew);
                if (code == 0) {
                    emitter.onNext(timestampNew);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Fills a DocumentSuperviseInfo, the type createDocument and reCreateDocument accept as their
     * supervise argument, so a fetched detail can be passed back to either of them.
     */
    public Observable<Pair<DocumentSuperviseInfo,MutableString>> getDocumentSuperviseDetail(final Long mgrUid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					DocumentSuperviseInfo info= new DocumentSuperviseInfo();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentSuperviseDetail(mgrUid, docId, info, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(info, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends uid and docId to the client's delDocumentSupervise and emits only the timestamp
     * holder.
     */
    public Observable<MutableString> delDocumentSupervise(final Long uid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().delDocumentSupervise(uid, docId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Acts on the body file id of docId with an Integer type, passing the caller's timestamp in
     * and returning a new one. Its signature matches dealDocumentSignFile exactly, so only the
     * client method differs between the two.
     */
    public Observable<MutableString> dealDocumentBodyFile(final Long uid, final Long docId, final String id, final Integer type, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().dealDocumentBodyFile(uid, docId, id, type, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Same inputs and outTs handling as dealDocumentBodyFile, but it calls the client's
     * dealDocumentSignFile.
     */
    public Observable<MutableString> dealDocumentSignFile(final Long uid, final Long docId, final String id, final Integer type, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().dealDocumentSignFile(uid, docId, id, type, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Passes docId with a TurnInfo payload and no incoming timestamp; emits the client's
     * timestamp.
     */
    public Observable<MutableString> turnDocument(final Long uid, final Long docId, final TurnInfo info){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().turnDocument(uid, docId, info, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends a DocumentApprover for docId together with the caller's timestamp, and emits the
     * client's new timestamp from a separate holder.
     */
    public Observable<MutableString> approveDocument(final Long uid, final Long docId, final DocumentApprover info, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().approveDocument(uid, docId, info, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Boolean query for uid in the same shape as isOpenDocument: flag first, timestamp second,
     * emitted only on code 0.
     */
    public Observable<Pair<MutableBoolean, MutableString>> isAllowCreateDocument(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean isAllow= new MutableBoolean();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().isAllowCreateDocument(uid, isAllow, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(isAllow, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Fills a DocumentFlow list for uid; an empty list with code 0 is still a successful emission.
     */
    public Observable<Pair<ArrayList<DocumentFlow>,MutableString>> getDocumentFlowListByUser(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<DocumentFlow> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentFlowListByUser(uid, items, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Same shape as getDocumentFlowListByUser but with SealInfo items.
     */
    public Observable<Pair<ArrayList<SealInfo>,MutableString>> getDocumentSealListByUser(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<SealInfo> items= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentSealListByUser(uid, items, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Fills one new DocumentFlow for uid and docId, unlike getDocumentFlowListByUser, which
     * returns many.
     */
    public Observable<Pair<DocumentFlow,MutableString>> getDocumentFlowByUser(final Long uid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					DocumentFlow documentFlow= new DocumentFlow();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentFlowByUser(uid, docId, documentFlow, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(documentFlow, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends docId with the caller's timestamp and emits the client's new one in outTs.
     */
    public Observable<MutableString> submitDocumentByPassUser(final Long uid, final Long docId, final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().submitDocumentByPassUser(uid, docId, timestamp, outTs);
                if (code == 0) {
                    emitter.onNext(outTs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Lock and unlock are separate Observables. Nothing in this class releases a lock taken here,
     * so the caller must subscribe to unlockDocument itself, including after errors.
     */
    public Observable<MutableString> lockDocument(final Long lockUid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                // The uid sent is lockUid, which may differ from the uid that owns docId; no
                // relation between them is checked here.
                int code = DocumentCommonClient.get().lockDocument(lockUid, docId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Mirror of lockDocument with unlockUid. A failure here, such as the connectivity check
     * returning false, leaves the caller to decide whether to retry.
     */
    public Observable<MutableString> unlockDocument(final Long unlockUid, final Long docId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().unlockDocument(unlockUid, docId, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Roles come back as raw Integers in a list the client fills; this method does not interpret
     * them.
     */
    public Observable<Pair<ArrayList<Integer>,MutableString>> getUserDocumentRole(final Long orgId){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					ArrayList<Integer> roleOut= new ArrayList<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getUserDocumentRole(orgId, roleOut, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(roleOut, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends items along with mgrUid, docId and the caller's timestamp, and returns the new
     * timestamp in timestampNew.
     */
    public Observable<MutableString> submitDocumentOnly(final Long mgrUid, final Long docId, final String timestamp, final ArrayList<DocumentUser> items){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestampNew= new MutableString();
                int code = DocumentCommonClient.get().submitDocumentOnly(mgrUid, docId, timestamp, items, timestampNew);
                if (code == 0) {
                    emitter.onNext(timestampNew);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Keyed by the parameter named mrgUid and emits a TreeMap the client fills.
     */
    public Observable<Pair<TreeMap<Long, String>,MutableString>> getDocumentBodyFileList(final Long mrgUid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
					// Because this is a TreeMap, entries iterate in ascending Long key order
					// whatever order the client inserts them in, and a key written twice keeps
					// only the last value.
					TreeMap<Long, String> items= new TreeMap<>();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getDocumentBodyFileList(mrgUid, items, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(items, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Emits the url holder the client fills and then the timestamp. A holder the client leaves
     * unset still comes back on code 0, so the caller must handle its initial value.
     */
    public Observable<Pair<MutableString, MutableString>> getUserLastSign(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString lastUrl= new MutableString();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().getUserLastSign(uid, lastUrl, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(lastUrl, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends data as the String given, with no size limit or encoding step here, and emits only the
     * timestamp.
     */
    public Observable<MutableString> svUserSign(final Long uid,final String data){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().svUserSign(uid, data, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Resends docId with DocumentReCreate and supervise settings. Unlike createDocument it returns
     * no new id, only a timestamp, so the caller keeps the docId it passed.
     */
    public Observable<MutableString> reCreateDocument(final Long uid, final Long docId, final DocumentReCreate data, final DocumentSuperviseInfo superviseInfo){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().reCreateDocument(uid, docId, data, superviseInfo, timestamp);
                if (code == 0) {
                    emitter.onNext(timestamp);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Fills a new SealCheckInfo for uid and pairs it with the timestamp.
     */
    public Observable<Pair<SealCheckInfo,MutableString>> checkSealInfo(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                SealCheckInfo data = new SealCheckInfo();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().checkSealInfo(uid, data, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(data, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Same shape as checkSealInfo, but fills a SignCheckInfo.
     */
    public Observable<Pair<SignCheckInfo,MutableString>> checkSignInfo(final Long uid){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                SignCheckInfo data = new SignCheckInfo();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().checkSignInfo(uid, data, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(data, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * type here is a Long, while sealDocument takes an Integer type, so values cannot move between
     * the two methods without conversion. Emits the url and the timestamp.
     */
    public Observable<Pair<MutableString, MutableString>> sealDocumentByAuth(final Long uid,final Long sealContentId,final SignFileInfo data,final Long type){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                MutableString timestamp= new MutableString();
                int code = DocumentCommonClient.get().sealDocumentByAuth(uid, sealContentId,data,type,url, timestamp);
                if (code == 0) {
                    emitter.onNext(new Pair<>(url, timestamp));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
    /**
     * Sends id and SignFileInfo together with the caller's timestamp. On success the Pair holds
     * the url the client wrote first and outTs second, the same order as sealDocument.
     */
    public Observable<Pair<MutableString, MutableString>> signDocumentByAuth(final Long uid,final Long id,final SignFileInfo data,final String timestamp){
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString url = new MutableString();
                MutableString outTs= new MutableString();
                int code = DocumentCommonClient.get().signDocumentByAuth(uid, id,data,timestamp,url, outTs);
                if (code == 0) {
                    emitter.onNext(new Pair<>(url, outTs));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
