/*
 * Collects the data for an anonymous join: nickname, conference ID and password, an SMS
 * verification flag, and the initial camera and microphone states. Each setter returns this so the
 * calls chain, and each getter hands back the stored value unchanged.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "anonymous join conf param", handed to the native engine.
 */
public class AnonymousJoinConfParam {
    private String nickname;
    /**
     * Defaults to false, as isCamOn and isMicOn do, when its setter is never called.
     */
    private boolean isNeedSmsVerify;
    private String confId;
    /**
     * Kept as a plain String field and returned unchanged by getConfPassword; an unset password
     * stays null.
     */
    private String confPassword;
    private boolean isCamOn;
    private boolean isMicOn;

    public AnonymousJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public AnonymousJoinConfParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }

    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    public AnonymousJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public AnonymousJoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public AnonymousJoinConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public AnonymousJoinConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }
}
