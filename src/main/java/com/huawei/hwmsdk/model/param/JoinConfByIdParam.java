/*
 * Carries what a user supplies to join a conference by its id: a nickname, the conference id, a
 * password, and whether the camera and microphone start on. Setters chain by returning this.
 * NonceJoinConfParam embeds an instance of this type as its base join parameters.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "join conf by id param", handed to the native engine.
 */
public class JoinConfByIdParam {
    private String nickname;
    private String confId;
    /**
     * Stays null when never set, and nothing here tells a missing password apart from an empty
     * one.
     */
    private String confPassword;
    private boolean isCamOn;
    private boolean isMicOn;

    public JoinConfByIdParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public JoinConfByIdParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfByIdParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public JoinConfByIdParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfByIdParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }
}
