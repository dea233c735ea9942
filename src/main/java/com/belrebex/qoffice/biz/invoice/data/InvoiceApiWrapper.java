/*
 * Wraps the blocking invoice-title client calls in RxJava Observables, one per operation, each
 * taking an organization id. Each client call runs only when its Observable is subscribed, on
 * whatever thread the subscription uses. A result code of zero emits one value and completes. Any
 * other code is emitted as an AceException that carries the code. Results come back through
 * mutable out-parameters or through a list that the client fills.
 */
package com.belrebex.qoffice.biz.invoice.data;

import com.belrebex.base.component.aace.wrapper.MutableByteArray;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.invoicetitle.InvoiceTitleClient;
import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class InvoiceApiWrapper extends BaseManager {

    public Observable<InvoiceTitleInfo> addInvoiceTitle(long orgId, final InvoiceTitleInfo invoiceTitleInfo) {
        return Observable.create(emitter -> {
        MutableLong newTitleId = new MutableLong();
        int result = InvoiceTitleClient.get().addInvoiceTitle(orgId, invoiceTitleInfo, newTitleId);
        if (result == 0) {
            // The caller's own info object is changed: it receives the id returned by the client
            // and is then emitted.
            invoiceTitleInfo.setTitleId(newTitleId.get());
            emitter.onNext(invoiceTitleInfo);
            emitter.onComplete();
        } else {
            emitter.onError(new AceException(result));
        }});
    }

    public Observable<Long> deleteInvoiceTitle(long orgId, final long id) {
        return Observable.create(emitter -> {
        int result = InvoiceTitleClient.get().deleteInvoiceTitle(orgId, id);
        if (result == 0) {
            // The id that was passed in is emitted, not a value from the client.
            emitter.onNext(id);
            emitter.onComplete();
        } else {
            emitter.onError(new AceException(result));
        }});
    }

    public Observable<InvoiceTitleInfo> editInvoiceTitle(long orgId, final InvoiceTitleInfo invoiceTitleInfo) {
        return Observable.create(emitter -> {
        MutableString rqcode = new MutableString();
        int result = InvoiceTitleClient.get().editInvoiceTitle(orgId, invoiceTitleInfo, rqcode);
        if (result == 0) {
            // The code returned through rqcode is written onto the same info object before it is
            // emitted.
            invoiceTitleInfo.setRqCode(rqcode.get());
            emitter.onNext(invoiceTitleInfo);
            emitter.onComplete();
        } else {
            emitter.onError(new AceException(result));
        }});
    }

    public Observable<List<InvoiceTitleInfo>> getInvoiceTitleList(long orgId) {
        return Observable.create(emitter -> {
        ArrayList<InvoiceTitleInfo> invoiceTitleInfos = new ArrayList<>();
        // The client fills this list. On failure the list is discarded and only the error is
        // emitted.
        int result = InvoiceTitleClient.get().getInvoiceTitleList(orgId, invoiceTitleInfos);
        if (result == 0) {
            emitter.onNext(invoiceTitleInfos);
            emitter.onComplete();
        } else {
            emitter.onError(new AceException(result));
        }});
    }

    public Observable<String> getQRCode(long id,long orgId){
        return Observable.create(emitter -> {
            // When this check returns false, the block emits nothing itself.
            if(isThereInternetConnection(emitter)) {
                MutableByteArray qrByte = new MutableByteArray();
                // This method takes (id, orgId), but the client call expects them in the order
                // (orgId, id).
                int result = InvoiceTitleClient.get().getRQcode(orgId, id, qrByte);
                if (result == 0) {
                    // The bytes are decoded as GBK. If the String constructor throws
                    // UnsupportedEncodingException, Observable.create passes it to the subscriber
                    // as an error.
                    emitter.onNext(new String(qrByte.get(),"gbk"));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }});
    }

}
