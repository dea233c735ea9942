package com.huawei.hwmconf.presentation.eventbus;

public class DataconfLeaveWhenRecvingEvent {
    public DataconfLeaveWhenRecvingEvent(boolean value) {
    }

}
