/*
 * The device's fold state as two constants, unfolded as 0 and folded as 1, converted between the
 * enum and the native int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Device folded state type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum DeviceFoldedStateType {
    DEVICE_FOLDED_STATE_UNFOLDED(0, "device folded state unfolded"),

    DEVICE_FOLDED_STATE_FOLDED(1, "device folded state folded"),

    ;

    private int value;
    private String description;

    private DeviceFoldedStateType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for any int other than 0 or 1, so callers need a null check before treating the
     * result as either state.
     */
    public static DeviceFoldedStateType enumOf(int value) {
        for (DeviceFoldedStateType type : DeviceFoldedStateType.values()) {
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
