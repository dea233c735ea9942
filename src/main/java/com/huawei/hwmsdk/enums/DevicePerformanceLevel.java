package com.huawei.hwmsdk.enums;

/**
 * Device performance level of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum DevicePerformanceLevel {
    ;

    private int value;
    private String description;

    private DevicePerformanceLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DevicePerformanceLevel enumOf(int value) {
        for (DevicePerformanceLevel type : DevicePerformanceLevel.values()) {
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
