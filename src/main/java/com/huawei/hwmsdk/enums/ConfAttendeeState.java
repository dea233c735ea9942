/*
 * An attendee's state as the native engine reports it: 0 has left, 1 is in the conference, 2 is
 * being called.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf attendee state of the meeting SDK; enumOf maps the int the native engine uses.
 */
public enum ConfAttendeeState {
    CONF_ATTENDEE_STATE_LEAVED(0, "conf attendee state leaved"),

    CONF_ATTENDEE_STATE_IN_CONF(1, "conf attendee state in conf"),

    CONF_ATTENDEE_STATE_CALLING(2, "conf attendee state calling"),

    ;

    private int value;
    private String description;

    private ConfAttendeeState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for an unknown code, such as 3, so a state the enum lacks is not mistaken for
     * any listed one.
     */
    public static ConfAttendeeState enumOf(int value) {
        for (ConfAttendeeState type : ConfAttendeeState.values()) {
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
