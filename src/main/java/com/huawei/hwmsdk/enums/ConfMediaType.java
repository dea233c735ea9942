package com.huawei.hwmsdk.enums;

/**
 * Conf media type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfMediaType {
    CONF_MEDIA_VIDEO(0, "conf media video"),

    CONF_MEDIA_AUDIO(1, "conf media audio"),

    ;

    private int value;
    private String description;

    private ConfMediaType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ConfMediaType enumOf(int value) {
        for (ConfMediaType type : ConfMediaType.values()) {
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
