/*
 * Language choices keyed 0 to 2 (origin, English and Chinese), with enumOf mapping the native int
 * back to a constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf support language type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfSupportLanguageType {
    SUPPORT_LANGUAGE_TYPE_ORIGIN(0, "support language type origin"),

    SUPPORT_LANGUAGE_TYPE_EN(1, "support language type en"),

    SUPPORT_LANGUAGE_TYPE_CN(2, "support language type cn"),

    ;

    private int value;
    private String description;

    private ConfSupportLanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Checks the constants in declaration order and stops at the first equal value, so enumOf(0)
     * returns SUPPORT_LANGUAGE_TYPE_ORIGIN; any int outside 0 to 2 returns null.
     */
    public static ConfSupportLanguageType enumOf(int value) {
        for (ConfSupportLanguageType type : ConfSupportLanguageType.values()) {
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
