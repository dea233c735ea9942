package com.huawei.hwmconf.presentation.model;

/**
 * The party of the current incoming call, kept so the call screen and the call-to-conference
 * switch can show and invite them.
 */
public class CallRecordModel {
    private String name;

    private String number;

    private String calleeUuid;

    private String thirdAccountId;

    private String avatarPath;

    public CallRecordModel(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getCalleeUuid() {
        return calleeUuid;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
