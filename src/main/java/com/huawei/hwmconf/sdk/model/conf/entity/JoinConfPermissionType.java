package com.huawei.hwmconf.sdk.model.conf.entity;

public enum JoinConfPermissionType {
    PERMIT_EVERYONE(0);

    private final int value;

    JoinConfPermissionType(int value) {
        this.value = value;
    }

    public static JoinConfPermissionType enumOf(int value) {
        for (JoinConfPermissionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
