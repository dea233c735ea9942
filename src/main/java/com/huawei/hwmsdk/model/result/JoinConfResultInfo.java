/*
 * Reports state after joining a conference: media type, both conference ids, subject, mic and
 * camera flags, the user's own role and a webinar flag. Setters return this so a result can be
 * assembled in one chain, and getters return what was stored.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;

/**
 * Join conf result info, as the native engine reports it in JSON.
 */
public class JoinConfResultInfo {
    private ConfMediaType mediaType;
    /**
     * vmrConfId and confId are independent, so either may be null while the other is set.
     */
    private String vmrConfId;
    private String confId;
    private String confSubject;
    /**
     * isCamOn and isMicOn are separate flags, and both start false.
     */
    private boolean isCamOn;
    /**
     * Null until setSelfConfRole is called; no role is assumed by default.
     */
    private ConfRole selfConfRole;
    private boolean isMicOn;
    /**
     * False unless set, and independent of mediaType.
     */
    private boolean isWebinar;

    public JoinConfResultInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public JoinConfResultInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public JoinConfResultInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfResultInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public JoinConfResultInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfResultInfo setSelfConfRole(ConfRole selfConfRole) {
        this.selfConfRole = selfConfRole;
        return this;
    }

    public ConfRole getSelfConfRole() {
        return selfConfRole;
    }

    public JoinConfResultInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public JoinConfResultInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }
}
