/*
 * Passes a new TreeMap keyed by Long, together with the response, into
 * TeamScheduleClient.__unpackGetScheduleDetails. It then hands the returned code and that same map
 * to process. Being a TreeMap, it iterates its keys in ascending order.
 */
package com.belrebex.protocol.teamschedule;

public abstract class GetScheduleDetailsCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		java.util.TreeMap<Long, com.belrebex.protocol.teamschedule.TeamScheduleInfo> schedules = new java.util.TreeMap<Long, com.belrebex.protocol.teamschedule.TeamScheduleInfo>();
		process(TeamScheduleClient.__unpackGetScheduleDetails(response, schedules), schedules);
	}

	protected abstract  void process(int res, java.util.TreeMap<Long, com.belrebex.protocol.teamschedule.TeamScheduleInfo> schedules);
}
