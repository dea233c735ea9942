/*
 * Two client kinds, pad as 0 and mobile as 1, each with a lower-case description; getValue and
 * enumOf map between a constant and its int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Third client type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ThirdClientType {
    THIRD_CLIENT_TYPE_PAD(0, "third client type pad"),

    THIRD_CLIENT_TYPE_MOBILE(1, "third client type mobile"),

    ;

    private int value;
    private String description;

    private ThirdClientType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan in declaration order; enumOf(1) returns THIRD_CLIENT_TYPE_MOBILE and enumOf(2)
     * returns null.
     */
    public static ThirdClientType enumOf(int value) {
        for (ThirdClientType type : ThirdClientType.values()) {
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
