package com.huawei.conflogic;

public enum HwmAttendeeType {
    ATTENDEE_TYPE_NORMAL(0),
    ATTENDEE_TYPE_TERMINAL(1),
    ATTENDEE_TYPE_HWVISION(2),
    ATTENDEE_TYPE_OUTSIDE(3),
    ATTENDEE_TYPE_MOBILE(4),
    ATTENDEE_TYPE_TELEPHONE(5);

    private final int value;

    HwmAttendeeType(int value) {
        this.value = value;
    }
}
