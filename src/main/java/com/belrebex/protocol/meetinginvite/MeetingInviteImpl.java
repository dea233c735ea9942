/*
 * Subclass of MeetingInviteInterface whose five overrides all have empty bodies, so each call
 * returns at once with no effect and no stored state.
 */
package com.belrebex.protocol.meetinginvite;

import java.util.ArrayList;

public class MeetingInviteImpl extends MeetingInviteInterface{

	@Override
	public void handleTimerTask(long taskId, String reserve1, String reserve2) {
	}

	@Override
	public void setMeetingDispatcherRemindTime(long id, String orgId, long dispatchRemindTime) {
	}

	@Override
	public void setMeetLeaveApproveStatus(long uid, long meetingInviteId,
			String orgId, String approveId, int meetLeaveApproveStatus,
			String reserve1) {
	}

	/**
	 * The approval id and status passed here are neither stored nor forwarded.
	 */
	@Override
	public void setMeetRoomApproveStatus(long id, long meetingRoomId, String orgId,
			long meetingInviteId, String approveId, int meetRoomApproveStatus) {
	}

	@Override
	public void closeReminds(ArrayList<Long> presidents) {
	}
}
