/*
 * Describes one meeting room of an organisation: its name, location, capacity, equipment text,
 * remark, disable state and details, and whether booking it needs approval. It also carries the
 * room's booked time ranges and per-device details. Like BookRoomVo it is a Serializable bean
 * whose equality rests on its id alone, here roomId.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomVo implements Serializable {
    protected long roomId;
    protected long orgId;
    protected String name;
    protected String location;
    protected int holdCounts;
    protected String equipments;;
    protected String remark;
    protected boolean isDisabled = false;
    // 是否需要审批
    protected boolean ifNeedApprove = false;
    /**
     * Starts as an empty list, not null. RoomMapper.roomEleAce2Vo(long, List) replaces it with a
     * fresh list built from the source booking times.
     */
    protected ArrayList<BookingTimeVo> bookingTimes = new ArrayList<>();
    private DisableInfoVo disableInfo = new DisableInfoVo();
    // 会议室设备详细信息
    private ArrayList<MeetingRoomDeviceVo> roomDeviceInfos;

    public RoomVo() {
    }

    /**
     * Sets only the id, which is all that equals and hashCode use. Such an instance can therefore
     * serve as a lookup key for a fully filled room with the same roomId.
     */
    public RoomVo(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getHoldCounts() {
        return holdCounts;
    }

    public void setHoldCounts(int holdCounts) {
        this.holdCounts = holdCounts;
    }

    public String getEquipments() {
        return equipments;
    }

    public void setEquipments(String equipments) {
        this.equipments = equipments;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
        // Uses a getClass check, so subclass instances never equal a RoomVo.
        if (o == null || getClass() != o.getClass()) return false;

        RoomVo roomVo = (RoomVo) o;

        return roomId == roomVo.roomId;
    }

    @Override
    public int hashCode() {
        // Same 64-to-32-bit fold as Long.hashCode. For example, roomId 5 gives 5 ^ 0 = 5.
        return (int) (roomId ^ (roomId >>> 32));
    }

    public ArrayList<BookingTimeVo> getBookingTimes() {
        return bookingTimes;
    }

    public void setBookingTimes(ArrayList<BookingTimeVo> bookingTimes) {
        this.bookingTimes = bookingTimes;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public DisableInfoVo getDisableInfo() {
        return disableInfo;
    }

    public void setDisableInfo(DisableInfoVo disableInfo) {
        this.disableInfo = disableInfo;
    }

    /**
     * The getter is named with the is prefix, so under bean naming the property is ifNeedApprove.
     */
    public boolean isIfNeedApprove() {
        return ifNeedApprove;
    }

    public void setIfNeedApprove(boolean ifNeedApprove) {
        this.ifNeedApprove = ifNeedApprove;
    }

	public ArrayList<MeetingRoomDeviceVo> getRoomDeviceInfos() {
		return roomDeviceInfos;
	}

	public void setRoomDeviceInfos(ArrayList<MeetingRoomDeviceVo> roomDeviceInfos) {
		this.roomDeviceInfos = roomDeviceInfos;
	}

}
