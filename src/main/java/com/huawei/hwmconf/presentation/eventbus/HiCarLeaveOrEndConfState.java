package com.huawei.hwmconf.presentation.eventbus;

public class HiCarLeaveOrEndConfState {
    public HiCarLeaveOrEndConfState() {
    }

}
