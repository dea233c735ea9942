/*
 * Fetches the department list for a caller-chosen report type through the shared ReportManagerImp
 * instance and hands it to ReportFormView, reporting failures as a message through showError.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.reportform.data.ReportManager;
import com.belrebex.qoffice.biz.reportform.data.ReportManagerImp;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import java.util.List;

public class ReportFormPresenter extends BaseRxPresenter<ReportFormView> {

    private ReportManager mReportManager;

    public ReportFormPresenter() {
        mReportManager = ReportManagerImp.getInstance();
    }

    public void getReportDept(int reportType) {
        subscribe(mReportManager.getReportDept(reportType), new Callback<List<ReportDeptVo>>() {
            @Override
            public void processData(List<ReportDeptVo> data) {
                // The reportType captured from the call is echoed back alongside the list, so the
                // view learns which type each result belongs to.
                getView().showReportDept(data,reportType);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        });
    }


}
