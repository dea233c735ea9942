package com.huawei.hwmconf.presentation.dependency;

public class AddOtherServerAttendeesHandle {

    public Object checkAttendees() {
        return null;
    }
}
