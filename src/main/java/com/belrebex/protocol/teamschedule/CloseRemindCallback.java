/*
 * Reduces a close-remind response to the int returned by TeamScheduleClient.__unpackCloseRemind
 * and passes it to process.
 */
package com.belrebex.protocol.teamschedule;

public abstract class CloseRemindCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		process(TeamScheduleClient.__unpackCloseRemind(response));
	}

	protected abstract  void process(int res);
}
