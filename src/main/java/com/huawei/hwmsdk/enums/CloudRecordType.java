/*
 * Four cloud record actions numbered 0 to 3 in declaration order; getValue gives the int for the
 * native engine and enumOf turns one back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Cloud record type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum CloudRecordType {
    CLOUD_RECORD_START(0, "cloud record start"),

    CLOUD_RECORD_CONTINUE(1, "cloud record continue"),

    CLOUD_RECORD_PAUSE(2, "cloud record pause"),

    CLOUD_RECORD_STOP(3, "cloud record stop"),

    ;

    private int value;
    private String description;

    private CloudRecordType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * For example, enumOf(2) matches CLOUD_RECORD_PAUSE on the third comparison; any value without
     * a constant returns null.
     */
    public static CloudRecordType enumOf(int value) {
        for (CloudRecordType type : CloudRecordType.values()) {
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
