/*
 * Holds one meeting-room record as mutable fields, with a getter and setter per field and no
 * logic, validation or copying of its own. It can be built empty or filled at once through the
 * full constructor. When built empty, the primitives stay at zero or false and the reference
 * fields stay null. The full constructor's argument order follows the field order.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "MEETING_ROOM_ENTITY".
 */
public class MeetingRoomEntity {

    /**
     * Boxed Long, unlike the primitive orgId, so it can be null, which it is after the no-argument
     * constructor; unboxing getRemoomId's result into a long then throws NullPointerException.
     */
    private Long roomId;
    private String disable_uid;
    private String disable_name;
    private String disable_reason;
    private long orgId;
    private String name;
    private String location;
    private int holdCounts;
    private String equipments;
    private String remark;
    private boolean isDisabled;
    private boolean ifNeedApprove;

    public MeetingRoomEntity() {
    }

    /**
     * Assigns each argument to the field of the same name without checks. Three String parameters
     * in a row (disable_uid, disable_name, disable_reason) and two booleans at the end mean a
     * swapped argument still compiles, so match positions against the field order.
     */
    public MeetingRoomEntity(Long roomId, String disable_uid, String disable_name, String disable_reason, long orgId, String name, String location, int holdCounts, String equipments, String remark, boolean isDisabled, boolean ifNeedApprove) {
        this.roomId = roomId;
        this.disable_uid = disable_uid;
        this.disable_name = disable_name;
        this.disable_reason = disable_reason;
        this.orgId = orgId;
        this.name = name;
        this.location = location;
        this.holdCounts = holdCounts;
        this.equipments = equipments;
        this.remark = remark;
        this.isDisabled = isDisabled;
        this.ifNeedApprove = ifNeedApprove;
    }

    public Long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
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

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getHoldCounts() {
        return this.holdCounts;
    }

    public void setHoldCounts(int holdCounts) {
        this.holdCounts = holdCounts;
    }

    public String getEquipments() {
        return this.equipments;
    }

    public void setEquipments(String equipments) {
        this.equipments = equipments;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The flag is read through the get-prefixed name getIsDisabled, not an is-style name, and
     * written through setIsDisabled.
     */
    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public boolean getIfNeedApprove() {
        return this.ifNeedApprove;
    }

    public void setIfNeedApprove(boolean ifNeedApprove) {
        this.ifNeedApprove = ifNeedApprove;
    }

}
