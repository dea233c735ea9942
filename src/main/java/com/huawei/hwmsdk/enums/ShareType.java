package com.huawei.hwmsdk.enums;

/**
 * Share type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ShareType {
    SHARE_TYPE_SCREEN(0, "share type screen"),

    ;

    private int value;
    private String description;

    private ShareType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ShareType enumOf(int value) {
        for (ShareType type : ShareType.values()) {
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
