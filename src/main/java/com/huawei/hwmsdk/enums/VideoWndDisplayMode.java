package com.huawei.hwmsdk.enums;

/**
 * Video wnd display mode of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum VideoWndDisplayMode {
    VIDEO_WND_DISPLAY_AUTO_ADAPT(0, "video wnd display auto adapt"),

    VIDEO_WND_DISPLAY_CROP(1, "video wnd display crop"),

    ;

    private int value;
    private String description;

    private VideoWndDisplayMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static VideoWndDisplayMode enumOf(int value) {
        for (VideoWndDisplayMode type : VideoWndDisplayMode.values()) {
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
