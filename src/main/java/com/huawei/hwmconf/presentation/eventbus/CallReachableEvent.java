package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the far end of a call turns out reachable or not.
 */
public class CallReachableEvent {
    private boolean reachable;

    public CallReachableEvent(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isReachable() {
        return reachable;
    }

}
