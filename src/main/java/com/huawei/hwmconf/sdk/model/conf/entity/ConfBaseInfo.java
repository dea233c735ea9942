/*
 * Plain holder of one conference's base data, filled through setters and read through getters
 * without checks or conversion. Reference fields start null and numbers at zero until set.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Base facts of a conference as the conference list and detail give them: times are in seconds,
 * mediaType is a bit mask (bit 2 or 4 set means video) and isWebinar is 1 for a webinar.
 */
public class ConfBaseInfo {
    /**
     * The conference id and the VMR conference id are kept apart; neither is derived from the
     * other here.
     */
    private String confId;

    private String vmrConferenceId;

    private String confSubject;

    /**
     * With times in seconds, a one-hour conference has endTime minus startTime equal to 3600.
     */
    private long startTime;

    private long endTime;

    private String scheduserName;

    /**
     * Stored as the raw mask; a value of 0 has no bit set and so reads as not video.
     */
    private int mediaType;

    private String accessNumber;

    /**
     * The chairman, guest and audience passwords and join links are kept as plain strings, exactly
     * as set.
     */
    private String chairmanPwd;

    private String guestPwd;

    private String guestJoinUri;

    private String audiencePwd;

    private String audienceJoinUri;

    private MediaServerType mediaServerType;

    /**
     * Null until set; any caller filling it from ConfRole.valueOf gets null for a role with no
     * constant there.
     */
    private ConfRole confRole;

    /**
     * An int rather than a boolean: the default 0, like any value other than 1, means not a
     * webinar.
     */
    private int isWebinar;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public void setVmrConferenceId(String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public void setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public void setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    public void setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
    }

    public ConfRole getConfRole() {
        return confRole;
    }

    public void setConfRole(ConfRole confRole) {
        this.confRole = confRole;
    }

    public int getIsWebinar() {
        return isWebinar;
    }

    public void setIsWebinar(int isWebinar) {
        this.isWebinar = isWebinar;
    }
}
