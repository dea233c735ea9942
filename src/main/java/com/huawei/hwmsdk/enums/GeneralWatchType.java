/*
 * Three watch types keyed by the ints 0 to 2, which match their declaration order; getValue and
 * enumOf convert between an int and a constant in both directions.
 */
package com.huawei.hwmsdk.enums;

/**
 * General watch type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum GeneralWatchType {
    NORMAL(0, "normal"),

    SPECIFIED_SELECTION(1, "specified selection"),

    AUTO_MAX_SPEAKER(2, "auto max speaker"),

    ;

    private int value;
    private String description;

    private GeneralWatchType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the first constant whose value equals the argument; for example, 2 gives
     * AUTO_MAX_SPEAKER, and an unmatched int such as -1 gives null.
     */
    public static GeneralWatchType enumOf(int value) {
        for (GeneralWatchType type : GeneralWatchType.values()) {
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
