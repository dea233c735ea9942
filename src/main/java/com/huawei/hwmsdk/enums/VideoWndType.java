package com.huawei.hwmsdk.enums;

/**
 * Video wnd type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum VideoWndType {
    VIDEO_WND_LOCAL(0, "video wnd local"),

    VIDEO_WND_REMOTE(1, "video wnd remote"),

    ;

    private int value;
    private String description;

    private VideoWndType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VideoWndType enumOf(int value) {
        for (VideoWndType type : VideoWndType.values()) {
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
