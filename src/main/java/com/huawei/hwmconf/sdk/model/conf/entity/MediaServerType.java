package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.ConfServerType;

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

    /**
     * The type with the SDK server type's value; a missing server type falls back to AV_TYPE_MCU.
     */
    public static MediaServerType valueOfOrMcu(ConfServerType serverType) {
        return serverType == null ? AV_TYPE_MCU : valueOf(serverType.getValue());
    }
}
