/*
 * Who may join a conference, as three constants keyed 0 to 2 for the native engine: anyone, users
 * of the same company, or invited users.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf allow join user type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfAllowJoinUserType {
    CONF_ALLOW_JOIN_ANYONE(0, "conf allow join anyone"),

    CONF_ALLOW_JOIN_IN_COMPANY_USER(1, "conf allow join in company user"),

    CONF_ALLOW_JOIN_INVITED_USER(2, "conf allow join invited user"),

    ;

    private int value;
    private String description;

    private ConfAllowJoinUserType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Compares each constant's value in declaration order; enumOf(1) returns
     * CONF_ALLOW_JOIN_IN_COMPANY_USER, and any value outside 0 to 2 returns null.
     */
    public static ConfAllowJoinUserType enumOf(int value) {
        for (ConfAllowJoinUserType type : ConfAllowJoinUserType.values()) {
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
