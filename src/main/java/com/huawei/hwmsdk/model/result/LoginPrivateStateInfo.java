/*
 * Captures the result of a login: state, user identifiers, tokens, server address and port,
 * account flags, server and corp types, and a privacy version string. Each setter assigns one
 * field and returns this, so the object is filled by chaining. Each getter returns its field
 * unchanged. No value is checked, so unset strings and enums read as null, ints as zero and flags
 * as false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.LoginState;

/**
 * Login private state info, as the native engine reports it in JSON.
 */
public class LoginPrivateStateInfo {
    /**
     * Null until setLoginState is called, so readers must handle null before switching on it.
     */
    private LoginState loginState;
    private String uuid;
    /**
     * isCallEnable, isFreeUser, isBindPhone and isGrayUser all default to false.
     */
    private boolean isCallEnable;
    private boolean isFreeUser;
    /**
     * accessToken and refreshToken are separate fields, so setting one leaves the other as it was.
     */
    private String accessToken;
    private String pushServerUrl;
    /**
     * authServerAddr and authServerPort are stored apart. The port is a raw int with no range
     * check and reads zero if never set.
     */
    private String authServerAddr;
    private int authServerPort;
    /**
     * Stored as a String, so leading zeros or symbols in the number are kept as given.
     */
    private String sipNumber;
    private boolean isBindPhone;
    /**
     * Null until set, and kept as the exact string passed in.
     */
    private String maaUri;
    /**
     * Typed LoginConfServerType, not the ConfServerType used by the conference result types.
     */
    private LoginConfServerType confServerType;
    private boolean isGrayUser;
    /**
     * Null until setCorpType is called; no default LoginCorpType is applied.
     */
    private LoginCorpType corpType;
    private String refreshToken;
    /**
     * isAnonymousConfLogin and isNonceConfLogin are independent flags, and nothing prevents both
     * from being true.
     */
    private boolean isAnonymousConfLogin;
    private boolean isNonceConfLogin;
    /**
     * A free-form String whose format is never checked.
     */
    private String privacyVersion;

    public LoginPrivateStateInfo setLoginState(LoginState loginState) {
        this.loginState = loginState;
        return this;
    }

    public LoginState getLoginState() {
        return loginState;
    }

    public LoginPrivateStateInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public LoginPrivateStateInfo setIsCallEnable(boolean isCallEnable) {
        this.isCallEnable = isCallEnable;
        return this;
    }

    public boolean getIsCallEnable() {
        return isCallEnable;
    }

    public LoginPrivateStateInfo setIsFreeUser(boolean isFreeUser) {
        this.isFreeUser = isFreeUser;
        return this;
    }

    public boolean getIsFreeUser() {
        return isFreeUser;
    }

    public LoginPrivateStateInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public LoginPrivateStateInfo setPushServerUrl(String pushServerUrl) {
        this.pushServerUrl = pushServerUrl;
        return this;
    }

    public String getPushServerUrl() {
        return pushServerUrl;
    }

    public LoginPrivateStateInfo setAuthServerAddr(String authServerAddr) {
        this.authServerAddr = authServerAddr;
        return this;
    }

    public String getAuthServerAddr() {
        return authServerAddr;
    }

    public LoginPrivateStateInfo setAuthServerPort(int authServerPort) {
        this.authServerPort = authServerPort;
        return this;
    }

    public int getAuthServerPort() {
        return authServerPort;
    }

    public LoginPrivateStateInfo setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
        return this;
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public LoginPrivateStateInfo setIsBindPhone(boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
        return this;
    }

    public boolean getIsBindPhone() {
        return isBindPhone;
    }

    public LoginPrivateStateInfo setMaaUri(String maaUri) {
        this.maaUri = maaUri;
        return this;
    }

    public String getMaaUri() {
        return maaUri;
    }

    public LoginPrivateStateInfo setConfServerType(LoginConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public LoginConfServerType getConfServerType() {
        return confServerType;
    }

    public LoginPrivateStateInfo setIsGrayUser(boolean isGrayUser) {
        this.isGrayUser = isGrayUser;
        return this;
    }

    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    public LoginPrivateStateInfo setCorpType(LoginCorpType corpType) {
        this.corpType = corpType;
        return this;
    }

    public LoginCorpType getCorpType() {
        return corpType;
    }

    public LoginPrivateStateInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public LoginPrivateStateInfo setIsAnonymousConfLogin(boolean isAnonymousConfLogin) {
        this.isAnonymousConfLogin = isAnonymousConfLogin;
        return this;
    }

    public boolean getIsAnonymousConfLogin() {
        return isAnonymousConfLogin;
    }

    public LoginPrivateStateInfo setIsNonceConfLogin(boolean isNonceConfLogin) {
        this.isNonceConfLogin = isNonceConfLogin;
        return this;
    }

    public boolean getIsNonceConfLogin() {
        return isNonceConfLogin;
    }

    public LoginPrivateStateInfo setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
        return this;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }
}
