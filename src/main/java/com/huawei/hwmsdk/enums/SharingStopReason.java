package com.huawei.hwmsdk.enums;

/**
 * Sharing stop reason of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum SharingStopReason {
    NETWORK_ERROR(0, "network error"),

    TOKEN_SNATCHED(1, "token snatched"),

    ;

    private int value;
    private String description;

    private SharingStopReason(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SharingStopReason enumOf(int value) {
        for (SharingStopReason type : SharingStopReason.values()) {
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
