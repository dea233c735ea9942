package com.huawei.hwmsdk.enums;

/**
 * Low net work type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LowNetWorkType {
    ;

    private int value;
    private String description;

    private LowNetWorkType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LowNetWorkType enumOf(int value) {
        for (LowNetWorkType type : LowNetWorkType.values()) {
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
