/*
 * A singleton entry point for invoice-title operations. Each method reads the current organization
 * id at call time, not at subscription time, and forwards to a new InvoiceApiWrapper. Only the
 * title list is converted from client objects into InvoiceVo view objects. The other calls pass
 * client objects through unchanged.
 */
package com.belrebex.qoffice.biz.invoice.data;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;
import com.belrebex.qoffice.biz.invoice.model.InvoiceMapper;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.util.InvoiceUtils;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceManager {

    private InvoiceManager() {
        // hide
    }

    private static volatile InvoiceManager instance;

    /**
     * Double-checked lazy creation; the field is volatile.
     */
    public static InvoiceManager getInstance() {
        if (instance == null) {
            synchronized (InvoiceManager.class) {
                if (instance == null) {
                    instance = new InvoiceManager();
                }
            }
        }
        return instance;
    }

    public Observable<InvoiceTitleInfo> addInvoiceTitle(InvoiceTitleInfo invoiceTitleInfo) {
        return new InvoiceApiWrapper().addInvoiceTitle(InvoiceUtils.getCurrentOrgId(), invoiceTitleInfo);
    }

    public Observable<Long> deleteInvoiceTitle(long id) {
        return new InvoiceApiWrapper().deleteInvoiceTitle(InvoiceUtils.getCurrentOrgId(), id);
    }

    public Observable<InvoiceTitleInfo> editInvoiceTitle(InvoiceTitleInfo invoiceTitleInfo) {
        return new InvoiceApiWrapper().editInvoiceTitle(InvoiceUtils.getCurrentOrgId(), invoiceTitleInfo);
    }

    public Observable<List<InvoiceVo>> getInvoiceTitleList() {
        // Uses the current organization. The overload below lets a caller list the titles of any
        // organization id.
        return getInvoiceTitleList(InvoiceUtils.getCurrentOrgId());
    }

    public Observable<List<InvoiceVo>> getInvoiceTitleList(long orgId) {
        // The mapping runs on each emitted list, on the thread that delivered it.
        return new InvoiceApiWrapper().getInvoiceTitleList(orgId)
                .map(invoiceTitleInfos -> InvoiceMapper.INSTANCE.acesToVos(invoiceTitleInfos));
    }

    public Observable<String> getQRCode(long id) {
        return new InvoiceApiWrapper().getQRCode(id, InvoiceUtils.getCurrentOrgId());
    }
}
