package com.huawei.hwmsdk.enums;

/**
 * Timezone of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum Timezone {
    ;

    private int value;
    private String description;

    private Timezone(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static Timezone enumOf(int value) {
        for (Timezone type : Timezone.values()) {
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
