package com.huawei.hwmsdk.enums;

/**
 * Vmr type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum VmrType {
    ;

    private int value;
    private String description;

    private VmrType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VmrType enumOf(int value) {
        for (VmrType type : VmrType.values()) {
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
