/*
 * Holds the settings of an edit to a booked conference. Unlike BookConfParam, its setters return
 * nothing, so calls cannot be chained, and it adds a conference id, a VMR flag and id, automatic
 * recording and the media server type. Every field is independent: setting one never changes
 * another.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.List;

/**
 * Parameters of an edit of a booked conference: start time in seconds, duration in minutes,
 * time zone as the SDK's Timezone value.
 */
public class EditConfParam {
    /**
     * The conference to edit; null until set.
     */
    private String confId;

    /**
     * Kept apart from vmrId; setting the flag does not fill the id, and clearing it does not empty
     * the id.
     */
    private boolean vmrIdFlag;

    private String vmrId;

    private String confSubject;

    private long startTime;

    /**
     * Zero until set, with no bounds checked here.
     */
    private int duration;

    private MeetingType confType;

    private boolean needConfPwd;

    /**
     * Stored by reference, not copied, so later changes to the caller's list show up here.
     */
    private List<AttendeeModel> attendees;

    /**
     * The SDK's Timezone value as an int; nothing here checks it.
     */
    private int timeZone;

    private JoinConfPermissionType joinConfRestrictionType;

    private boolean recordOn;

    /**
     * Independent of recordOn: setting autoRecord to true leaves recordOn false unless it is set
     * as well.
     */
    private boolean autoRecord;

    private boolean mailOn;

    private boolean smsOn;

    /**
     * False unless set, like every other boolean here.
     */
    private boolean emailCalenderOn;

    /**
     * Null until set.
     */
    private MediaServerType mediaServerType;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public boolean isVmrIdFlag() {
        return vmrIdFlag;
    }

    public void setVmrIdFlag(boolean vmrIdFlag) {
        this.vmrIdFlag = vmrIdFlag;
    }

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public MeetingType getConfType() {
        return confType;
    }

    public void setConfType(MeetingType confType) {
        this.confType = confType;
    }

    public boolean isNeedConfPwd() {
        return needConfPwd;
    }

    public void setNeedConfPwd(boolean needConfPwd) {
        this.needConfPwd = needConfPwd;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }

    public void setAttendees(List<AttendeeModel> attendees) {
        this.attendees = attendees;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public JoinConfPermissionType getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }

    public void setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
    }

    public boolean isRecordOn() {
        return recordOn;
    }

    public void setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
    }

    public boolean isAutoRecord() {
        return autoRecord;
    }

    public void setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
    }

    public boolean isMailOn() {
        return mailOn;
    }

    public void setMailOn(boolean mailOn) {
        this.mailOn = mailOn;
    }

    public boolean isSmsOn() {
        return smsOn;
    }

    public void setSmsOn(boolean smsOn) {
        this.smsOn = smsOn;
    }

    public boolean isEmailCalenderOn() {
        return emailCalenderOn;
    }

    public void setEmailCalenderOn(boolean emailCalenderOn) {
        this.emailCalenderOn = emailCalenderOn;
    }

    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    public void setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
    }
}
