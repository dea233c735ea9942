package com.huawei.hwmconf.presentation.eventbus;

/**
 * The phone's call state: 0 idle, 1 ringing, 2 off hook, 3 an outgoing call.
 */
public class PhoneState {
    private int state;

    public PhoneState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
