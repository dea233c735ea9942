/*
 * Receives department lists from ReportFormPresenter together with the report type they were
 * requested for.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import java.util.List;

public interface ReportFormView extends LoadDataView {
    void showReportDept(List<ReportDeptVo> list,int reportType) ;
}
