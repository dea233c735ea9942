package com.huawei.hwmsdk.enums;

/**
 * Conf pair state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfPairState {
    ;

    private int value;
    private String description;

    private ConfPairState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfPairState enumOf(int value) {
        for (ConfPairState type : ConfPairState.values()) {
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
