/*
 * Carries the account, display name, token and device details of the user who logs in to IM; the
 * constructor sets all of them once.
 */
package com.huawei.imsdk;

/**
 * The user and device that log in to IM.
 */
public class HwMUserInfo {
    private String account;

    private String displayName;

    private String token;

    private String type;

    private String deviceId;

    private String lang;

    private String deviceModel;

    /**
     * This is a byte, so the device type must fit in -128 to 127.
     */
    private byte deviceType;

    public HwMUserInfo(String account, String displayName, String token, String type, String deviceId, String lang,
        String deviceModel, byte deviceType) {
        this.account = account;
        this.displayName = displayName;
        this.token = token;
        this.type = type;
        this.deviceId = deviceId;
        this.lang = lang;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
    }
}
