package com.huawei.hwmbiz.eventbus;

public class CallState {
    public CallState(boolean value) {
    }

}
