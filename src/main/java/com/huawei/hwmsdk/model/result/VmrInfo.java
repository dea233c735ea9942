package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.MeetingIdType;
import com.huawei.hwmsdk.enums.VmrType;

/**
 * VMR会议信息
 */
public class VmrInfo {
    private String confId;
    private String name;
    private String vmrId;
    private MeetingIdType meetingIdType;
    /**
     * hostPwd and guestPwd are independent strings; nothing here requires them to differ or to be
     * set together.
     */
    private String hostPwd;
    private String guestPwd;
    private boolean isEnable;
    /**
     * maxParties, duration, remainingHours and expireDate are plain ints that are 0 when never
     * set. This class applies no unit or range to them and keeps no consistency rule between
     * duration and remainingHours.
     */
    private int maxParties;
    private String scheduserAccount;
    private String accessNumber;
    private String hostJoinUri;
    private String guestJoinUri;
    private int duration;
    private VmrType vmrType;
    private int remainingHours;
    private int expireDate; // 到期时间

    public VmrInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public VmrInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public VmrInfo setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public VmrInfo setMeetingIdType(MeetingIdType meetingIdType) {
        this.meetingIdType = meetingIdType;
        return this;
    }

    public MeetingIdType getMeetingIdType() {
        return meetingIdType;
    }

    public VmrInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    /**
     * The parameter is named pstnDialinNumber, but it is stored in accessNumber, which
     * getAccessNumber returns.
     */
    public VmrInfo setAccessNumber(String pstnDialinNumber) {
        this.accessNumber = pstnDialinNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public VmrInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    /**
     * The argument named scheduser is stored in scheduserAccount and read back through
     * getScheduserAccount.
     */
    public VmrInfo setScheduserAccount(String scheduser) {
        this.scheduserAccount = scheduser;
        return this;
    }

    public String getScheduserAccount() {
        return scheduserAccount;
    }

    public VmrInfo setHostJoinUri(String hostJoinUri) {
        this.hostJoinUri = hostJoinUri;
        return this;
    }

    public String getHostJoinUri() {
        return hostJoinUri;
    }

    public VmrInfo setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public VmrInfo setMaxParties(int maxParties) {
        this.maxParties = maxParties;
        return this;
    }

    public int getMaxParties() {
        return maxParties;
    }

    /**
     * The boolean accessor is getIsEnable rather than isEnable, matching the setIsEnable name, so
     * anything that looks up accessors by name must use this spelling.
     */
    public VmrInfo setIsEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public VmrInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public VmrInfo setVmrType(VmrType vmrType) {
        this.vmrType = vmrType;
        return this;
    }

    public VmrType getVmrType() {
        return vmrType;
    }

    public VmrInfo setRemainingHours(int remainingHours) {
        this.remainingHours = remainingHours;
        return this;
    }

    public int getRemainingHours() {
        return remainingHours;
    }

    public VmrInfo setExpireDate(int expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    public int getExpireDate() {
        return expireDate;
    }
}
