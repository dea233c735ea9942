package com.huawei.hwmconf.presentation.eventbus;

public class IncomingState {
    public IncomingState(boolean value) {
    }

}
