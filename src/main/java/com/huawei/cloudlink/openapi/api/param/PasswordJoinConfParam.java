/*
 * Identifies a conference to join by id and password, with a nickname and the starting camera and
 * mic choice, all set through chained setters; joinConf hands it to JoinConfAction.
 */
package com.huawei.cloudlink.openapi.api.param;

/**
 * Join a conference by its id and password, under a nickname, with camera and mic as chosen.
 */
public class PasswordJoinConfParam extends JoinConfParam {
    private String confId;

    /**
     * Kept as given; nothing here checks or masks it.
     */
    private String password;

    private String nickname;

    /**
     * Both booleans default to false, so the user joins with camera and mic off unless they are
     * set.
     */
    private boolean cameraOn;

    private boolean micOn;

    public PasswordJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public PasswordJoinConfParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public PasswordJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public PasswordJoinConfParam setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public PasswordJoinConfParam setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public boolean isMicOn() {
        return micOn;
    }
}
