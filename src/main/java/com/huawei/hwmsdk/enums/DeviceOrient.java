package com.huawei.hwmsdk.enums;

/**
 * Device orient of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum DeviceOrient {
    ;

    private int value;
    private String description;

    private DeviceOrient(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static DeviceOrient enumOf(int value) {
        for (DeviceOrient type : DeviceOrient.values()) {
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
