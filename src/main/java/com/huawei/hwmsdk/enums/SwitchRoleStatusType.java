/*
 * Four role-switch statuses with explicit ints 0 to 3; getValue gives a status's int and enumOf
 * maps the int back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Switch role status type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum SwitchRoleStatusType {
    /**
     * Values follow declaration order: SWITCH_ROLE_END is 0 and SWITCH_ROLE_START is 2, so compare
     * constants rather than the sizes of their values.
     */
    SWITCH_ROLE_END(0, "switch role end"),

    SWITCH_ROLE_BUTT(1, "switch role butt"),

    SWITCH_ROLE_START(2, "switch role start"),

    SWITCH_ROLE_TIMEOUT(3, "switch role timeout"),

    ;

    private int value;
    private String description;

    private SwitchRoleStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * enumOf(3) returns SWITCH_ROLE_TIMEOUT; ints outside 0 to 3 return null.
     */
    public static SwitchRoleStatusType enumOf(int value) {
        for (SwitchRoleStatusType type : SwitchRoleStatusType.values()) {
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
