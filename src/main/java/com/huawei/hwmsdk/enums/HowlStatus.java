package com.huawei.hwmsdk.enums;

/**
 * Howl status of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum HowlStatus {
    IN_CALL_DETECT_HOWLS(0, "in call detect howls"),

    ;

    private int value;
    private String description;

    private HowlStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static HowlStatus enumOf(int value) {
        for (HowlStatus type : HowlStatus.values()) {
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
