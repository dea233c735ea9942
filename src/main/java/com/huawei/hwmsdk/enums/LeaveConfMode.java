package com.huawei.hwmsdk.enums;

/**
 * Leave conf mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LeaveConfMode {
    MODE_NOSTREAM(0, "mode nostream"),

    MODE_NORMAL(1, "mode normal"),

    ;

    private int value;
    private String description;

    private LeaveConfMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LeaveConfMode enumOf(int value) {
        for (LeaveConfMode type : LeaveConfMode.values()) {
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
