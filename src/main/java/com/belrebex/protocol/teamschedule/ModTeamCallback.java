/*
 * Hands a new ArrayList of TeamScheduleUser to TeamScheduleClient.__unpackModTeam with the
 * response. That same list and the returned code then go to process.
 */
package com.belrebex.protocol.teamschedule;

public abstract class ModTeamCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		java.util.ArrayList<com.belrebex.protocol.remindstruct.TeamScheduleUser> users = new java.util.ArrayList<com.belrebex.protocol.remindstruct.TeamScheduleUser>();
		process(TeamScheduleClient.__unpackModTeam(response, users), users);
	}

	protected abstract  void process(int res, java.util.ArrayList<com.belrebex.protocol.remindstruct.TeamScheduleUser> users);
}
