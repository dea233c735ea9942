/*
 * Adapter for async_downloadTopicAnnex replies: __process decodes into a fresh MutableString and
 * ReportResult with ChartReportClient.__unpackDownloadTopicAnnex, then hands the status, the
 * unwrapped url string and the result to the subclass's process.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class DownloadTopicAnnexCallback implements AaceCallback {

    protected abstract void process(int status, final String url, final ReportResult result);

    public void __process(final ResponseNode __rsp) {
        MutableString url = new MutableString();
        ReportResult result = new ReportResult();
        process(ChartReportClient.__unpackDownloadTopicAnnex(__rsp, url, result), url.get(), result);
    }
}
