package com.huawei.hwmconf.presentation.eventbus;

public class LeaveOrEndConfActivelyState {
    public LeaveOrEndConfActivelyState() {
    }

}
