package com.huawei.hwmsdk.enums;

/**
 * Login conf server type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LoginConfServerType {
    LOGIN_CONF_SERVER_TYPE_MCU(0, "login conf server type mcu"),

    LOGIN_CONF_SERVER_TYPE_RTC(1, "login conf server type rtc"),

    ;

    private int value;
    private String description;

    private LoginConfServerType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LoginConfServerType enumOf(int value) {
        for (LoginConfServerType type : LoginConfServerType.values()) {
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
