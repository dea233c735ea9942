package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.PlatformType;

/**
 * Login information
 */
public class LoginInfoPrivate {
    /**
     * authType does not select a credential field in this class. Nothing checks that the field
     * matching it is non-null or that the others are null, so if several are set, all of them are
     * kept.
     */
    private AuthTypePrivate authType;
    private PlatformType platformType;
    /**
     * Each credential field is a separate object reference. The setter stores the object itself
     * and the getter returns that same object, so later changes to it are visible through the
     * getter.
     */
    private AccountAuthInfo accountAuthInfo;
    private AppIdAuthInfo appIdAuthInfo;
    private MiddleTokenAuthInfo middleTokenAuthInfo;
    private AuthCodeAuthInfo authCodeAuthInfo;
    private RegisterAuthInfo registerAuthInfo;
    private UsgTokenAuthInfo usgTokenAuthInfo;
    private VerifyCodeAuthInfo verifyCodeAuthInfo;
    /**
     * The field is spelled weChatAuthInfo while its type is WechatAuthInfo, and the accessors
     * follow the field spelling: setWeChatAuthInfo and getWeChatAuthInfo.
     */
    private WechatAuthInfo weChatAuthInfo;
    /**
     * The accessors for this field are setSsoAuthInfo and getSsoAuthInfo, in mixed case unlike the
     * SSOAuthInfo type name.
     */
    private SSOAuthInfo ssoAuthInfo;

    public LoginInfoPrivate setAuthType(AuthTypePrivate authType) {
        this.authType = authType;
        return this;
    }

    public AuthTypePrivate getAuthType() {
        return authType;
    }

    public LoginInfoPrivate setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public LoginInfoPrivate setAccountAuthInfo(AccountAuthInfo accountAuthInfo) {
        this.accountAuthInfo = accountAuthInfo;
        return this;
    }

    public AccountAuthInfo getAccountAuthInfo() {
        return accountAuthInfo;
    }

    public LoginInfoPrivate setAppIdAuthInfo(AppIdAuthInfo appIdAuthInfo) {
        this.appIdAuthInfo = appIdAuthInfo;
        return this;
    }

    public AppIdAuthInfo getAppIdAuthInfo() {
        return appIdAuthInfo;
    }

    public LoginInfoPrivate setMiddleTokenAuthInfo(MiddleTokenAuthInfo middleTokenAuthInfo) {
        this.middleTokenAuthInfo = middleTokenAuthInfo;
        return this;
    }

    public MiddleTokenAuthInfo getMiddleTokenAuthInfo() {
        return middleTokenAuthInfo;
    }

    public LoginInfoPrivate setAuthCodeAuthInfo(AuthCodeAuthInfo authCodeAuthInfo) {
        this.authCodeAuthInfo = authCodeAuthInfo;
        return this;
    }

    public AuthCodeAuthInfo getAuthCodeAuthInfo() {
        return authCodeAuthInfo;
    }

    public LoginInfoPrivate setRegisterAuthInfo(RegisterAuthInfo registerAuthInfo) {
        this.registerAuthInfo = registerAuthInfo;
        return this;
    }

    public RegisterAuthInfo getRegisterAuthInfo() {
        return registerAuthInfo;
    }

    public LoginInfoPrivate setUsgTokenAuthInfo(UsgTokenAuthInfo usgTokenAuthInfo) {
        this.usgTokenAuthInfo = usgTokenAuthInfo;
        return this;
    }

    public UsgTokenAuthInfo getUsgTokenAuthInfo() {
        return usgTokenAuthInfo;
    }

    public LoginInfoPrivate setVerifyCodeAuthInfo(VerifyCodeAuthInfo verifyCodeAuthInfo) {
        this.verifyCodeAuthInfo = verifyCodeAuthInfo;
        return this;
    }

    public VerifyCodeAuthInfo getVerifyCodeAuthInfo() {
        return verifyCodeAuthInfo;
    }

    public LoginInfoPrivate setWeChatAuthInfo(WechatAuthInfo weChatAuthInfo) {
        this.weChatAuthInfo = weChatAuthInfo;
        return this;
    }

    public WechatAuthInfo getWeChatAuthInfo() {
        return weChatAuthInfo;
    }

    public LoginInfoPrivate setSsoAuthInfo(SSOAuthInfo ssoAuthInfo) {
        this.ssoAuthInfo = ssoAuthInfo;
        return this;
    }

    public SSOAuthInfo getSsoAuthInfo() {
        return ssoAuthInfo;
    }
}
