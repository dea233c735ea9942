package com.huawei.hwmsdk.enums;

/**
 * Audience layout type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum AudienceLayoutType {
    ;

    private int value;
    private String description;

    private AudienceLayoutType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudienceLayoutType enumOf(int value) {
        for (AudienceLayoutType type : AudienceLayoutType.values()) {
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
