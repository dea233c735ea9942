package com.huawei.hwmsdk.enums;

/**
 * Meeting id type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum MeetingIdType {
    ;

    private int value;
    private String description;

    private MeetingIdType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static MeetingIdType enumOf(int value) {
        for (MeetingIdType type : MeetingIdType.values()) {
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
