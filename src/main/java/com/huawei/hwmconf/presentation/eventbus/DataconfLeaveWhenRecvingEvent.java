package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when receiving a share failed, so the data conference may have been left.
 */
public class DataconfLeaveWhenRecvingEvent {
    private boolean leave;

    public DataconfLeaveWhenRecvingEvent(boolean leave) {
        this.leave = leave;
    }

    public boolean isLeave() {
        return leave;
    }

}
