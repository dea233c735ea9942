package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;

public class JoinConfFailedInfo {
    private String confId;
    /**
     * The password is kept as a plain String and getConfPwd returns it as is.
     */
    private String confPwd;
    private String accessNumber;
    private boolean isVideoConf;
    private boolean isCamOn;
    private boolean isMicOn;
    private ConfServerType confServerType;
    private boolean isWebinar;
    /**
     * Holds the ConfConflictInfo reference exactly as given, and it stays null unless
     * setConflictInfo is called.
     */
    private ConfConflictInfo conflictInfo;
    /**
     * A plain int that is 0 when never set; this class applies no unit conversion to it.
     */
    private int unLockTime; //会议密码错误锁定时长

    public JoinConfFailedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfFailedInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public JoinConfFailedInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public JoinConfFailedInfo setIsVideoConf(boolean videoConf) {
        isVideoConf = videoConf;
        return this;
    }

    public boolean getIsVideoConf() {
        return isVideoConf;
    }

    public JoinConfFailedInfo setIsCamOn(boolean camOn) {
        isCamOn = camOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfFailedInfo setIsMicOn(boolean micOn) {
        isMicOn = micOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public JoinConfFailedInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public JoinConfFailedInfo setIsWebinar(boolean webinar) {
        isWebinar = webinar;
        return this;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public JoinConfFailedInfo setConflictInfo(ConfConflictInfo conflictInfo) {
        this.conflictInfo = conflictInfo;
        return this;
    }

    public ConfConflictInfo getConflictInfo() {
        return conflictInfo;
    }

    public JoinConfFailedInfo setUnLockTime(int unLockTime) {
        this.unLockTime = unLockTime;
        return this;
    }

    public int getUnLockTime() {
        return unLockTime;
    }
}
