/*
 * Gathers the options for joining a conference, identified by an access number and/or a conference
 * id, together with a password, media flags, invite mode, server type and whether a conflicting
 * conference should be stopped. Each setter writes one field and returns this, so settings can be
 * chained in any order. No setter checks or couples fields, so confId and confAccessNum may both
 * be set or both left null.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "join conf param", handed to the native engine.
 */
public class JoinConfParam {
    private String confAccessNum;
    private String confPassword;
    /**
     * Boolean flags default to false when unset, so a caller that only sets confId gets
     * isVideoConf, isMicOn and isCamOn all false.
     */
    private boolean isVideoConf;
    private boolean isMicOn;
    private boolean isCamOn;
    private com.huawei.hwmsdk.enums.ConfInviteMode inviteMode;
    private com.huawei.hwmsdk.enums.ConfServerType confServerType;
    /**
     * Left false unless set, so by default the request does not ask for a conflicting conference
     * to be stopped.
     */
    private boolean isStopConflictConf;
    private String confId;

    public JoinConfParam setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
        return this;
    }

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public JoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public JoinConfParam setIsVideoConf(boolean isVideoConf) {
        this.isVideoConf = isVideoConf;
        return this;
    }

    public boolean getIsVideoConf() {
        return isVideoConf;
    }

    public JoinConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public JoinConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfParam setInviteMode(com.huawei.hwmsdk.enums.ConfInviteMode inviteMode) {
        this.inviteMode = inviteMode;
        return this;
    }

    public com.huawei.hwmsdk.enums.ConfInviteMode getInviteMode() {
        return inviteMode;
    }

    public JoinConfParam setConfServerType(com.huawei.hwmsdk.enums.ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public com.huawei.hwmsdk.enums.ConfServerType getConfServerType() {
        return confServerType;
    }

    public JoinConfParam setIsStopConflictConf(boolean isStopConflictConf) {
        this.isStopConflictConf = isStopConflictConf;
        return this;
    }

    public boolean getIsStopConflictConf() {
        return isStopConflictConf;
    }
}
