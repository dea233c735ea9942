package com.huawei.hwmsdk.enums;

/**
 * Interpreter state type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum InterpreterStateType {
    ;

    private int value;
    private String description;

    private InterpreterStateType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static InterpreterStateType enumOf(int value) {
        for (InterpreterStateType type : InterpreterStateType.values()) {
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
