package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Who may join a conference; the call type code is the SDK's ConfAllowJoinUserType value.
 */
public enum JoinConfPermissionType {
    PERMIT_EVERYONE(0),
    PERMIT_ENTERPRISE_USER(1),
    PERMIT_INVITED_USER(2);

    private final int callTypeCode;

    JoinConfPermissionType(int callTypeCode) {
        this.callTypeCode = callTypeCode;
    }

    public int getCallTypeCode() {
        return callTypeCode;
    }

    public static JoinConfPermissionType valueOf(int callTypeCode) {
        for (JoinConfPermissionType item : values()) {
            if (item.callTypeCode == callTypeCode) {
                return item;
            }
        }
        return null;
    }
}
