/*
 * Three cloud record states keyed by the native ints 0, 1 and 2, converted back with enumOf.
 */
package com.huawei.hwmsdk.enums;

/**
 * Cloud record state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum CloudRecordState {
    CLOUD_RECORD_RUNNING(0, "cloud record running"),

    CLOUD_RECORD_STOPPED(1, "cloud record stopped"),

    CLOUD_RECORD_SUSPEND(2, "cloud record suspend"),

    ;

    private int value;
    private String description;

    private CloudRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * A linear search over the three constants: an int outside 0 to 2, such as 3, yields null
     * rather than an exception.
     */
    public static CloudRecordState enumOf(int value) {
        for (CloudRecordState type : CloudRecordState.values()) {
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
