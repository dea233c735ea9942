/*
 * Gathers what is known about one conference into a single mutable record: identifiers, passwords
 * and join links, the time window, media and server types, the attendee list, recording and
 * notification flags, and the user's own role. Every setter assigns its field and returns this, so
 * a detail can be built in one chained expression. Every getter returns its field as stored. No
 * method checks ranges, nulls or whether fields agree with each other. Readers must therefore
 * handle null objects, zero numbers and false flags for anything never set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * Conf detail, as the native engine reports it in JSON.
 */
public class ConfDetail {
    private String confSubject;
    private String confId;
    /**
     * Kept apart from confId; nothing here derives one from the other or requires both to be set.
     */
    private String vmrConfId;
    /**
     * Guest and host passwords are separate fields, so setting one leaves the other unchanged.
     */
    private String guestPwd;
    private String accessNumber;
    private String hostPwd;
    private String guestJoinUri;
    /**
     * startTime and endTime are raw longs with no unit conversion, and nothing checks that endTime
     * is not before startTime.
     */
    private long startTime;
    private long endTime;
    private String scheduserName;
    /**
     * Null until setMediaType is called; no default ConfMediaType is chosen here.
     */
    private ConfMediaType mediaType;
    /**
     * The audience join link and password form a second pair beside the guest ones, and both stay
     * null until set.
     */
    private String audienceJoinUri;
    private String audiencePwd;
    private boolean isWebinar;
    /**
     * The server type is kept as given, and no other field is adjusted when it changes.
     */
    private ConfServerType confServerType;
    /**
     * setAttendeeList stores the AddAttendeeList reference it receives, and getAttendeeList
     * returns that same object; no copy is made.
     */
    private AddAttendeeList attendeeList;
    /**
     * isRecordOn and isAutoRecord are independent flags, so setting one never changes the other.
     */
    private boolean isRecordOn;
    private boolean isAutoRecord;
    private ConfAllowJoinUserType confAllowJoinUserType;
    /**
     * The three notification flags (mail, SMS, email calendar) are stored separately, and all
     * start false.
     */
    private boolean isMailOn;
    private boolean isSmsOn;
    private boolean isEmailCalenderOn;
    /**
     * False until setIsGuestJoinConfWithoutPwd(true) is called.
     */
    private boolean isGuestJoinConfWithoutPwd;
    /**
     * vmrId and isVmr are set independently, so isVmr can be true while vmrId is still null.
     */
    private String vmrId;
    private boolean isVmr;
    /**
     * An int stored beside startTime and endTime but never computed from them, so the three can
     * disagree if they are set inconsistently.
     */
    private int durationMinutes;
    /**
     * Null until set; getSelfConfRole returns exactly the ConfRole last passed in.
     */
    private ConfRole selfConfRole;

    public ConfDetail setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConfDetail setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfDetail setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfDetail setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfDetail setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public ConfDetail setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public ConfDetail setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public ConfDetail setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ConfDetail setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public ConfDetail setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public ConfDetail setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public ConfDetail setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
        return this;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public ConfDetail setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
        return this;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public ConfDetail setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public ConfDetail setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfDetail setAttendeeList(AddAttendeeList attendeeList) {
        this.attendeeList = attendeeList;
        return this;
    }

    public AddAttendeeList getAttendeeList() {
        return attendeeList;
    }

    public ConfDetail setIsRecordOn(boolean isRecordOn) {
        this.isRecordOn = isRecordOn;
        return this;
    }

    public boolean getIsRecordOn() {
        return isRecordOn;
    }

    public ConfDetail setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    public ConfDetail setConfAllowJoinUserType(ConfAllowJoinUserType confAllowJoinUserType) {
        this.confAllowJoinUserType = confAllowJoinUserType;
        return this;
    }

    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        return confAllowJoinUserType;
    }

    public ConfDetail setIsMailOn(boolean isMailOn) {
        this.isMailOn = isMailOn;
        return this;
    }

    public boolean getIsMailOn() {
        return isMailOn;
    }

    public ConfDetail setIsSmsOn(boolean isSmsOn) {
        this.isSmsOn = isSmsOn;
        return this;
    }

    public boolean getIsSmsOn() {
        return isSmsOn;
    }

    public ConfDetail setIsEmailCalenderOn(boolean isEmailCalenderOn) {
        this.isEmailCalenderOn = isEmailCalenderOn;
        return this;
    }

    public boolean getIsEmailCalenderOn() {
        return isEmailCalenderOn;
    }

    public ConfDetail setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public ConfDetail setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ConfDetail setIsVmr(boolean isVmr) {
        this.isVmr = isVmr;
        return this;
    }

    public boolean getIsVmr() {
        return isVmr;
    }

    public ConfDetail setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
        return this;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public ConfDetail setSelfConfRole(ConfRole selfConfRole) {
        this.selfConfRole = selfConfRole;
        return this;
    }

    public ConfRole getSelfConfRole() {
        return selfConfRole;
    }
}
