/*
 * Creates an empty TeamDataDetail per response and passes it to
 * TeamScheduleClient.__unpackGetTeamDetail. That object and the returned code are then given to
 * process.
 */
package com.belrebex.protocol.teamschedule;

public abstract class GetTeamDetailCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.protocol.teamschedule.TeamDataDetail tInfo = new com.belrebex.protocol.teamschedule.TeamDataDetail();
		process(TeamScheduleClient.__unpackGetTeamDetail(response, tInfo), tInfo);
	}

	protected abstract  void process(int res, com.belrebex.protocol.teamschedule.TeamDataDetail tInfo);
}
