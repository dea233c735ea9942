package com.huawei.hwmsdk.enums;

/**
 * Conf record mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfRecordMode {
    CONF_RECORD_RECORD(0, "conf record record"),

    CONF_RECORD_DISABLE(1, "conf record disable"),

    ;

    private int value;
    private String description;

    private ConfRecordMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfRecordMode enumOf(int value) {
        for (ConfRecordMode type : ConfRecordMode.values()) {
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
