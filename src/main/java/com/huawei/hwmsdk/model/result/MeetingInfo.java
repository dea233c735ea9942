/*
 * Holds one meeting's details in private fields, each read and written through a getter and setter
 * pair with no checks or conversion. Every setter stores its argument and returns this, so several
 * values can be set in one chained expression, such as new
 * MeetingInfo().setConfId(id).setIsWebinar(true). Fields not yet set keep the Java defaults: null
 * for the strings and enums, false for the booleans and 0 for the two times. The class shares no
 * state beyond its own fields and needs no order of calls.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * Meeting info, as the native engine reports it in JSON.
 */
public class MeetingInfo {
    private String imGroupId;
    /**
     * mediaType and confServerType stay null until set, so callers reading them need a null check
     * before switching on the enum.
     */
    private ConfMediaType mediaType;
    private ConfServerType confServerType;
    private String confId;
    /**
     * Boolean accessors use the getIsWebinar and setIsWebinar form rather than isWebinar; new
     * boolean fields here follow the same naming.
     */
    private boolean isWebinar;
    private String confSubject;
    private String vmrConfId;
    /**
     * guestPwd, hostPwd and audiencePwd are held as plain strings and handed back unchanged by
     * their getters.
     */
    private String guestPwd;
    private String accessNumber;
    private String hostPwd;
    private String guestJoinUri;
    /**
     * startTime and endTime are stored as given, with no unit conversion and no check that endTime
     * is not before startTime; both read 0 until set.
     */
    private long startTime;
    private long endTime;
    private String scheduserName;
    private String orgId;
    private String audienceJoinUri;
    private String audiencePwd;
    /**
     * isCreator and isSvc default to false when never set, so a false value cannot be told apart
     * from one never set.
     */
    private boolean isCreator;
    private boolean isSvc;

    public MeetingInfo setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
        return this;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public MeetingInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public MeetingInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public MeetingInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public MeetingInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public MeetingInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public MeetingInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public MeetingInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public MeetingInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public MeetingInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public MeetingInfo setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public MeetingInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public MeetingInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public MeetingInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public MeetingInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public MeetingInfo setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
        return this;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public MeetingInfo setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
        return this;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public MeetingInfo setIsCreator(boolean isCreator) {
        this.isCreator = isCreator;
        return this;
    }

    public boolean getIsCreator() {
        return isCreator;
    }

    public MeetingInfo setIsSvc(boolean isSvc) {
        this.isSvc = isSvc;
        return this;
    }

    public boolean getIsSvc() {
        return isSvc;
    }
}
