package com.huawei.hwmbiz.eventbus;

public class SipState {
    private int callEnable;

    public SipState(boolean value) {
    }

    public int isCallEnable() {
        return callEnable;
    }

}
