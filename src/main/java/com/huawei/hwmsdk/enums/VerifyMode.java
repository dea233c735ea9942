/*
 * Two verify modes, each paired with an int code and a readable description; enumOf turns a code
 * back into a constant and getValue goes the other way.
 */
package com.huawei.hwmsdk.enums;

/**
 * Verify mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum VerifyMode {
    VERIFY_MODE_SERVER(0, "verify mode server"),

    VERIFY_MODE_NONE(1, "verify mode none"),

    ;

    private int value;
    private String description;

    private VerifyMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() in order and returns the first match, so enumOf(1) gives VERIFY_MODE_NONE,
     * while a code with no constant, such as 5, gives null.
     */
    public static VerifyMode enumOf(int value) {
        for (VerifyMode type : VerifyMode.values()) {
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
