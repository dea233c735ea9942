package com.huawei.hwmsdk.enums;

/**
 * Conf invite mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfInviteMode {
    CONF_INVITE_NORMAL(0, "conf invite normal"),

    ;

    private int value;
    private String description;

    private ConfInviteMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfInviteMode enumOf(int value) {
        for (ConfInviteMode type : ConfInviteMode.values()) {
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
