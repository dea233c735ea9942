/*
 * Describes how a conference ended: an optional nested conflict record, access details, video, mic
 * and camera flags, the server type, and whether another host closed it, together with that host's
 * name. Setters return this for chaining, and getters return the stored values. Nothing is checked
 * or derived.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * Conf end info, as the native engine reports it in JSON.
 */
public class ConfEndInfo {
    /**
     * Null unless a ConfConflictInfo was set. The same object is stored and returned, so later
     * edits to it show through getConflictInfo.
     */
    private ConfConflictInfo conflictInfo;
    private String accessNumber;
    private String confId;
    private String confPwd;
    private boolean isVideoConf;
    /**
     * The mic and camera flags start false and are independent of isVideoConf.
     */
    private boolean isMicOn;
    private boolean isCamOn;
    private ConfServerType confServerType;
    /**
     * isClosedByOtherHost and otherHost are set separately, so the flag may be true while
     * otherHost is still null; check both.
     */
    private boolean isClosedByOtherHost;
    private String otherHost;

    public ConfEndInfo setConflictInfo(ConfConflictInfo conflictInfo) {
        this.conflictInfo = conflictInfo;
        return this;
    }

    public ConfConflictInfo getConflictInfo() {
        return conflictInfo;
    }

    public ConfEndInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public ConfEndInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfEndInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public ConfEndInfo setIsVideoConf(boolean isVideoConf) {
        this.isVideoConf = isVideoConf;
        return this;
    }

    public boolean getIsVideoConf() {
        return isVideoConf;
    }

    public ConfEndInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public ConfEndInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public ConfEndInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfEndInfo setIsClosedByOtherHost(boolean isClosedByOtherHost) {
        this.isClosedByOtherHost = isClosedByOtherHost;
        return this;
    }

    public boolean getIsClosedByOtherHost() {
        return isClosedByOtherHost;
    }

    public ConfEndInfo setOtherHost(String otherHost) {
        this.otherHost = otherHost;
        return this;
    }

    public String getOtherHost() {
        return otherHost;
    }
}
