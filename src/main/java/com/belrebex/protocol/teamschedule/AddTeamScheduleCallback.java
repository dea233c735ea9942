/*
 * Splits an add-schedule response into a result code, a schedule id and conflict details, then
 * hands all three to the subclass. Each response gets its own new holders, so no state carries
 * over between calls.
 */
package com.belrebex.protocol.teamschedule;

public abstract class AddTeamScheduleCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.base.component.aace.wrapper.MutableLong act_schedule_id = new com.belrebex.base.component.aace.wrapper.MutableLong();
		com.belrebex.protocol.remindstruct.ConflictInfo conflict_info = new com.belrebex.protocol.remindstruct.ConflictInfo();
		// get() runs after __unpackAddTeamSchedule returns, because arguments are evaluated left
		// to right. conflict_info reaches process as the same object the unpacker received.
		process(TeamScheduleClient.__unpackAddTeamSchedule(response, act_schedule_id, conflict_info), act_schedule_id.get(), conflict_info);
	}

	protected abstract  void process(int res, long schedule_id, com.belrebex.protocol.remindstruct.ConflictInfo conflict_info);
}
