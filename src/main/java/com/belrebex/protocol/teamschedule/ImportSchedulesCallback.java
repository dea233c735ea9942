/*
 * Unpacks an import response into a result code and three lists: schedule details, remark details
 * and error strings. Each list is created fresh for the response and handed to
 * TeamScheduleClient.__unpackImportSchedules.
 */
package com.belrebex.protocol.teamschedule;

public abstract class ImportSchedulesCallback implements com.belrebex.base.component.aace.callback.AaceCallback {

	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode response) {
		java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamScheduleDetail> schedules = new java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamScheduleDetail>();
		java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamRemarkDetail> remarks = new java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamRemarkDetail>();
		java.util.ArrayList<String> errorList = new java.util.ArrayList<String>();
		// The three lists reach process as the same objects the unpacker received, in the same
		// order, after the unpack call has returned its code.
		process(TeamScheduleClient.__unpackImportSchedules(response, schedules, remarks, errorList), schedules, remarks, errorList);
	}

	protected abstract  void process(int res, java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamScheduleDetail> schedules, java.util.ArrayList<com.belrebex.protocol.teamschedule.TeamRemarkDetail> remarks, java.util.ArrayList<String> errorList);
}
