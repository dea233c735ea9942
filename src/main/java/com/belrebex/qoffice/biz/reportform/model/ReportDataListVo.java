/*
 * Carries one page of report entries mapped into ReportDataVo objects, together with a count taken
 * from the server response that is kept apart from the list's own size.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.util.List;

public class ReportDataListVo {
    private List<ReportDataVo> mReportDataVos;
    private int listCount;

    /**
     * Leaves the list null until a setter fills it.
     */
    public ReportDataListVo() {
    }

    public ReportDataListVo(List<ReportDataVo> reportDataVos, int listCount) {
        mReportDataVos = reportDataVos;
        this.listCount = listCount;
    }

    public List<ReportDataVo> getReportDataVos() {
        return mReportDataVos;
    }

    public void setReportDataVos(List<ReportDataVo> reportDataVos) {
        mReportDataVos = reportDataVos;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }
}
