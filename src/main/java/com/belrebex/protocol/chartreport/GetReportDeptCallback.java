/*
 * Adapter for async_getReportDept replies: __process appends decoded ReportDept entries to an
 * empty list and fills a new ReportResult, then calls process with the status even when decoding
 * failed partway.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetReportDeptCallback implements AaceCallback {

    protected abstract void process(int status, final ArrayList<ReportDept> _return, final ReportResult result);

    public void __process(final ResponseNode __rsp) {
        ArrayList<ReportDept> _return = new ArrayList<ReportDept>();
        ReportResult result = new ReportResult();
        process(ChartReportClient.__unpackGetReportDept(__rsp, _return, result), _return, result);
    }
}
