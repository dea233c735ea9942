/*
 * The two prompt languages, Chinese (zh-CN) as 0 and US English as 1, mapped to and from the
 * native int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf prompt language type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfPromptLanguageType {
    CONF_PROMPT_LANGUAGE_ZH_CN(0, "conf prompt language zh cn"),

    CONF_PROMPT_LANGUAGE_EN_US(1, "conf prompt language en us"),

    ;

    private int value;
    private String description;

    private ConfPromptLanguageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * A linear scan over both constants: enumOf(1) gives CONF_PROMPT_LANGUAGE_EN_US, and any value
     * other than 0 or 1 gives null.
     */
    public static ConfPromptLanguageType enumOf(int value) {
        for (ConfPromptLanguageType type : ConfPromptLanguageType.values()) {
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
