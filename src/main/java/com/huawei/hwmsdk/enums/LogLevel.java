package com.huawei.hwmsdk.enums;

/**
 * Log level of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LogLevel {
    LOG_DEBUG(0, "log debug"),

    ;

    private int value;
    private String description;

    private LogLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LogLevel enumOf(int value) {
        for (LogLevel type : LogLevel.values()) {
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
