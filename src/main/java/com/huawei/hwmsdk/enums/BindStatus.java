/*
 * Lists the account binding states with codes 0 to 2 and converts a code back to its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 账号绑定状态<br>
 * 
 */
public enum BindStatus {

    /**
     * Indicates user has not binded.<br>
     * 用户未绑定
     */
    NOT_BIND(0, "Indicates user has not binded."
        + ":\u7528\u6237\u672a\u7ed1\u5b9a"),

    /**
     * Indicates user has binded by app.<br>
     * 通过APP绑定
     */
    BIND_BY_APP(1, "Indicates user has binded by app."
        + ":\u901a\u8fc7APP\u7ed1\u5b9a"),

    /**
     * Indicates user has binded by wechat.<br>
     * 通过微信绑定
     */
    BIND_BY_WECHAT(2, "Indicates user has binded by wechat."
        + ":\u901a\u8fc7\u5fae\u4fe1\u7ed1\u5b9a"),

    ;

    private int value;
    private String description;

    private BindStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over the three constants; any other code, such as 3, returns null instead of
     * NOT_BIND.
     */
    public static BindStatus enumOf(int value) {
        for (BindStatus type : BindStatus.values()) {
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
