package com.huawei.hwmconf.sdk.model.conf.entity;

public enum ConfRole {
    ROLE_ATTENDEE(0),
    ROLE_HOST(1),
    HOST(2);

    private final int value;

    ConfRole(int value) {
        this.value = value;
    }

    public static ConfRole enumOf(int value) {
        for (ConfRole item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
