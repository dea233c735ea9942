package com.huawei.hwmsdk.enums;

/**
 * Login state of the meeting SDK; enumOf maps the int the native engine uses. The
 * order follows the biz layer's LoginInfoModel.LoginStatus, which is indexed by this ordinal.
 */
public enum LoginState {
    LOGIN_STATUS_UN_LOGIN(0, "login status un login"),

    LOGIN_STATUS_LOGINING(1, "login status logining"),

    LOGIN_STATUS_LOGINED(2, "login status logined"),

    LOGIN_STATUS_LOGOUTING(3, "login status logouting"),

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
