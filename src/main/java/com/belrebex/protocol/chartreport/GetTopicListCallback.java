/*
 * Adapter for async_getTopicList replies: __process appends decoded TopicData entries to a new
 * empty list and fills a fresh ReportResult, then passes both to process with the status from
 * __unpackGetTopicList.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetTopicListCallback implements AaceCallback {

    protected abstract void process(int status, final ArrayList<TopicData> _return, final ReportResult result);

    public void __process(final ResponseNode __rsp) {
        ArrayList<TopicData> _return = new ArrayList<TopicData>();
        ReportResult result = new ReportResult();
        process(ChartReportClient.__unpackGetTopicList(__rsp, _return, result), _return, result);
    }
}
