package com.huawei.hwmsdk.enums;

/**
 * Sim call phase of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum SimCallPhase {
    ;

    private int value;
    private String description;

    private SimCallPhase(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SimCallPhase enumOf(int value) {
        for (SimCallPhase type : SimCallPhase.values()) {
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
