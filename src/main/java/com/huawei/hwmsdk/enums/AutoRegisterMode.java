/*
 * Lists the automatic registration modes with codes 0 to 2, and converts between a code and its
 * constant through getValue and enumOf.
 */
package com.huawei.hwmsdk.enums;

/**
 * 自动注册模式<br>
 * 
 */
public enum AutoRegisterMode {

    /**
     * Indicates disabled.<br>
     * 不注册（默认）
     */
    STATE_DISABLED(0, "Indicates disabled."
        + ":\u4e0d\u6ce8\u518c\uff08\u9ed8\u8ba4\uff09"),

    /**
     * Indicates auto.<br>
     * 自动注册
     */
    STATE_AUTO(1, "Indicates auto."
        + ":\u81ea\u52a8\u6ce8\u518c"),

    /**
     * Indicates reused.<br>
     * 不注册但支持使用已有帐号（手机号匹配到的帐号）
     */
    STATE_REUSED(2, "Indicates reused."
        + ":\u4e0d\u6ce8\u518c\u4f46\u652f\u6301\u4f7f\u7528\u5df2\u6709\u5e10\u53f7\uff08\u624b\u673a\u53f7\u5339\u914d\u5230\u7684\u5e10\u53f7\uff09"),

    /**
     * A new mode needs a code no other constant uses, since enumOf returns the first match in
     * declaration order.
     */
    ;

    private int value;
    private String description;

    private AutoRegisterMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans values() in order; an unmatched code such as -1 or 3 returns null rather than falling
     * back to STATE_DISABLED, so callers must check for null.
     */
    public static AutoRegisterMode enumOf(int value) {
        for (AutoRegisterMode type : AutoRegisterMode.values()) {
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
