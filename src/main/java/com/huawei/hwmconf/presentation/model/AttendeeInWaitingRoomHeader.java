package com.huawei.hwmconf.presentation.model;

public class AttendeeInWaitingRoomHeader {
    public AttendeeInWaitingRoomHeader() {
    }

}
