package com.huawei.conflogic;

/**
 * Attendee type of the conference logic; the names match the SDK's AttendeeType constants.
 */
public enum HwmAttendeeType {
    ATTENDEE_TYPE_NORMAL,
    ATTENDEE_TYPE_TERMINAL,
    ATTENDEE_TYPE_HWVISION,
    ATTENDEE_TYPE_OUTSIDE,
    ATTENDEE_TYPE_MOBILE,
    ATTENDEE_TYPE_TELEPHONE
}
