package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the HiCar in-meeting screen closes because the meeting was left or ended.
 */
public class HiCarLeaveOrEndConfState {
    public HiCarLeaveOrEndConfState() {
    }

}
