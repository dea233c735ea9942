package com.huawei.hwmsdk.enums;

/**
 * Login corp type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LoginCorpType {
    LOGIN_CORP_TYPE_PUBLIC_REGISTER(0, "login corp type public register"),

    ;

    private int value;
    private String description;

    private LoginCorpType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LoginCorpType enumOf(int value) {
        for (LoginCorpType type : LoginCorpType.values()) {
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
