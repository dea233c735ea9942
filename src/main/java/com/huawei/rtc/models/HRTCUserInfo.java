/*
 * Holds the identity used to join a room: user id, user name, role, signature, ctime and optional
 * info. Every field is mutable, and objects are null and ctime is 0 until set. Setters return this
 * so one chain can fill the whole object.
 */
package com.huawei.rtc.models;

/**
 * Who joins a room: user id and name, role, and the signed join ticket.
 */
public class HRTCUserInfo {
    /**
     * Role in the room; the native engine uses the ordinal.
     */
    public enum HRTCRoleType {
        /**
         * Ordinals follow this order, 0, 1 and 2, so adding or reordering constants changes the
         * number passed for each role.
         */
        HRTC_ROLE_TYPE_JOINER,
        HRTC_ROLE_TYPE_PUBLISER,
        HRTC_ROLE_TYPE_PLAYER
    }

    private String userId;

    private String userName;

    private HRTCRoleType role;

    private String signature;

    /**
     * A long here, while HRTCNetworkTestConfig keeps ctime as an int.
     */
    private long ctime;

    /**
     * Optional; null when not set.
     */
    private String optionalInfo;

    public HRTCUserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCUserInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public HRTCUserInfo setRole(HRTCRoleType role) {
        this.role = role;
        return this;
    }

    public HRTCRoleType getRole() {
        return role;
    }

    /**
     * Stored as given; this class neither creates nor checks the signature.
     */
    public HRTCUserInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public HRTCUserInfo setCtime(long ctime) {
        this.ctime = ctime;
        return this;
    }

    public long getCtime() {
        return ctime;
    }

    public HRTCUserInfo setOptionalInfo(String optionalInfo) {
        this.optionalInfo = optionalInfo;
        return this;
    }

    public String getOptionalInfo() {
        return optionalInfo;
    }
}
