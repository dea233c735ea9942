package com.huawei.hwmconf.presentation.eventbus;

public class CallReachableEvent {
    private boolean reachable;

    public boolean isReachable() {
        return reachable;
    }

}
