/*
 * Wraps each blocking call on the document-assistant client in a cold RxJava Observable so callers
 * can pick the thread and chain the results. Every method follows the same path on subscription:
 * it runs the inherited BaseManager connectivity check, creates empty out-holders, and calls the
 * DocumentAsstClient singleton, which fills them and returns a status code. A zero code emits one
 * value and completes; any other code ends the stream with an AceException carrying that code. The
 * class is a lazily created process-wide singleton with no other state, so its methods can be
 * called in any order.
 */
package com.belrebex.qoffice.biz.document.source;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.protocol.documentasst.DocAsstRecord;
import com.belrebex.protocol.documentasst.DocumentAsstClient;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DocumentAsstApiWrapper extends BaseManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance never sees a partly
     * constructed instance.
     */
    private static volatile DocumentAsstApiWrapper instance;

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private DocumentAsstApiWrapper() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static DocumentAsstApiWrapper getInstance() {
        if (instance == null) {
            synchronized (DocumentAsstApiWrapper.class) {
                if (instance == null)
                    instance = new DocumentAsstApiWrapper();
            }
        }
        return instance;
    }

    /**
     * The client fills ml with a long result, and the method emits it paired with the message;
     * remark is forwarded to the client unchanged.
     */
    public Observable<Pair<MutableLong, MutableString>> createDocument(final Long orgId, final DocAsstInfo docInfo, final Long folderId, final String remark) {
        // Observable.create defers the work until subscription, so nothing is sent when the method
        // returns, and each new subscriber triggers a fresh client call (subscribing twice creates
        // twice).
        return Observable.create(emitter -> {
            // When this check returns false, the lambda emits nothing itself and skips the client
            // call.
            if (isThereInternetConnection(emitter)) {
                MutableLong ml = new MutableLong();
                MutableString errMsg = new MutableString();
                // The call returns its status synchronously on the subscribing thread, so the
                // out-holders are already filled when res is read.
                int res = DocumentAsstClient.get().createDocument(orgId, docInfo, folderId, remark, ml, errMsg);
                // On success errMsg is emitted as well, so callers can read any text the client
                // set. On failure only the numeric code reaches the AceException.
                if (res == 0) {
                    emitter.onNext(new Pair<>(ml, errMsg));
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    /**
     * Emits the pdfContent and errMsg out values filled by the client. The client takes the
     * uploaded address first and the local file (its name) second, and answers the message
     * before the PDF's address.
     */
    public Observable<Pair<MutableString, MutableString>> doc2pdf(Long orgId, String sourcePath, String targetPath) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString pdfContent = new MutableString();
                MutableString errMsg = new MutableString();
                // The emitted Pair reverses the client's out-parameter order: first is pdfContent
                // (the PDF's address) and second is errMsg.
                int res = DocumentAsstClient.get().doc2pdf(orgId, targetPath, sourcePath, errMsg, pdfContent);
                if (res == 0) {
                    emitter.onNext(new Pair<>(pdfContent, errMsg));
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }


    /**
     * Operations that return no data emit only the message holder. This shape repeats in
     * removeDocument, sendDocument, signDocument and cancelDocument.
     */
    public Observable<MutableString> updateDocument(Long orgId, DocAsstInfo docInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().updateDocument(orgId, docInfo, errMsg);
                if (res == 0) {
                    emitter.onNext(errMsg);
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    public Observable<MutableString> removeDocument(Long orgId, Long docId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().removeDocument(orgId, docId, errMsg);
                if (res == 0) {
                    emitter.onNext(errMsg);
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    /**
     * toUid and text go to the client as given, with no checks here.
     */
    public Observable<MutableString> sendDocument(Long orgId, Long docId, Long toUid, String text) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().sendDocument(orgId, docId, toUid, text, errMsg);
                if (res == 0) {
                    emitter.onNext(errMsg);
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    /**
     * The whole DocAsstInfo passed as sign is handed to the client, so whatever fields the caller
     * set are what the client receives.
     */
    public Observable<MutableString> signDocument(Long orgId, DocAsstInfo sign) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().signDocument(orgId, sign, errMsg);
                if (res == 0) {
                    emitter.onNext(errMsg);
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    public Observable<MutableString> cancelDocument(Long orgId, Long docId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().cancelDocument(orgId, docId, errMsg);
                if (res == 0) {
                    emitter.onNext(errMsg);
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    public Observable<Pair<DocAsstInfo, MutableString>> getDocumentInfo(Long orgId, Long docId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // info is created empty and used as an out-parameter. The instance the client
                // fills is the one emitted.
                DocAsstInfo info = new DocAsstInfo();
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().getDocumentInfo(orgId, docId, info, errMsg);
                if (res == 0) {
                    emitter.onNext(new Pair<>(info, errMsg));
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    public Observable<Pair<DocAsstDetail, MutableString>> getDocumentDetail(Long orgId, Long originDocId, Long docId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                DocAsstDetail detail = new DocAsstDetail();
                MutableString errMsg = new MutableString();
                // Both originDocId and docId are forwarded unchanged, and the client fills detail
                // in place.
                int res = DocumentAsstClient.get().getDocumentDetail(orgId, originDocId, docId, detail, errMsg);
                if (res == 0) {
                    emitter.onNext(new Pair<>(detail, errMsg));
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    /**
     * pageIndex, pageSize and type go to the client unchanged. It appends the page's rows to list
     * and writes the page count into maxPageNum, and the three are emitted in that order (list,
     * maxPageNum, errMsg).
     */
    public Observable<ThreeContainer<ArrayList<DocAsstList>, MutableInteger, MutableString>> getDocumentList(Long orgId, Integer pageIndex, Integer pageSize, Integer type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<DocAsstList> list = new ArrayList<>();
                MutableInteger maxPageNum = new MutableInteger();
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().getDocumentList(orgId, pageIndex, pageSize, type, list, maxPageNum, errMsg);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(list, maxPageNum, errMsg));
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

    /**
     * Same shape as getDocumentList, but the page of records is scoped by docId and takes no type
     * filter.
     */
    public Observable<ThreeContainer<ArrayList<DocAsstRecord>, MutableInteger, MutableString>> getDocumentRecord(Long orgId, Long docId, Integer pageIndex, Integer pageSize) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<DocAsstRecord> list = new ArrayList<>();
                MutableInteger maxPageNum = new MutableInteger();
                MutableString errMsg = new MutableString();
                int res = DocumentAsstClient.get().getDocumentRecord(orgId, docId, pageIndex, pageSize, list, maxPageNum, errMsg);
                if (res == 0) {
                    emitter.onNext(new ThreeContainer<>(list, maxPageNum, errMsg));
                    emitter.onComplete();
                } else emitter.onError(new AceException(res));
            }
        });
    }

}
