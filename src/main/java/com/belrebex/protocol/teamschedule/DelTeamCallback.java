/*
 * Passes process the single int that TeamScheduleClient.__unpackDelTeam returns for a delete-team
 * response.
 */
package com.belrebex.protocol.teamschedule;

public abstract class DelTeamCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		process(TeamScheduleClient.__unpackDelTeam(response));
	}

	protected abstract  void process(int res);
}
