package com.huawei.hwmsdk.enums;

/**
 * Local record state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LocalRecordState {
    LOCAL_RECORD_RUNNING(0, "local record running"),

    ;

    private int value;
    private String description;

    private LocalRecordState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LocalRecordState enumOf(int value) {
        for (LocalRecordState type : LocalRecordState.values()) {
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
