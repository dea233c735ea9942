package com.huawei.hwmconf.sdk.model.conf.entity;

public enum MediaServerType {
    AV_TYPE_RTC(0),
    AV_TYPE_UNDEFINED(1),
    AV_TYPE_MCU(2);

    private final int value;

    MediaServerType(int value) {
        this.value = value;
    }

    public static MediaServerType valueOf(int value) {
        for (MediaServerType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
