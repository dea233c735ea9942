/*
 * Creates a new ArrayList of TeamDataDetail for each response and passes it to
 * TeamScheduleClient.__unpackGetTeamDetails. The returned code and that same list are then handed
 * to process.
 */
package com.belrebex.protocol.teamschedule;

public abstract class GetTeamDetailsCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamDataDetail> tInfos = new java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamDataDetail>();
		process(TeamScheduleClient.__unpackGetTeamDetails(response, tInfos), tInfos);
	}

	protected abstract  void process(int res, java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamDataDetail> tInfos);
}
