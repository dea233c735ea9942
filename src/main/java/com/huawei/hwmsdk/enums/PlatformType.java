/*
 * Five platform kinds, numbered 0 to 4 in declaration order, each carrying a lower-case
 * description; getValue gives the number and enumOf maps a number back to its kind.
 */
package com.huawei.hwmsdk.enums;

/**
 * Platform type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum PlatformType {
    PLATFORM_ANDROID_PAD(0, "platform android pad"),

    PLATFORM_ANDROID(1, "platform android"),

    PLATFORM_HWMTV_HWMEETING(2, "platform hwmtv hwmeeting"),

    PLATFORM_WELINK_ANDROID_PAD(3, "platform welink android pad"),

    PLATFORM_WELINK_ANDROID_PHONE(4, "platform welink android phone"),

    ;

    private int value;
    private String description;

    private PlatformType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan: enumOf(4) returns PLATFORM_WELINK_ANDROID_PHONE, and enumOf(5) falls through
     * the loop and returns null. If two constants ever shared a value, the one declared first
     * would win.
     */
    public static PlatformType enumOf(int value) {
        for (PlatformType type : PlatformType.values()) {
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
