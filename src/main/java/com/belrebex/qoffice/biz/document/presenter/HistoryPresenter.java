/*
 * Loads a page of record history for an id from the shared document manager. It hands the result
 * to HistoryRecordObserver, which reports back through mView.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.document.source.DocumentAsstManager;
import com.belrebex.qoffice.common.ServiceManager;

public class HistoryPresenter implements HistoryConstract.Presenter {

    /**
     * Package-private because HistoryRecordObserver reads it.
     */
    HistoryConstract.MView mView;

    private DocumentAsstManager documentAsstManager;

    public HistoryPresenter(HistoryConstract.MView view) {
        mView = view;
        documentAsstManager = ServiceManager.getInstance().getDocumentAsstManager();

    }

    @Override
    public void getDocumentRecord(Long id, Integer pageNo, Integer pageSize) {
        // Shown here and cleared by the observer's onError or onComplete.
        mView.showLoading();
        // the page size is always requested as 20
        documentAsstManager.getDocumentRecord(id,pageNo,20)
                .compose(TransformUtils.schedule())
                .subscribe(new HistoryRecordObserver(this));
    }

    @Override
    public void start() {

    }
}
