/*
 * Unpacks a per-user schedule query into a result code, a TreeMap from Long keys to lists of
 * WorkBenchDetail, and a list of TeamRemarkDetail. Both containers are created fresh for each
 * response and filled through TeamScheduleClient.__unpackGetSchedulesByUser.
 */
package com.belrebex.protocol.teamschedule;

public abstract class GetSchedulesByUserCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		java.util.TreeMap<Long, java.util.ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>> schedules = new java.util.TreeMap<Long, java.util.ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>>();
		java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamRemarkDetail> wBenchRemarks = new java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamRemarkDetail>();
		// The map and list given to the unpacker are the very objects process receives. Its map
		// iterates keys in ascending order.
		process(TeamScheduleClient.__unpackGetSchedulesByUser(response, schedules, wBenchRemarks), schedules, wBenchRemarks);
	}

	protected abstract  void process(int res, java.util.TreeMap<Long, java.util.ArrayList<com.belrebex.protocol.remindstruct.WorkBenchDetail>> schedules, java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamRemarkDetail> wBenchRemarks);
}
