package com.huawei.hwmsdk.enums;

/**
 * Login client type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LoginClientType {
    LOGINLOGIC_E_CLOUDLINK_MOBILE(0, "loginlogic e cloudlink mobile"),

    ;

    private int value;
    private String description;

    private LoginClientType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LoginClientType enumOf(int value) {
        for (LoginClientType type : LoginClientType.values()) {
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
