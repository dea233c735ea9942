/*
 * Collects the settings of a conference to book. Each setter returns this, so a caller can build
 * the whole request in one chained expression. Fields left unset keep Java defaults: null for the
 * subject, type, restriction and attendees; zero for times and duration; false for every flag.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.List;

/**
 * Parameters of booking a conference: start time in seconds, duration in minutes, time zone as
 * the SDK's Timezone value.
 */
public class BookConfParam {
    private String confSubject;

    /**
     * Zero until set; no check here that it lies in the future.
     */
    private long startTime;

    private int timeZone;

    /**
     * Stored as given, with no lower or upper bound checked here.
     */
    private int duration;

    private MeetingType confType;

    /**
     * Whether a password is asked for; false unless set.
     */
    private boolean needConfPwd;

    private JoinConfPermissionType joinConfRestrictionType;

    private boolean recordOn;

    private boolean mailOn;

    private boolean smsOn;

    private boolean emailCalenderOn;

    /**
     * Stored by reference, not copied, so changes the caller makes to the list later show up here.
     */
    private List<AttendeeModel> attendees;

    public String getConfSubject() {
        return confSubject;
    }

    /**
     * For example, new BookConfParam().setConfSubject("Weekly").setDuration(60) gives a 60-minute
     * booking with every other field at its default.
     */
    public BookConfParam setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public BookConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getTimeZone() {
        return timeZone;
    }

    /**
     * Takes the SDK's Timezone value as an int; nothing here checks that it is valid.
     */
    public BookConfParam setTimeZone(int timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public BookConfParam setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public MeetingType getConfType() {
        return confType;
    }

    public BookConfParam setConfType(MeetingType confType) {
        this.confType = confType;
        return this;
    }

    public boolean isNeedConfPwd() {
        return needConfPwd;
    }

    public BookConfParam setNeedConfPwd(boolean needConfPwd) {
        this.needConfPwd = needConfPwd;
        return this;
    }

    public JoinConfPermissionType getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }

    public BookConfParam setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }

    public boolean isRecordOn() {
        return recordOn;
    }

    public BookConfParam setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
        return this;
    }

    public boolean isMailOn() {
        return mailOn;
    }

    public BookConfParam setMailOn(boolean mailOn) {
        this.mailOn = mailOn;
        return this;
    }

    public boolean isSmsOn() {
        return smsOn;
    }

    public BookConfParam setSmsOn(boolean smsOn) {
        this.smsOn = smsOn;
        return this;
    }

    public boolean isEmailCalenderOn() {
        return emailCalenderOn;
    }

    public BookConfParam setEmailCalenderOn(boolean emailCalenderOn) {
        this.emailCalenderOn = emailCalenderOn;
        return this;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }

    public BookConfParam setAttendees(List<AttendeeModel> attendees) {
        this.attendees = attendees;
        return this;
    }
}
