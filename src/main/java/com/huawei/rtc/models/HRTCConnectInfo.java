/*
 * Holds a room id and a role; each setter returns this, so calls chain, e.g. new
 * HRTCConnectInfo().setRoomId(id).setRole(role).
 */
package com.huawei.rtc.models;

import com.huawei.rtc.models.HRTCUserInfo.HRTCRoleType;

/**
 * Hrtcconnect info, exchanged with the RTC engine.
 */
public class HRTCConnectInfo {
    private String roomId;
    /**
     * Null until setRole is called.
     */
    private HRTCRoleType role;

    public HRTCConnectInfo setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public HRTCConnectInfo setRole(HRTCRoleType role) {
        this.role = role;
        return this;
    }

    public HRTCRoleType getRole() {
        return role;
    }
}
