package com.huawei.hwmsdk.enums;

/**
 * Set language channel type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum SetLanguageChannelType {
    ;

    private int value;
    private String description;

    private SetLanguageChannelType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SetLanguageChannelType enumOf(int value) {
        for (SetLanguageChannelType type : SetLanguageChannelType.values()) {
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
