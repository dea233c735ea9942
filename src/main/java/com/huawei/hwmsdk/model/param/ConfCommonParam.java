/*
 * Gathers the settings shared by conference requests: attendees, recording, waiting room, media
 * type, subject, notifications, time zone, prompt language, guest access and the vmr flag, ID and
 * ID type. BookConfParam holds one as its confCommonParam. Every setter stores its argument and
 * returns this, so a full setup can be one chain, and no setter validates its value or derives any
 * other field.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import java.util.List;

/**
 * Parameters of the SDK request "conf common param", handed to the native engine.
 */
public class ConfCommonParam {
    /**
     * Kept apart from attendees: setAttendees does not update this count, so a caller passing a
     * list of three also sets 3 here if the two are to agree.
     */
    private int numOfAttendee;
    /**
     * setAttendees stores the caller's list itself, not a copy, so later edits to that list show
     * through getAttendees; it is null until set.
     */
    private List<AttendeeBaseInfo> attendees;
    /**
     * This field, like confMediaType, timezone, promptLanguage, confAllowJoinUser and vmrIdType,
     * stays null until set rather than taking any default constant.
     */
    private ConfRecordMode recordMode;
    private boolean isOpenWaitingRoom;
    /**
     * vmrFlag, vmrId and vmrIdType are set independently; nothing here makes vmrId depend on
     * vmrFlag being true.
     */
    private boolean vmrFlag;
    private ConfMediaType confMediaType;
    private String subject;
    /**
     * isSendEmail and isSendSms default to false, so neither notification flag is on unless set.
     */
    private boolean isSendEmail;
    private boolean isSendSms;
    private Timezone timezone;
    private ConfPromptLanguageType promptLanguage;
    private boolean isAutoRecord;
    private boolean isGuestJoinConfWithoutPwd;
    private ConfAllowJoinUserType confAllowJoinUser;
    private String vmrId;
    /**
     * VmrIdType declares only RANDOM_ID, with code 0, so a non-null vmrIdType can only be that
     * constant.
     */
    private VmrIdType vmrIdType;

    public ConfCommonParam setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    public ConfCommonParam setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public ConfCommonParam setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    public ConfCommonParam setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
        return this;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public ConfCommonParam setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
        return this;
    }

    public boolean getVmrFlag() {
        return vmrFlag;
    }

    public ConfCommonParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    /**
     * The subject is stored as given; an empty or null subject is kept unchanged.
     */
    public ConfCommonParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ConfCommonParam setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
        return this;
    }

    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    public ConfCommonParam setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }

    public boolean getIsSendSms() {
        return isSendSms;
    }

    public ConfCommonParam setTimezone(Timezone timezone) {
        this.timezone = timezone;
        return this;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public ConfCommonParam setPromptLanguage(ConfPromptLanguageType promptLanguage) {
        this.promptLanguage = promptLanguage;
        return this;
    }

    public ConfPromptLanguageType getPromptLanguage() {
        return promptLanguage;
    }

    public ConfCommonParam setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    public ConfCommonParam setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public ConfCommonParam setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUser) {
        this.confAllowJoinUser = confAllowJoinUser;
        return this;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    public ConfCommonParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ConfCommonParam setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }

    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }
}
