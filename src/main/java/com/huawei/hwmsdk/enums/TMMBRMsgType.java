/*
 * Two TMMBR message kinds, camera off as 0 and camera on as 1; getValue and enumOf convert between
 * a constant and its int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Tmmbrmsg type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum TMMBRMsgType {
    TMMBR_MSG_CAMERA_OFF(0, "tmmbr msg camera off"),

    TMMBR_MSG_CAMERA_ON(1, "tmmbr msg camera on"),

    ;

    private int value;
    private String description;

    private TMMBRMsgType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Any int other than 0 or 1 returns null, so a null result must not be read as either camera
     * state.
     */
    public static TMMBRMsgType enumOf(int value) {
        for (TMMBRMsgType type : TMMBRMsgType.values()) {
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
