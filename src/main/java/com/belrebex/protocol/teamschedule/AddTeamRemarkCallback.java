/*
 * Delivers a result code plus a remark id: __process creates an empty MutableLong holder, gives it
 * with the response to TeamScheduleClient.__unpackAddTeamRemark, and passes the code and the
 * holder's value to process.
 */
package com.belrebex.protocol.teamschedule;

public abstract class AddTeamRemarkCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		com.belrebex.base.component.aace.wrapper.MutableLong act_remark_id = new com.belrebex.base.component.aace.wrapper.MutableLong();
		// Java evaluates arguments left to right, so get() reads the holder only after the unpack
		// call has run.
		process(TeamScheduleClient.__unpackAddTeamRemark(response, act_remark_id), act_remark_id.get());
	}

	protected abstract  void process(int res, long remark_id);
}
