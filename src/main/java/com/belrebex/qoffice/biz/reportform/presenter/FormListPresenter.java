/*
 * Loads one page of report entries through the shared ReportManagerImp instance and passes the
 * resulting ReportDataListVo to FormListView, or shows an error message through showError.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.reportform.data.ReportManager;
import com.belrebex.qoffice.biz.reportform.data.ReportManagerImp;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;

public class FormListPresenter extends BaseRxPresenter<FormListView> {

    private ReportManager mReportManager;

    public FormListPresenter() {
        mReportManager = ReportManagerImp.getInstance();
    }

    /**
     * All four arguments go unchanged to getReportDataList; this class keeps no paging state, so
     * the caller must track lastId between calls.
     */
    public void loadFormList(long reportId,long lastId,int type,long counts) {
        subscribe(mReportManager.getReportDataList(reportId, lastId ,type, counts), new Callback<ReportDataListVo>() {
            @Override
            public void processData(ReportDataListVo data) {
                getView().showReportListData(data);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        });
    }
}
