package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuthTypePrivate;

public class LoginPrivateResultInfo {
    private String uuid;
    private int ucStatus;
    /**
     * Although it is named like a flag, isBindMobile is an int, so its getter returns a number
     * rather than a boolean.
     */
    private int isBindMobile;
    private int bindType;
    /**
     * freeAccount/freePassword and paidAccount/paidPassword are two separate account and password
     * pairs stored side by side. Setting one pair does not clear or change the other, and
     * isFreeUser is stored independently of both.
     */
    private String freeAccount;
    private String freePassword;
    private boolean isFreeUser;
    private String paidAccount;
    private String paidPassword;
    private boolean isGrayUser;
    /**
     * The three token strings are held exactly as given, with no trimming, no expiry tracking and
     * no check that they are non-empty.
     */
    private String bindToken;
    private String usgToken;
    private String refreshToken;
    /**
     * Uses the same AuthTypePrivate enum as LoginInfoPrivate, so this value can be compared
     * directly with the type that was requested.
     */
    private AuthTypePrivate authType;
    private boolean isFirstLogin;

    public LoginPrivateResultInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public LoginPrivateResultInfo setUcStatus(int ucStatus) {
        this.ucStatus = ucStatus;
        return this;
    }

    public int getUcStatus() {
        return ucStatus;
    }

    public LoginPrivateResultInfo setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
        return this;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public LoginPrivateResultInfo setBindType(int bindType) {
        this.bindType = bindType;
        return this;
    }

    public int getBindType() {
        return bindType;
    }

    public LoginPrivateResultInfo setFreeAccount(String freeAccount) {
        this.freeAccount = freeAccount;
        return this;
    }

    public String getFreeAccount() {
        return freeAccount;
    }

    public LoginPrivateResultInfo setFreePassword(String freePassword) {
        this.freePassword = freePassword;
        return this;
    }

    public String getFreePassword() {
        return freePassword;
    }

    public LoginPrivateResultInfo setIsFreeUser(boolean freeUser) {
        isFreeUser = freeUser;
        return this;
    }

    public boolean getIsFreeUser() {
        return isFreeUser;
    }

    public LoginPrivateResultInfo setPaidAccount(String paidAccount) {
        this.paidAccount = paidAccount;
        return this;
    }

    public String getPaidAccount() {
        return paidAccount;
    }

    public LoginPrivateResultInfo setPaidPassword(String paidPassword) {
        this.paidPassword = paidPassword;
        return this;
    }

    public String getPaidPassword() {
        return paidPassword;
    }

    public LoginPrivateResultInfo setIsGrayUser(boolean grayUser) {
        isGrayUser = grayUser;
        return this;
    }

    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    public LoginPrivateResultInfo setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    public String getBindToken() {
        return bindToken;
    }

    public LoginPrivateResultInfo setUsgToken(String usgToken) {
        this.usgToken = usgToken;
        return this;
    }

    public String getUsgToken() {
        return usgToken;
    }

    public LoginPrivateResultInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public LoginPrivateResultInfo setAuthType(AuthTypePrivate authType) {
        this.authType = authType;
        return this;
    }

    public AuthTypePrivate getAuthType() {
        return authType;
    }

    public LoginPrivateResultInfo setIsFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
        return this;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }
}
