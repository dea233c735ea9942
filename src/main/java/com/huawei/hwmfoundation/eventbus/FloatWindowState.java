package com.huawei.hwmfoundation.eventbus;

/**
 * EventBus event asking the float window to act, for example to close and end the meeting.
 */
public class FloatWindowState {
    public String action;

    public FloatWindowState(String action) {
        this.action = action;
    }
}
