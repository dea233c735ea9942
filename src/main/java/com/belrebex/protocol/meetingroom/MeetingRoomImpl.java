/*
 * Concrete MeetingRoomInterface subclass supplying the approval-status callback that the base
 * handler invokes after decoding.
 */
package com.belrebex.protocol.meetingroom;

public class MeetingRoomImpl extends MeetingRoomInterface {

    @Override
    public void setMeetRoomApproveStatus(long meetRoomId, String meetRoomName, long userId, String userName,
            int status, long updateTime) {
    }
}
