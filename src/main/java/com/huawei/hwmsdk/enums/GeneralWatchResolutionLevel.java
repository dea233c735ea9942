/*
 * Three resolution levels, each tied to a fixed int; getValue gives the int for a level and enumOf
 * turns the int back into the level, so the two round-trip for 0, 1 and 2.
 */
package com.huawei.hwmsdk.enums;

/**
 * General watch resolution level of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum GeneralWatchResolutionLevel {
    WATCH_RESOLUTION_STANDARD(0, "watch resolution standard"),

    WATCH_RESOLUTION_HIGH(1, "watch resolution high"),

    WATCH_RESOLUTION_SMOOTH(2, "watch resolution smooth"),

    ;

    private int value;
    private String description;

    private GeneralWatchResolutionLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over values(): enumOf(1) gives WATCH_RESOLUTION_HIGH, while any int outside 0 to
     * 2 gives null, so callers must check the result.
     */
    public static GeneralWatchResolutionLevel enumOf(int value) {
        for (GeneralWatchResolutionLevel type : GeneralWatchResolutionLevel.values()) {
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
