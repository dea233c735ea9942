package com.belrebex.qoffice.biz.invoice;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.invoice.data.InvoiceManager;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.util.InvoiceUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * Loads and deletes the invoice titles of the current org.
 */
public class InvoiceListPresenter extends BaseRxPresenter<InvoiceListView> {

    /**
     * Whether the user manages the org (org or super admin), who may edit company titles.
     */
    public Observable<Boolean> isManage() {
        return Observable.fromCallable(() -> AccountManager.getInstance()
                .isOrgOrSuperAdmin(InvoiceUtils.getCurrentOrgId(), AccountManager.getInstance().getUserId()))
                .compose(TransformUtils.schedule());
    }

    /**
     * currentIndex is the page to show again once loaded.
     */
    public void loadInvoiceList(final int currentIndex) {
        subscribe(InvoiceManager.getInstance().getInvoiceTitleList(), new Callback<List<InvoiceVo>>() {
            @Override
            public void processData(List<InvoiceVo> data) {
                getView().showInvoiceList(data, currentIndex);
            }
        });
    }

    public void deleteInvoice(long id) {
        subscribe(InvoiceManager.getInstance().deleteInvoiceTitle(id), new Callback<Long>() {
            @Override
            public void processData(Long data) {
                getView().removeDeleted(id);
            }
        });
    }
}
