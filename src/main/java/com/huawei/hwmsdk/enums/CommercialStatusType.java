/*
 * Two commercial states, inactive as 0 and active as 1, converted in both directions between the
 * enum and the native int.
 */
package com.huawei.hwmsdk.enums;

/**
 * Commercial status type of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum CommercialStatusType {
    COMMERCIAL_STATUS_INACTIVE(0, "commercial status inactive"),

    COMMERCIAL_STATUS_ACTIVATE(1, "commercial status activate"),

    ;

    private int value;
    private String description;

    private CommercialStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Any int other than 0 or 1 finds no constant and returns null, so a null result is distinct
     * from the inactive state.
     */
    public static CommercialStatusType enumOf(int value) {
        for (CommercialStatusType type : CommercialStatusType.values()) {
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
