package com.huawei.media.data;

public class ConfExtendUserInfoMsg extends ConfExtendMsg {
    private String userid;
    private String userUri;
    private String userName;
    private String deviceType;

    public ConfExtendUserInfoMsg setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public String getUserid() {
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

    public ConfExtendUserInfoMsg setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
