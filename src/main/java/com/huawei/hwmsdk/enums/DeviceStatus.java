package com.huawei.hwmsdk.enums;

/**
 * Device status of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum DeviceStatus {
    DEVICE_OFF(0, "device off"),

    DEVICE_ON(1, "device on"),

    ;

    private int value;
    private String description;

    private DeviceStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DeviceStatus enumOf(int value) {
        for (DeviceStatus type : DeviceStatus.values()) {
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
