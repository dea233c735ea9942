/*
 * Carries the six values used to bind an account: platform type, bind token, user name, user
 * message, verify code and channel partner. Each setter stores its argument unchanged and returns
 * this object so calls chain. No field is validated, so all of them read as null until set, and
 * empty strings are kept as given.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PlatformType;

public class BindWechatInfo {
    private PlatformType platformType;
    /**
     * The token and the verify code are plain strings that the getters hand back exactly as
     * stored, with no trimming or format check.
     */
    private String bindToken;
    private String userName;
    private String userMessage;
    private String verifyCode;
    private String channelPartner;

    /**
     * Passing null stores null; no default platform is filled in.
     */
    public BindWechatInfo setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public BindWechatInfo setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    public String getBindToken() {
        return bindToken;
    }

    public BindWechatInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public BindWechatInfo setUserMessage(String userMessage) {
        this.userMessage = userMessage;
        return this;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public BindWechatInfo setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public BindWechatInfo setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }

    public String getChannelPartner() {
        return channelPartner;
    }
}
