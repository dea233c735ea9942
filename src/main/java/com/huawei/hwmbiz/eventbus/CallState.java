/*
 * Event wrapping one flag, set at construction, that marks the call as ended.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 呼叫结束通知
 */
public class CallState {
    private boolean callEnd;

    public CallState(boolean callEnd) {
        this.callEnd = callEnd;
    }
}
