/*
 * Creates an empty ConflictInfo per response and gives it to
 * TeamScheduleClient.__unpackModTeamSchedule with the response. That object and the returned code
 * are then passed to process.
 */
package com.belrebex.protocol.teamschedule;

public abstract class ModTeamScheduleCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.protocol.remindstruct.ConflictInfo conflictInfo = new com.belrebex.protocol.remindstruct.ConflictInfo();
		process(TeamScheduleClient.__unpackModTeamSchedule(response, conflictInfo), conflictInfo);
	}

	protected abstract  void process(int res, com.belrebex.protocol.remindstruct.ConflictInfo conflictInfo);
}
