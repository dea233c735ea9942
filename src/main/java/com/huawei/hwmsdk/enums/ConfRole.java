/*
 * Five conference roles numbered 0 to 4, from attendee to waiting, converted between the enum and
 * the native int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf role of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfRole {
    ROLE_ATTENDEE(0, "role attendee"),

    ROLE_HOST(1, "role host"),

    ROLE_COHOST(2, "role cohost"),

    ROLE_AUDIENCE(3, "role audience"),

    ROLE_WAITING(4, "role waiting"),

    ;

    private int value;
    private String description;

    private ConfRole(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans in declaration order; enumOf(2) returns ROLE_COHOST, and an unmatched int such as 5
     * returns null.
     */
    public static ConfRole enumOf(int value) {
        for (ConfRole type : ConfRole.values()) {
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
