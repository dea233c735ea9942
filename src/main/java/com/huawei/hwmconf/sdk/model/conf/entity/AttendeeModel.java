package com.huawei.hwmconf.sdk.model.conf.entity;

public class AttendeeModel {
    private String number;

    private String name;

    private String accountId;

    private String email;

    private Object sms;

    private String userUuid;

    private Object type;

    private boolean isAutoInvite;

    private Object role;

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

    public void setSms(Object sms) {
        this.sms = sms;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setIsAutoInvite(boolean isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
    }

    public void setRole(Object role) {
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

    public static com.huawei.hwmfoundation.callback.HwmCallback transform(java.util.List list) {
        return null;
    }

    public static Object transformFrom(Object obj) {
        return null;
    }

    public Object getAccountId() {
        return null;
    }
}
