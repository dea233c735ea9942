/*
 * Forwards to process the result code and a URL string that
 * TeamScheduleClient.__unpackBatchExportSchedules reads from the response into a MutableString
 * holder.
 */
package com.belrebex.protocol.teamschedule;

public abstract class BatchExportSchedulesCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.base.component.aace.wrapper.MutableString url = new com.belrebex.base.component.aace.wrapper.MutableString();
		// url.get() runs after the unpack call, as arguments are evaluated left to right.
		process(TeamScheduleClient.__unpackBatchExportSchedules(response, url), url.get());
	}

	protected abstract  void process(int res, String url);
}
