/*
 * Holds one meeting-room booking of twenty fields with a getter and setter each and no DAO link;
 * the full constructor copies every value in declaration order, and nothing checks how the fields
 * relate.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "BOOK_MEETING_ROOM_ENTITY".
 */
public class BookMeetingRoomEntity {

    /**
     * Boxed Long, so id can be null, unlike the other numeric fields.
     */
    private Long id;
    /**
     * The three disable_ fields keep their underscores in the accessor names, e.g. getDisable_uid.
     */
    private String disable_uid;
    private String disable_name;
    private String disable_reason;
    /**
     * beginTime and endTime are stored as given; no check keeps begin before end.
     */
    private long beginTime;
    private long endTime;
    /**
     * Booking state is spread over four independent booleans, isPushed, isCanceled, isOver and
     * isDisabled; any combination can be set, e.g. canceled and over both true.
     */
    private boolean isPushed;
    private boolean isCanceled;
    /**
     * bid, roomId and orgId are adjacent longs, and meetingInviteId is another, so they are easy
     * to mix up when passed by position.
     */
    private long bid;
    private long roomId;
    private long orgId;
    private String uid;
    private String roomName;
    private String userName;
    private boolean isOver;
    private boolean isDisabled;
    private long meetingInviteId;
    /**
     * approveId is a String while approveStatus is an int; setting one leaves the other untouched.
     */
    private String approveId;
    private int approveStatus;
    private String purpose;

    /**
     * Starts with id and strings null, times zero and all flags false.
     */
    public BookMeetingRoomEntity() {
    }

    /**
     * Positional arguments: swapping beginTime and endTime, or bid and roomId, compiles and stores
     * each value in the other field.
     */
    public BookMeetingRoomEntity(Long id, String disable_uid, String disable_name, String disable_reason, long beginTime, long endTime, boolean isPushed, boolean isCanceled, long bid, long roomId, long orgId, String uid, String roomName, String userName, boolean isOver, boolean isDisabled, long meetingInviteId, String approveId, int approveStatus, String purpose) {
        this.id = id;
        this.disable_uid = disable_uid;
        this.disable_name = disable_name;
        this.disable_reason = disable_reason;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.isPushed = isPushed;
        this.isCanceled = isCanceled;
        this.bid = bid;
        this.roomId = roomId;
        this.orgId = orgId;
        this.uid = uid;
        this.roomName = roomName;
        this.userName = userName;
        this.isOver = isOver;
        this.isDisabled = isDisabled;
        this.meetingInviteId = meetingInviteId;
        this.approveId = approveId;
        this.approveStatus = approveStatus;
        this.purpose = purpose;
    }

    /**
     * Null when the booking was built empty and setId was never called.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisable_uid() {
        return this.disable_uid;
    }

    public void setDisable_uid(String disable_uid) {
        this.disable_uid = disable_uid;
    }

    public String getDisable_name() {
        return this.disable_name;
    }

    public void setDisable_name(String disable_name) {
        this.disable_name = disable_name;
    }

    public String getDisable_reason() {
        return this.disable_reason;
    }

    public void setDisable_reason(String disable_reason) {
        this.disable_reason = disable_reason;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Boolean getters use the get prefix, e.g. getIsPushed, rather than isPushed().
     */
    public boolean getIsPushed() {
        return this.isPushed;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed = isPushed;
    }

    public boolean getIsCanceled() {
        return this.isCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public long getBid() {
        return this.bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean getIsOver() {
        return this.isOver;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    /**
     * Stores the flag alone; disable_uid, disable_name and disable_reason are not cleared or
     * filled here.
     */
    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public long getMeetingInviteId() {
        return this.meetingInviteId;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId = meetingInviteId;
    }

    public String getApproveId() {
        return this.approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public int getApproveStatus() {
        return this.approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getPurpose() {
        return this.purpose;
    }

    /**
     * purpose may be null; no length or content check is applied.
     */
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

}
