/*
 * Maps the four client record modes to the native engine's ints 0 to 3 and back, and gives each a
 * readable description.
 */
package com.huawei.hwmsdk.enums;

/**
 * Client record mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ClientRecordMode {
    ALLOW_ONLY_CHAIR(0, "allow only chair"),

    ALLOW_ALL_ATTENDEE(1, "allow all attendee"),

    ALLOW_PART_ATTENDEE(2, "allow part attendee"),

    ALLOW_BUTT(3, "allow butt"),

    ;

    private int value;
    private String description;

    private ClientRecordMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() in order and returns the first constant with an equal value, so enumOf(2)
     * gives ALLOW_PART_ATTENDEE, while enumOf(4) or enumOf(-1) gives null, which callers must
     * check.
     */
    public static ClientRecordMode enumOf(int value) {
        for (ClientRecordMode type : ClientRecordMode.values()) {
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
