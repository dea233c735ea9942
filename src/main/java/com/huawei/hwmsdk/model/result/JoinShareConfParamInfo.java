/*
 * Bundles 22 values for joining a share conference: conference identity and access code, two keys,
 * server addresses, site details, the user's identity and role, the encoding version, bitrate,
 * data codec version and a call id. Every field has a setter that assigns it and returns this, so
 * the bundle is built by chaining. Every field also has a getter that returns it untouched. Values
 * are neither checked nor converted, so int fields read as zero and object fields as null until
 * they are set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.EncodeVersionType;

/**
 * Join share conf param info, as the native engine reports it in JSON.
 */
public class JoinShareConfParamInfo {
    private String confId;
    /**
     * numberM and numberT are separate ints with no relation enforced between them, and both read
     * zero until set.
     */
    private int numberM;
    private int numberT;
    private String accessCode;
    private String shortConfName;
    /**
     * cryptKey and hostKey are stored exactly as passed in, with no transformation or check.
     */
    private String cryptKey;
    private String hostKey;
    /**
     * Zero until set; stored as a plain int with no range check.
     */
    private int partSecureConfNum;
    /**
     * The three address fields (sbcAddress, serverAddr, stgAddress) are independent strings, and
     * none is filled in from another.
     */
    private String sbcAddress;
    private String serverAddr;
    /**
     * siteId and siteUrl are set separately, so one may be null while the other is set.
     */
    private String siteId;
    private String siteUrl;
    private String stgAddress;
    private String userId;
    private String userName;
    /**
     * userRole is a String rather than an enum, so any value is accepted, including null or empty.
     */
    private String userRole;
    private String userUri;
    /**
     * Null until set, and kept apart from userUri and userId.
     */
    private String bindNumber;
    /**
     * Null until setEncodeVerType is called; no default EncodeVersionType is picked.
     */
    private EncodeVersionType encodeVerType;
    /**
     * A raw int stored without unit conversion or bounds; it is zero when never set.
     */
    private int maxEncBitRate;
    private int dataCodecVer;
    /**
     * Zero until set, so an unset callId cannot be told apart from an explicit zero.
     */
    private int callId;

    public JoinShareConfParamInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinShareConfParamInfo setNumberM(int numberM) {
        this.numberM = numberM;
        return this;
    }

    public int getNumberM() {
        return numberM;
    }

    public JoinShareConfParamInfo setNumberT(int numberT) {
        this.numberT = numberT;
        return this;
    }

    public int getNumberT() {
        return numberT;
    }

    public JoinShareConfParamInfo setAccessCode(String accessCode) {
        this.accessCode = accessCode;
        return this;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public JoinShareConfParamInfo setShortConfName(String shortConfName) {
        this.shortConfName = shortConfName;
        return this;
    }

    public String getShortConfName() {
        return shortConfName;
    }

    public JoinShareConfParamInfo setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
        return this;
    }

    public String getCryptKey() {
        return cryptKey;
    }

    public JoinShareConfParamInfo setHostKey(String hostKey) {
        this.hostKey = hostKey;
        return this;
    }

    public String getHostKey() {
        return hostKey;
    }

    public JoinShareConfParamInfo setPartSecureConfNum(int partSecureConfNum) {
        this.partSecureConfNum = partSecureConfNum;
        return this;
    }

    public int getPartSecureConfNum() {
        return partSecureConfNum;
    }

    public JoinShareConfParamInfo setSbcAddress(String sbcAddress) {
        this.sbcAddress = sbcAddress;
        return this;
    }

    public String getSbcAddress() {
        return sbcAddress;
    }

    public JoinShareConfParamInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return this;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public JoinShareConfParamInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public String getSiteId() {
        return siteId;
    }

    public JoinShareConfParamInfo setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
        return this;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public JoinShareConfParamInfo setStgAddress(String stgAddress) {
        this.stgAddress = stgAddress;
        return this;
    }

    public String getStgAddress() {
        return stgAddress;
    }

    public JoinShareConfParamInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public JoinShareConfParamInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public JoinShareConfParamInfo setUserRole(String userRole) {
        this.userRole = userRole;
        return this;
    }

    public String getUserRole() {
        return userRole;
    }

    public JoinShareConfParamInfo setUserUri(String userUri) {
        this.userUri = userUri;
        return this;
    }

    public String getUserUri() {
        return userUri;
    }

    public JoinShareConfParamInfo setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
        return this;
    }

    public String getBindNumber() {
        return bindNumber;
    }

    public JoinShareConfParamInfo setEncodeVerType(EncodeVersionType encodeVerType) {
        this.encodeVerType = encodeVerType;
        return this;
    }

    public EncodeVersionType getEncodeVerType() {
        return encodeVerType;
    }

    public JoinShareConfParamInfo setMaxEncBitRate(int maxEncBitRate) {
        this.maxEncBitRate = maxEncBitRate;
        return this;
    }

    public int getMaxEncBitRate() {
        return maxEncBitRate;
    }

    public JoinShareConfParamInfo setDataCodecVer(int dataCodecVer) {
        this.dataCodecVer = dataCodecVer;
        return this;
    }

    public int getDataCodecVer() {
        return dataCodecVer;
    }

    public JoinShareConfParamInfo setCallId(int callId) {
        this.callId = callId;
        return this;
    }

    public int getCallId() {
        return callId;
    }
}
