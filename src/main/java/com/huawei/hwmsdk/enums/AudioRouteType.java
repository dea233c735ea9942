package com.huawei.hwmsdk.enums;

/**
 * Audio route type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum AudioRouteType {
    AUDIO_ROUTE_SPEAK(0, "audio route speak"),

    AUDIO_ROUTE_BLUETOOTH(1, "audio route bluetooth"),

    ;

    private int value;
    private String description;

    private AudioRouteType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static AudioRouteType enumOf(int value) {
        for (AudioRouteType type : AudioRouteType.values()) {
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
