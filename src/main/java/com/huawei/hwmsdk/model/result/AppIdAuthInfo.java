/*
 * Bundles the values for authenticating through an app id: the client type, corporate and app ids,
 * a signature, a third-party user id, an expiry, a nonce and optional user contact details. Each
 * setter stores its value and returns this, so fields can be set in a chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ThirdClientType;

/**
 * App id auth info, as the native engine reports it in JSON.
 */
public class AppIdAuthInfo {
    private ThirdClientType thirdClientType;
    private String corpId;
    private String appId;
    /**
     * The signature and nonce are kept as opaque strings that nothing here computes or checks.
     */
    private String signature;
    private String thirdUserId;
    /**
     * Stored as a long with no conversion, so whatever unit or epoch the caller uses passes
     * through unchanged, and 0 is the default when unset.
     */
    private long expireTime;
    private String nonce;
    /**
     * Email, phone and name are independent strings that stay null unless set.
     */
    private String userEmail;
    private String userPhone;
    private String userName;

    public AppIdAuthInfo setThirdClientType(ThirdClientType thirdClientType) {
        this.thirdClientType = thirdClientType;
        return this;
    }

    public ThirdClientType getThirdClientType() {
        return thirdClientType;
    }

    public AppIdAuthInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public AppIdAuthInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppIdAuthInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public AppIdAuthInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public AppIdAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthInfo setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthInfo setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }
}
