/*
 * Mutable holder of a data conference's join details: conference id and name, keys, server
 * addresses, site and user identity. NewConfMsg carries it as its confUriData. Every setter stores
 * its argument as given, without checks, and nothing is computed from the values.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class DataconfParams {
    private String confId;

    private int m;

    private int t;

    private String accessCode;

    private String confName;

    private String cryptKey;

    private String hostKey;

    /**
     * Typed Object, so any value is stored without conversion.
     */
    private Object partSecureConfNum;

    private String sbcServerAddress;

    private String serverIp;

    private String siteId;

    private String siteUrl;

    private String stgServerAddress;

    private String userId;

    private String userName;

    /**
     * Also typed Object; the setter accepts any value.
     */
    private Object userRole;

    private String userUri;

    private String bindNumber;

    /**
     * Leaves every String and Object field null and the int fields 0, so a getter returns null or
     * 0 for any value not yet set.
     */
    public DataconfParams() {
    }

    public String getConfId() {
        return confId;
    }

    /**
     * Returns the stored key string exactly as it was set, with no masking.
     */
    public String getCryptKey() {
        return cryptKey;
    }

    public String getHostKey() {
        return hostKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored address string as set, with no parsing into host and port.
     */
    public String getSbcServerAddress() {
        return sbcServerAddress;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getConfName() {
        return confName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getUserUri() {
        return userUri;
    }

    public int getM() {
        return m;
    }

    public int getT() {
        return t;
    }

    /**
     * Setters may be called in any order; each replaces only its own field, and a later call
     * overwrites an earlier value.
     */
    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public void setPartSecureConfNum(Object partSecureConfNum) {
        this.partSecureConfNum = partSecureConfNum;
    }

    public void setSbcServerAddress(String sbcServerAddress) {
        this.sbcServerAddress = sbcServerAddress;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setStgServerAddress(String stgServerAddress) {
        this.stgServerAddress = stgServerAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(Object userRole) {
        this.userRole = userRole;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    /**
     * Stores the number as given; passing null clears it, and getBindNumber then returns null.
     */
    public void setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
    }

    public String getBindNumber() {
        return bindNumber;
    }

}
