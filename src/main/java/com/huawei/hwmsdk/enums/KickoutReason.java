package com.huawei.hwmsdk.enums;

/**
 * Kickout reason of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum KickoutReason {
    ;

    private int value;
    private String description;

    private KickoutReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static KickoutReason enumOf(int value) {
        for (KickoutReason type : KickoutReason.values()) {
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
