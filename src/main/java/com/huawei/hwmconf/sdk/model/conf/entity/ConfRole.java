package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Own role in a conference, as the SDK's role value maps to it.
 */
public enum ConfRole {
    ATTENDEE(0),
    HOST(1);

    private final int value;

    ConfRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps the SDK role value; roles without a constant here (co-host, audience) give null.
     */
    public static ConfRole valueOf(int value) {
        for (ConfRole item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
