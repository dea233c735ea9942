/*
 * Event carrying whether SIP calling is enabled, fixed once and read through isCallEnable.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * SIP 呼叫能力通知
 */
public class SipState {
    private boolean callEnable;

    public SipState(boolean callEnable) {
        this.callEnable = callEnable;
    }

    public boolean isCallEnable() {
        return callEnable;
    }

}
