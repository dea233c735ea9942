/*
 * Collects the settings of one data conference before it is created: ids, keys, user details,
 * server addresses, site and title. Each setter stores its value and returns this, so a ConfInfo
 * can be built in one chained expression and handed to ConfInstance.confNew. A field that is not
 * set keeps its default: 0 for numbers, null for strings and the byte array.
 */
package com.huawei.media.data;

/**
 * Conf info of the data conference engine.
 */
public class ConfInfo {
    /**
     * This is an int here, whereas PhoneConfigInfo keeps its conference id as a String.
     */
    private int confId;
    private String confKey;
    private int confOption;
    private String hostKey;
    /**
     * This is a long, unlike the int user ids of ConfGLView and ConfExtendTokenMsg.
     */
    private long userId;
    private String userName;
    /**
     * This is not derived from userInfo. setUserInfo leaves it untouched, so both setters must be
     * called to keep the length matching the array.
     */
    private int userInfoLen;
    /**
     * setUserInfo stores the caller's array itself, and getUserInfo returns that same array, so
     * edits on either side are shared.
     */
    private byte[] userInfo;
    private String svrIp;
    private String svrinterIp;
    private String confTitle;
    private String siteId;
    private String siteUrl;
    private String userUri;
    private int m;
    private int t;
    private int callId;
    private int cooperateDetect;

    /**
     * Like every setter here, it overwrites any earlier value and does no checking, so in a chain
     * the last call for a field wins.
     */
    public ConfInfo setConfId(int confId) {
        this.confId = confId;
        return this;
    }

    public int getConfId() {
        return confId;
    }

    public ConfInfo setConfKey(String confKey) {
        this.confKey = confKey;
        return this;
    }

    public String getConfKey() {
        return confKey;
    }

    public ConfInfo setConfOption(int confOption) {
        this.confOption = confOption;
        return this;
    }

    public int getConfOption() {
        return confOption;
    }

    public ConfInfo setHostKey(String hostKey) {
        this.hostKey = hostKey;
        return this;
    }

    public String getHostKey() {
        return hostKey;
    }

    public ConfInfo setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public ConfInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public ConfInfo setUserInfoLen(int userInfoLen) {
        this.userInfoLen = userInfoLen;
        return this;
    }

    public int getUserInfoLen() {
        return userInfoLen;
    }

    public ConfInfo setUserInfo(byte[] userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public byte[] getUserInfo() {
        return userInfo;
    }

    public ConfInfo setSvrIp(String svrIp) {
        this.svrIp = svrIp;
        return this;
    }

    public String getSvrIp() {
        return svrIp;
    }

    public ConfInfo setSvrinterIp(String svrinterIp) {
        this.svrinterIp = svrinterIp;
        return this;
    }

    public String getSvrinterIp() {
        return svrinterIp;
    }

    public ConfInfo setConfTitle(String confTitle) {
        this.confTitle = confTitle;
        return this;
    }

    public String getConfTitle() {
        return confTitle;
    }

    public ConfInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public String getSiteId() {
        return siteId;
    }

    public ConfInfo setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public ConfInfo setUserUri(String userUri) {
        this.userUri = userUri;
        return this;
    }

    public String getUserUri() {
        return userUri;
    }

    public ConfInfo setM(int m) {
        this.m = m;
        return this;
    }

    public int getM() {
        return m;
    }

    public ConfInfo setT(int t) {
        this.t = t;
        return this;
    }

    public int getT() {
        return t;
    }

    public ConfInfo setCallId(int callId) {
        this.callId = callId;
        return this;
    }

    public int getCallId() {
        return callId;
    }

    public ConfInfo setCooperateDetect(int cooperateDetect) {
        this.cooperateDetect = cooperateDetect;
        return this;
    }

    public int getCooperateDetect() {
        return cooperateDetect;
    }
}
