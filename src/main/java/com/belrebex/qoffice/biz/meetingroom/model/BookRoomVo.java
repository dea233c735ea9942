/*
 * Holds one meeting-room booking: which room and organisation it belongs to, who booked it, its
 * time span, status flags, disable details and optional approval and invite data. It is a
 * Serializable bean of plain getters and setters, so name-based mappers such as RoomMapper can
 * fill it. Identity rests on bid alone: equals and hashCode ignore every other field, so two
 * copies of one booking with different flags still match in sets and maps. belongMe reads the
 * current user from AccountManager, so its answer depends on who is logged in when it is called.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.io.Serializable;

public class BookRoomVo implements Serializable {
    protected long bid;
    protected long roomId;
    protected long orgId;
    protected String roomName;
    protected String uid;
    protected String userName;
    protected long beginTime;
    protected long endTime;
    protected boolean isOver = false;
    protected boolean isPushed = false;
    protected boolean isCanceled = false;
    protected boolean isDisabled = false;
    /**
     * Starts as an empty object rather than null, so getDisableInfo returns non-null unless
     * setDisableInfo is handed null. RoomMapper's list conversion still checks for null before
     * reading it.
     */
    private DisableInfoVo disableInfo = new DisableInfoVo();

    /**
     * 会议邀请ID -- id为-1表示无效，反之表示存在
     */
    private long meetingInviteId = -1;

    /* 若有审批流程对应的审批ID */
	protected String approveId = "";
	
	/* 若有审批流程， 对应的审批状态 */
	protected int approveStatus = -1;

    private String purpose;
    /**
     * True only when the booker's uid equals the id of the account AccountManager currently holds.
     * equals is called on that id, so a non-null user id is needed, while a null uid simply gives
     * false.
     */
    public boolean belongMe() {
        return AccountManager.getInstance().getUserId().equals(uid);
    }
    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean getIsOver() {
        return isOver;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public boolean getIsPushed() {
        return isPushed;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed = isPushed;
    }

    public boolean getIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // BookRoomVo, even with the same bid.
        if (o == null || getClass() != o.getClass()) return false;

        BookRoomVo that = (BookRoomVo) o;

        // Only bid is compared, so room, times, flags and approval data play no part in equality.
        return bid == that.bid;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit bid into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals. For example, bid 0x100000002 gives 1 ^ 2 = 3.
        return (int) (bid ^ (bid >>> 32));
    }

    public DisableInfoVo getDisableInfo() {
        return disableInfo;
    }

    public void setDisableInfo(DisableInfoVo disableInfo) {
        this.disableInfo = disableInfo;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public long getMeetingInviteId() {
        return meetingInviteId;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId = meetingInviteId;
    }

    public String getApproveId() {
        return approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
