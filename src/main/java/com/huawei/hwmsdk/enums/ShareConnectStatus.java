/*
 * Outcome of a share connection as two constants, success as 0 and failure as 1; getValue and
 * enumOf convert between a constant and its int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Share connect status of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ShareConnectStatus {
    SHARE_CONNECTED_SUCCESS(0, "share connected success"),

    SHARE_CONNECTED_FAILED(1, "share connected failed"),

    ;

    private int value;
    private String description;

    private ShareConnectStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Any int other than 0 or 1 yields null, which is neither SHARE_CONNECTED_SUCCESS nor
     * SHARE_CONNECTED_FAILED, so callers need a third branch.
     */
    public static ShareConnectStatus enumOf(int value) {
        for (ShareConnectStatus type : ShareConnectStatus.values()) {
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
