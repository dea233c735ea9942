/*
 * Turns a create-team response into a result code, a team id and a list of member users. A
 * MutableLong holder and a new ArrayList go to TeamScheduleClient.__unpackCreateTeam with the
 * response. The subclass's process then receives the code, the holder's value and that same list
 * object.
 */
package com.belrebex.protocol.teamschedule;

public abstract class CreateTeamCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.base.component.aace.wrapper.MutableLong act_team_id = new com.belrebex.base.component.aace.wrapper.MutableLong();
		java.util.ArrayList<com.belrebex.protocol.remindstruct.TeamScheduleUser> act_member_users = new java.util.ArrayList<com.belrebex.protocol.remindstruct.TeamScheduleUser>();
		// act_team_id.get() is evaluated only after the unpack call returns, since arguments are
		// evaluated left to right.
		process(TeamScheduleClient.__unpackCreateTeam(response, act_team_id, act_member_users), act_team_id.get(), act_member_users);
	}

	protected abstract  void process(int res, long team_id, java.util.ArrayList<com.belrebex.protocol.remindstruct.TeamScheduleUser> member_users);
}
