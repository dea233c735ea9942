/*
 * Describes one conference attendee: a name, contact fields such as number, email and sms, an
 * attendee type, account and user identifiers, a role, a third-party account, and whether the
 * attendee is muted or is the local user. Setters return this, so a record can be built in one
 * chain, and no field is validated. AddAttendeeList collects instances of this type.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;

/**
 * Attendee base info, as the native engine reports it in JSON.
 */
public class AttendeeBaseInfo {
    /**
     * isMute and isSelf default to false, so an attendee built without them reads as unmuted and
     * not the local user.
     */
    private boolean isMute;
    private String name;
    private String sms;
    private String number;
    private String email;
    private AttendeeType type;
    /**
     * accountId, userUuid and thirdAccount are separate identifiers, none derived from another, so
     * each must be set on its own.
     */
    private String accountId;
    private String userUuid;
    private boolean isSelf;
    /**
     * role and type stay null until set, and callers reading them must handle that.
     */
    private ConfRole role;
    private String thirdAccount;

    public AttendeeBaseInfo setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public boolean getIsMute() {
        return isMute;
    }

    public AttendeeBaseInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public ConfRole getRole() {
        return role;
    }

    public AttendeeBaseInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public AttendeeBaseInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeBaseInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeBaseInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public AttendeeBaseInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeBaseInfo setType(AttendeeType type) {
        this.type = type;
        return this;
    }

    public AttendeeType getType() {
        return type;
    }

    public AttendeeBaseInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public AttendeeBaseInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public AttendeeBaseInfo setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    public boolean getIsSelf() {
        return isSelf;
    }
}
