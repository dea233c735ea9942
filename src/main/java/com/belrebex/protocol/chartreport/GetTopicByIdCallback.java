/*
 * Adapter for async_getTopicById replies: __process decodes into a new TopicContent and
 * ReportResult, so process never receives null objects, and the status must be checked before
 * trusting their contents.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetTopicByIdCallback implements AaceCallback {

    protected abstract void process(int status, TopicContent _return, final ReportResult result);

    public void __process(final ResponseNode __rsp) {
        TopicContent _return = new TopicContent();
        ReportResult result = new ReportResult();
        process(ChartReportClient.__unpackGetTopicById(__rsp, _return, result), _return, result);
    }
}
