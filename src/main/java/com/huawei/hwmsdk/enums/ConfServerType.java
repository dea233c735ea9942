package com.huawei.hwmsdk.enums;

/**
 * Conf server type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfServerType {
    RTC(0, "rtc"),

    MCU(2, "mcu"),

    ;

    private int value;
    private String description;

    private ConfServerType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfServerType enumOf(int value) {
        for (ConfServerType type : ConfServerType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
