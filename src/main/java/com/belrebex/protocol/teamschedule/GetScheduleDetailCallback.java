/*
 * Unpacks one schedule's details. An empty TeamScheduleInfo is created per response and passed
 * with it to TeamScheduleClient.__unpackGetScheduleDetail. The same object then reaches process
 * along with the returned code.
 */
package com.belrebex.protocol.teamschedule;

public abstract class GetScheduleDetailCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.protocol.teamschedule.TeamScheduleInfo schedule = new com.belrebex.protocol.teamschedule.TeamScheduleInfo();
		process(TeamScheduleClient.__unpackGetScheduleDetail(response, schedule), schedule);
	}

	protected abstract  void process(int res, com.belrebex.protocol.teamschedule.TeamScheduleInfo schedule);
}
