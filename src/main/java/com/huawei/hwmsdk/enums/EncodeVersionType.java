package com.huawei.hwmsdk.enums;

/**
 * Encode version type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum EncodeVersionType {
    ENCODE_VERSION_TYPE_30(0, "encode version type 30"),

    ;

    private int value;
    private String description;

    private EncodeVersionType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static EncodeVersionType enumOf(int value) {
        for (EncodeVersionType type : EncodeVersionType.values()) {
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
