/*
 * Holds the outcome of a call: the reason it was missed, whether it succeeded and its state code,
 * all filled through setters.
 */
package com.huawei.hwmconf.sdk.model.call.entity;

public class CallInfo {
    private int missReason;

    private boolean callSuccess;

    private int callState;

    public void setMissReason(int missReason) {
        this.missReason = missReason;
    }

    public void setCallSuccess(boolean callSuccess) {
        this.callSuccess = callSuccess;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

}
