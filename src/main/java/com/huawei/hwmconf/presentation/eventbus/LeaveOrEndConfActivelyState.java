package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the user leaves or ends the meeting himself.
 */
public class LeaveOrEndConfActivelyState {
    public LeaveOrEndConfActivelyState() {
    }

}
