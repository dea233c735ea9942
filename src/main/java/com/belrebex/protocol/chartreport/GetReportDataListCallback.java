/*
 * Adapter for async_getReportDataList replies: __process decodes into a new ReportDataList and
 * ReportResult and then calls process with the status; process runs on failure too, with objects
 * that may be partly filled.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetReportDataListCallback implements AaceCallback {

    protected abstract void process(int status, final ReportDataList _return, final ReportResult result);

    public void __process(final ResponseNode __rsp) {
        ReportDataList _return = new ReportDataList();
        ReportResult result = new ReportResult();
        process(ChartReportClient.__unpackGetReportDataList(__rsp, _return, result), _return, result);
    }
}
