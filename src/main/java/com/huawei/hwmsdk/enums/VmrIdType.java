package com.huawei.hwmsdk.enums;

/**
 * Vmr id type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum VmrIdType {
    RANDOM_ID(0, "random id"),

    ;

    private int value;
    private String description;

    private VmrIdType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VmrIdType enumOf(int value) {
        for (VmrIdType type : VmrIdType.values()) {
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
