package com.huawei.hwmsdk.enums;

/**
 * Conf share mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfShareMode {
    MODE_NOT_SUPPORT_SHARE(0, "mode not support share"),

    MODE_SHARE_NEED_TIPS(1, "mode share need tips"),

    ;

    private int value;
    private String description;

    private ConfShareMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfShareMode enumOf(int value) {
        for (ConfShareMode type : ConfShareMode.values()) {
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
