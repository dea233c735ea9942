/*
 * Three video resolution modes with codes 0 to 2, each carrying a description; enumOf and getValue
 * convert between a constant and its int code.
 */
package com.huawei.hwmsdk.enums;

/**
 * Video resolution mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum VideoResolutionMode {
    VIDEO_RESOLUTION_MODE_AUTO(0, "video resolution mode auto"),

    VIDEO_RESOLUTION_MODE_720(1, "video resolution mode 720"),

    VIDEO_RESOLUTION_MODE_360(2, "video resolution mode 360"),

    ;

    private int value;
    private String description;

    private VideoResolutionMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over values(): enumOf(2) returns VIDEO_RESOLUTION_MODE_360, while a negative
     * code or any code above 2 finds no match and returns null, so callers must check for null
     * before using the result.
     */
    public static VideoResolutionMode enumOf(int value) {
        for (VideoResolutionMode type : VideoResolutionMode.values()) {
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
