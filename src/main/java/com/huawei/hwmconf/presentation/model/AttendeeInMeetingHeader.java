package com.huawei.hwmconf.presentation.model;

public class AttendeeInMeetingHeader {
    public AttendeeInMeetingHeader() {
    }

}
