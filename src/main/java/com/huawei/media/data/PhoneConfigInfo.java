/*
 * Carries the phone settings of a data conference as strings and is passed to
 * ConfInstance.setPhoneConfigParam. Each setter returns this, so calls can be chained, and fields
 * that are never set stay null.
 */
package com.huawei.media.data;

/**
 * Phone config info of the data conference engine.
 */
public class PhoneConfigInfo {
    /**
     * This is a String here, while ConfInfo keeps its conference id as an int.
     */
    private String confId;
    private String confNum;
    private String sessFlag;
    private String serverUrl;
    private String attendeeNum;
    /**
     * Kept as a plain String for the life of the object, and getHostPwd returns it unchanged.
     */
    private String hostPwd;

    public PhoneConfigInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public PhoneConfigInfo setConfNum(String confNum) {
        this.confNum = confNum;
        return this;
    }

    public String getConfNum() {
        return confNum;
    }

    public PhoneConfigInfo setSessFlag(String sessFlag) {
        this.sessFlag = sessFlag;
        return this;
    }

    public String getSessFlag() {
        return sessFlag;
    }

    public PhoneConfigInfo setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public PhoneConfigInfo setAttendeeNum(String attendeeNum) {
        this.attendeeNum = attendeeNum;
        return this;
    }

    public String getAttendeeNum() {
        return attendeeNum;
    }

    public PhoneConfigInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }
}
