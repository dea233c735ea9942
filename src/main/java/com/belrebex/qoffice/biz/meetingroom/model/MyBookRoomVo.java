/*
 * Adds the booked room to a booking. The two-argument constructor copies each booking field
 * through BookRoomVo's getters and setters and then attaches the room. getDisableInfoVo returns
 * the same value as getDisableInfo.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

/**
 * 我的一次会议室预订, 带着会议室
 */
public class MyBookRoomVo extends BookRoomVo {

    private RoomVo room;

    public MyBookRoomVo() {
    }

    /**
     * Copies field by field, so a field added to BookRoomVo stays unset here until a line is added
     * for it.
     */
    public MyBookRoomVo(BookRoomVo bookRoomVo, RoomVo roomVo) {
        setBid(bookRoomVo.getBid());
        setRoomId(bookRoomVo.getRoomId());
        setOrgId(bookRoomVo.getOrgId());
        setRoomName(bookRoomVo.getRoomName());
        setUid(bookRoomVo.getUid());
        setUserName(bookRoomVo.getUserName());
        setBeginTime(bookRoomVo.getBeginTime());
        setEndTime(bookRoomVo.getEndTime());
        setIsOver(bookRoomVo.getIsOver());
        setIsPushed(bookRoomVo.getIsPushed());
        setIsCanceled(bookRoomVo.getIsCanceled());
        setIsDisabled(bookRoomVo.getIsDisabled());
        setDisableInfo(bookRoomVo.getDisableInfo());
        setMeetingInviteId(bookRoomVo.getMeetingInviteId());
        setApproveId(bookRoomVo.getApproveId());
        setApproveStatus(bookRoomVo.getApproveStatus());
        setPurpose(bookRoomVo.getPurpose());
        this.room = roomVo;
    }

    public RoomVo getRoom() {
        return room;
    }

    public void setRoom(RoomVo room) {
        this.room = room;
    }

    public DisableInfoVo getDisableInfoVo() {
        return getDisableInfo();
    }
}
