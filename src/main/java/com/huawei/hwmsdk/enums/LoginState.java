package com.huawei.hwmsdk.enums;

/**
 * Login state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum LoginState {
    LOGIN_STATUS_LOGINED(0, "login status logined"),

    LOGIN_STATUS_UN_LOGIN(1, "login status un login"),

    LOGIN_STATUS_LOGOUTING(2, "login status logouting"),

    ;

    private int value;
    private String description;

    private LoginState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static LoginState enumOf(int value) {
        for (LoginState type : LoginState.values()) {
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
