/*
 * Four share-watching states numbered 0 to 3 in declaration order. getValue gives the int, enumOf
 * maps an int back to its state and getDescription gives readable text.
 */
package com.huawei.hwmsdk.enums;

/**
 * Share watching status of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ShareWatchingStatus {
    SHARE_WATCHING_STATUS_STOP(0, "share watching status stop"),

    SHARE_WATCHING_STATUS_RECV(1, "share watching status recv"),

    SHARE_WATCHING_STATUS_START(2, "share watching status start"),

    SHARE_WATCHING_STATUS_ERROR(3, "share watching status error"),

    ;

    private int value;
    private String description;

    private ShareWatchingStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() in order: enumOf(2) returns SHARE_WATCHING_STATUS_START, but 4 matches
     * nothing and returns null rather than SHARE_WATCHING_STATUS_ERROR.
     */
    public static ShareWatchingStatus enumOf(int value) {
        for (ShareWatchingStatus type : ShareWatchingStatus.values()) {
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
