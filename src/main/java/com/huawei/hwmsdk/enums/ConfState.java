package com.huawei.hwmsdk.enums;

/**
 * Conf state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfState {
    ;

    private int value;
    private String description;

    private ConfState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfState enumOf(int value) {
        for (ConfState type : ConfState.values()) {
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
