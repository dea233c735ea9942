/*
 * Adapter for async_getReportDetail replies: the decoded ReportDetailMap arrives as process's
 * result argument and the ReportResult as rspResult, alongside the status from
 * __unpackGetReportDetail.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetReportDetailCallback implements AaceCallback {

    protected abstract void process(int status, ReportDetailMap result, final ReportResult rspResult);

    public void __process(final ResponseNode __rsp) {
        ReportDetailMap result = new ReportDetailMap();
        ReportResult rspResult = new ReportResult();
        process(ChartReportClient.__unpackGetReportDetail(__rsp, result, rspResult), result, rspResult);
    }
}
