/*
 * Three stream kinds with the ints 0 to 2; getValue and enumOf map between a constant and its int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Stream type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum StreamType {
    STREAM_TYPE_VIDEO(0, "stream type video"),

    STREAM_TYPE_PICTURE(1, "stream type picture"),

    /**
     * STREAM_TYPE_NONE is a real constant with value 2, distinct from the null that enumOf returns
     * for an unmatched int.
     */
    STREAM_TYPE_NONE(2, "stream type none"),

    ;

    private int value;
    private String description;

    private StreamType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan in declaration order; enumOf(1) returns STREAM_TYPE_PICTURE, and ints outside 0
     * to 2 return null.
     */
    public static StreamType enumOf(int value) {
        for (StreamType type : StreamType.values()) {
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
