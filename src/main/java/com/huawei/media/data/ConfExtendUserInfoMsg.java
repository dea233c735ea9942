/*
 * Carries one user's id, URI, name and device type as extra data of a conference message. Each
 * setter returns this, so calls can be chained, and fields that are never set read as 0 or null.
 */
package com.huawei.media.data;

/**
 * Conf extend user info msg of the data conference engine.
 */
public class ConfExtendUserInfoMsg extends ConfExtendMsg {
    /**
     * This is a long here, while ConfExtendTokenMsg holds its user id as an int.
     */
    private long userid;
    private String userUri;
    private String userName;
    private int deviceType;

    public ConfExtendUserInfoMsg setUserid(long userid) {
        this.userid = userid;
        return this;
    }

    public long getUserid() {
        return userid;
    }

    public ConfExtendUserInfoMsg setUserUri(String userUri) {
        this.userUri = userUri;
        return this;
    }

    public String getUserUri() {
        return userUri;
    }

    public ConfExtendUserInfoMsg setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ConfExtendUserInfoMsg setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
