/*
 * Callback interface through which DailyFormPresenter delivers the loaded department list.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import java.util.List;

public interface DailyFormView extends LoadDataView {
    void showReportDept(List<ReportDeptVo> list) ;
}
