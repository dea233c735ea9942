/*
 * Hands process the single int that TeamScheduleClient.__unpackConfirmImportSchedules returns for
 * the response; no other data is extracted.
 */
package com.belrebex.protocol.teamschedule;

public abstract class ConfirmImportSchedulesCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		process(TeamScheduleClient.__unpackConfirmImportSchedules(response));
	}

	protected abstract  void process(int res);
}
