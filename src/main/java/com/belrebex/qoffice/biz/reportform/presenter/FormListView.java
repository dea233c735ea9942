/*
 * Callback interface that receives the page of report entries loaded by FormListPresenter.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;

public interface FormListView extends LoadDataView {

    void showReportListData(ReportDataListVo reportDataListVo);
}
