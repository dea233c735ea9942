/*
 * Carries one attendee between the app's screens and the SDK. transform copies each model into an
 * AttendeeBaseInfo, filling in defaults for a missing type and role, and transformFrom copies the
 * other way. The role survives a round trip only as host or not host, so an SDK role such as
 * co-host comes back as the plain attendee role.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * An attendee as the app's screens hold it; transform and transformFrom convert to and from the
 * SDK's AttendeeBaseInfo.
 */
public class AttendeeModel {
    private String number;

    private String name;

    private String accountId;

    private String email;

    private String sms;

    private String userUuid;

    /**
     * Null is sent as ATTENDEE_TYPE_NORMAL by transform; transformFrom leaves it null when the SDK
     * type has no constant of the same name here.
     */
    private HwmAttendeeType type;

    private boolean isAutoInvite;

    /**
     * Only HOST counts for transform; null or ATTENDEE both send the SDK attendee role.
     */
    private ConfRole role;

    private String orgId;

    private String thirdUserId;

    public AttendeeModel() {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setType(HwmAttendeeType type) {
        this.type = type;
    }

    public void setIsAutoInvite(boolean isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
    }

    public void setRole(ConfRole role) {
        this.role = role;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * To the SDK's attendees: an attendee without a type is a normal one, only HOST becomes the
     * host role, and the third-party user id goes as the third account. A null list gives null.
     */
    public static List<AttendeeBaseInfo> transform(List<AttendeeModel> attendeeModels) {
        // Null in gives null out, while an empty list gives an empty list.
        if (attendeeModels == null) {
            return null;
        }
        List<AttendeeBaseInfo> attendeeBaseInfos = new ArrayList<>();
        for (AttendeeModel model : attendeeModels) {
            AttendeeBaseInfo info = new AttendeeBaseInfo();
            info.setNumber(model.number);
            info.setName(model.name);
            info.setAccountId(model.accountId);
            info.setEmail(model.email);
            info.setSms(model.sms);
            info.setUserUuid(model.userUuid);
            info.setThirdAccount(model.thirdUserId);
            // Maps by constant name; AttendeeType.valueOf throws IllegalArgumentException if the
            // SDK enum has no constant of that name.
            info.setType(model.type == null ? AttendeeType.ATTENDEE_TYPE_NORMAL : AttendeeType.valueOf(model.type.name()));
            // For example, a model whose role is null is sent as ROLE_ATTENDEE, not as host.
            info.setRole(model.role == ConfRole.HOST ? com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST
                    : com.huawei.hwmsdk.enums.ConfRole.ROLE_ATTENDEE);
            attendeeBaseInfos.add(info);
        }
        return attendeeBaseInfos;
    }

    /**
     * From the SDK's attendees of a conference detail: the SDK host role becomes HOST, every other
     * role ATTENDEE; a type the app does not know is left empty.
     */
    public static List<AttendeeModel> transformFrom(List<AttendeeBaseInfo> attendeeBaseInfos) {
        // The input list must not be null: unlike transform, a null list throws
        // NullPointerException at the loop.
        List<AttendeeModel> attendeeModels = new ArrayList<>();
        for (AttendeeBaseInfo info : attendeeBaseInfos) {
            AttendeeModel model = new AttendeeModel();
            model.setNumber(info.getNumber());
            model.setName(info.getName());
            model.setAccountId(info.getAccountId());
            model.setEmail(info.getEmail());
            model.setSms(info.getSms());
            model.setUserUuid(info.getUserUuid());
            model.setThirdUserId(info.getThirdAccount());
            // A null SDK type or a name with no match here gives a null type, not an exception.
            model.setType(toHwmAttendeeType(info.getType()));
            // Any SDK role other than ROLE_HOST, such as co-host, becomes ATTENDEE.
            model.setRole(info.getRole() == com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST ? ConfRole.HOST : ConfRole.ATTENDEE);
            attendeeModels.add(model);
        }
        return attendeeModels;
    }

    /**
     * Searches by name instead of calling valueOf, so an unknown name gives null rather than
     * throwing.
     */
    private static HwmAttendeeType toHwmAttendeeType(AttendeeType attendeeType) {
        if (attendeeType == null) {
            return null;
        }
        for (HwmAttendeeType type : HwmAttendeeType.values()) {
            if (type.name().equals(attendeeType.name())) {
                return type;
            }
        }
        return null;
    }
}
