/*
 * Requests the department list from the shared ReportManagerImp instance and hands the result to
 * DailyFormView; failures are turned into a message by ErrorCodeUtil.handleCommon and shown
 * through showError.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.reportform.data.ReportManager;
import com.belrebex.qoffice.biz.reportform.data.ReportManagerImp;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import java.util.List;

public class DailyFormPresenter extends BaseRxPresenter<DailyFormView> {

    public static final int PAGE_SIZE = 20;

    private ReportManager mReportManager;

    public DailyFormPresenter() {
        mReportManager = ReportManagerImp.getInstance();
    }


    public void getReportDept(){
        // Always requests with the argument 1, while ReportFormPresenter lets its caller choose
        // that value.
        subscribe(mReportManager.getReportDept(1), new Callback<List<ReportDeptVo>>() {
            @Override
            public void processData(List<ReportDeptVo> data) {
                getView().showReportDept(data);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        });
    }

}
